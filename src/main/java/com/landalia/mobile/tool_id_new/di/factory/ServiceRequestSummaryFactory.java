/*
 * Supplies the service request summary presenter. get() forwards the three stored providers to
 * createWithProviders, which resolves each one and passes the instances to providePresenter. That
 * method lets PresenterFactory.createServiceRequestSummaryPresenter build the presenter and
 * rejects null. No instance is cached between calls.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceRequestSummaryFactory
  implements Factory<ServiceRequestSummaryContract.Presenter>
{
  private final PresenterFactory module;
  /**
   * Carries the ToolDetailSource, and repositoryProvider carries the RepairReturnSource.
   */
  private final Provider<ToolDetailSource> dataProvider;
  private final Provider<ServiceRequestSummaryContract.View2> summaryViewProvider;
  private final Provider<RepairReturnSource> repositoryProvider;
  
  /**
   * The order is tool detail source, repair return source, view, which is the order
   * createServiceRequestSummaryPresenter takes.
   */
  public ServiceRequestSummaryFactory(PresenterFactory presenterFactory, Provider<ToolDetailSource> toolDetailSourceProvider, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<ServiceRequestSummaryContract.View2> viewProvider)
  {
    module = presenterFactory;
    dataProvider = toolDetailSourceProvider;
    repositoryProvider = repairReturnSourceProvider;
    summaryViewProvider = viewProvider;
  }
  
  public static ServiceRequestSummaryFactory create(PresenterFactory presenterFactory, Provider<ToolDetailSource> toolDetailSourceProvider, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<ServiceRequestSummaryContract.View2> viewProvider)
  {
    return new ServiceRequestSummaryFactory(presenterFactory, toolDetailSourceProvider, repairReturnSourceProvider, viewProvider);
  }
  
  public static ServiceRequestSummaryContract.Presenter createWithProviders(PresenterFactory presenterFactory, Provider<ToolDetailSource> toolDetailSourceProvider, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<ServiceRequestSummaryContract.View2> viewProvider)
  {
    // The providers are called left to right, view last, on every call.
    return providePresenter(presenterFactory, toolDetailSourceProvider.get(), repairReturnSourceProvider.get(), viewProvider.get());
  }
  
  public static ServiceRequestSummaryContract.Presenter providePresenter(PresenterFactory presenterFactory, ToolDetailSource toolDetailSource, RepairReturnSource repairReturnSource, ServiceRequestSummaryContract.View2 view)
  {
    // Preconditions.checkNotNull turns a null result into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(presenterFactory.createServiceRequestSummaryPresenter(toolDetailSource, repairReturnSource, view), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ServiceRequestSummaryContract.Presenter get()
  {
    // Keep this argument order in step with the createWithProviders parameters.
    return createWithProviders(module, dataProvider, repositoryProvider, summaryViewProvider);
  }
}
