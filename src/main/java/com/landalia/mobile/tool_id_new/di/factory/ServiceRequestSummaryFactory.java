package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the summary presenter. The module is called again on every get().
 */
public final class ServiceRequestSummaryFactory
  implements Factory<ServiceRequestSummaryContract.Presenter>
{
  private final PresenterFactory module;
  private final Provider<ToolDetailSource> dataProvider;
  private final Provider<ServiceRequestSummaryContract.View2> presenterProvider;
  private final Provider<RepairReturnSource> repositoryProvider;
  
  /**
   * The view provider comes last here, while the field list puts it second. Only the constructor
   * and create() order matters to callers.
   */
  public ServiceRequestSummaryFactory(PresenterFactory paramPresenterFactory, Provider<ToolDetailSource> paramProvider, Provider<RepairReturnSource> paramProvider1, Provider<ServiceRequestSummaryContract.View2> paramProvider2)
  {
    module = paramPresenterFactory;
    dataProvider = paramProvider;
    repositoryProvider = paramProvider1;
    presenterProvider = paramProvider2;
  }
  
  public static ServiceRequestSummaryFactory create(PresenterFactory paramPresenterFactory, Provider<ToolDetailSource> paramProvider, Provider<RepairReturnSource> paramProvider1, Provider<ServiceRequestSummaryContract.View2> paramProvider2)
  {
    return new ServiceRequestSummaryFactory(paramPresenterFactory, paramProvider, paramProvider1, paramProvider2);
  }
  
  public static ServiceRequestSummaryContract.Presenter createWithProviders(PresenterFactory paramPresenterFactory, Provider<ToolDetailSource> paramProvider, Provider<RepairReturnSource> paramProvider1, Provider<ServiceRequestSummaryContract.View2> paramProvider2)
  {
    return providePresenter(paramPresenterFactory, paramProvider.get(), paramProvider1.get(), paramProvider2.get());
  }
  
  public static ServiceRequestSummaryContract.Presenter providePresenter(PresenterFactory paramPresenterFactory, ToolDetailSource paramToolDetailSource, RepairReturnSource paramRepairReturnSource, ServiceRequestSummaryContract.View2 paramView2)
  {
    // The module receives the tool detail source, then the repair-return source, then the view. A
    // null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(paramPresenterFactory.createServiceRequestSummaryPresenter(paramToolDetailSource, paramRepairReturnSource, paramView2), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ServiceRequestSummaryContract.Presenter get()
  {
    return createWithProviders(module, dataProvider, repositoryProvider, presenterProvider);
  }
}
