/*
 * Supplies the service request list presenter. get() forwards its four providers to
 * createWithProviders, which calls get() on each and passes the instances to providePresenter.
 * There PresenterFactory.createServiceRequestListPresenter builds the presenter, and a null result
 * is rejected. The static methods let a caller pass either providers or ready instances without
 * holding a factory.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceRequestListFactory
  implements Factory<ServiceRequestListContract.Presenter>
{
  private final PresenterFactory module;
  private final Provider<ServiceRequestListContract.View2> listViewProvider;
  /**
   * Carries the LoginContract. dataProvider carries the ToolDetailSource, and repositoryProvider
   * carries the RepairReturnSource.
   */
  private final Provider<LoginContract> resourceProvider;
  private final Provider<ToolDetailSource> dataProvider;
  private final Provider<RepairReturnSource> repositoryProvider;
  
  /**
   * The constructor takes the tool detail source before the view, although the fields list the
   * view first. Every call below uses this constructor order.
   */
  public ServiceRequestListFactory(PresenterFactory presenterFactory, Provider<ToolDetailSource> toolDetailSourceProvider, Provider<ServiceRequestListContract.View2> viewProvider, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<LoginContract> loginContractProvider)
  {
    module = presenterFactory;
    dataProvider = toolDetailSourceProvider;
    listViewProvider = viewProvider;
    repositoryProvider = repairReturnSourceProvider;
    resourceProvider = loginContractProvider;
  }
  
  public static ServiceRequestListFactory create(PresenterFactory presenterFactory, Provider<ToolDetailSource> toolDetailSourceProvider, Provider<ServiceRequestListContract.View2> viewProvider, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<LoginContract> loginContractProvider)
  {
    return new ServiceRequestListFactory(presenterFactory, toolDetailSourceProvider, viewProvider, repairReturnSourceProvider, loginContractProvider);
  }
  
  public static ServiceRequestListContract.Presenter createWithProviders(PresenterFactory presenterFactory, Provider<ToolDetailSource> toolDetailSourceProvider, Provider<ServiceRequestListContract.View2> viewProvider, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<LoginContract> loginContractProvider)
  {
    // Arguments are resolved left to right, as tool detail source, view, repair return source,
    // login contract, and are fetched again on each call.
    return providePresenter(presenterFactory, toolDetailSourceProvider.get(), viewProvider.get(), repairReturnSourceProvider.get(), loginContractProvider.get());
  }
  
  public static ServiceRequestListContract.Presenter providePresenter(PresenterFactory presenterFactory, ToolDetailSource toolDetailSource, ServiceRequestListContract.View2 view, RepairReturnSource repairReturnSource, LoginContract loginContract)
  {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(presenterFactory.createServiceRequestListPresenter(toolDetailSource, view, repairReturnSource, loginContract), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ServiceRequestListContract.Presenter get()
  {
    // dataProvider comes first because createWithProviders expects the ToolDetailSource before the
    // view.
    return createWithProviders(module, dataProvider, listViewProvider, repositoryProvider, resourceProvider);
  }
}
