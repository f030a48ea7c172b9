package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the service request list presenter. get() delegates to the module on every
 * call and caches nothing.
 */
public final class ServiceRequestListFactory
  implements Factory<ServiceRequestListContract.Presenter>
{
  private final PresenterFactory module;
  /**
   * Despite its name, this holds the list view provider.
   */
  private final Provider<ServiceRequestListContract.View2> listPresenterProvider;
  private final Provider<LoginContract> resourceProvider;
  private final Provider<ToolDetailSource> dataProvider;
  private final Provider<RepairReturnSource> repositoryProvider;
  
  /**
   * Constructor order (tool detail source, view, repair-return source, login) is what create()
   * relies on and matches createServiceRequestListPresenter. The provider types all differ, so
   * swapping two fails to compile.
   */
  public ServiceRequestListFactory(PresenterFactory paramPresenterFactory, Provider<ToolDetailSource> paramProvider, Provider<ServiceRequestListContract.View2> paramProvider1, Provider<RepairReturnSource> paramProvider2, Provider<LoginContract> paramProvider3)
  {
    module = paramPresenterFactory;
    dataProvider = paramProvider;
    listPresenterProvider = paramProvider1;
    repositoryProvider = paramProvider2;
    resourceProvider = paramProvider3;
  }
  
  public static ServiceRequestListFactory create(PresenterFactory paramPresenterFactory, Provider<ToolDetailSource> paramProvider, Provider<ServiceRequestListContract.View2> paramProvider1, Provider<RepairReturnSource> paramProvider2, Provider<LoginContract> paramProvider3)
  {
    return new ServiceRequestListFactory(paramPresenterFactory, paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  public static ServiceRequestListContract.Presenter createWithProviders(PresenterFactory paramPresenterFactory, Provider<ToolDetailSource> paramProvider, Provider<ServiceRequestListContract.View2> paramProvider1, Provider<RepairReturnSource> paramProvider2, Provider<LoginContract> paramProvider3)
  {
    return providePresenter(paramPresenterFactory, paramProvider.get(), paramProvider1.get(), paramProvider2.get(), paramProvider3.get());
  }
  
  public static ServiceRequestListContract.Presenter providePresenter(PresenterFactory paramPresenterFactory, ToolDetailSource paramToolDetailSource, ServiceRequestListContract.View2 paramView2, RepairReturnSource paramRepairReturnSource, LoginContract paramLoginContract)
  {
    // Rejects a null presenter from the module with a NullPointerException carrying this message.
    return Preconditions.checkNotNull(paramPresenterFactory.createServiceRequestListPresenter(paramToolDetailSource, paramView2, paramRepairReturnSource, paramLoginContract), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ServiceRequestListContract.Presenter get()
  {
    return createWithProviders(module, dataProvider, listPresenterProvider, repositoryProvider, resourceProvider);
  }
}
