package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationPolicy;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the service request presenter. Each get() asks the module for a presenter and
 * keeps no reference to it.
 */
public final class ServiceRequestFactory
  implements Factory<ServiceRequestContract.ServiceRequestPresenter>
{
  private final PresenterFactory module;
  /**
   * Supplies the view handed to the presenter, not a presenter.
   */
  private final Provider<ServiceRequestContract.ServiceRequestView> presenterProvider;
  private final Provider<ContactRepository> repositoryProvider;
  private final Provider<ToolAuthorizationPolicy> resourceProvider;
  private final Provider<RepairReturnSource> dataProvider;
  
  /**
   * Parameters arrive as view, repair-return source, contact repository, authorization policy, the
   * same order createServiceRequestPresenter takes them. The field declaration order differs and
   * does not matter.
   */
  public ServiceRequestFactory(PresenterFactory paramPresenterFactory, Provider<ServiceRequestContract.ServiceRequestView> paramProvider, Provider<RepairReturnSource> paramProvider1, Provider<ContactRepository> paramProvider2, Provider<ToolAuthorizationPolicy> paramProvider3)
  {
    module = paramPresenterFactory;
    presenterProvider = paramProvider;
    dataProvider = paramProvider1;
    repositoryProvider = paramProvider2;
    resourceProvider = paramProvider3;
  }
  
  public static ServiceRequestFactory create(PresenterFactory paramPresenterFactory, Provider<ServiceRequestContract.ServiceRequestView> paramProvider, Provider<RepairReturnSource> paramProvider1, Provider<ContactRepository> paramProvider2, Provider<ToolAuthorizationPolicy> paramProvider3)
  {
    return new ServiceRequestFactory(paramPresenterFactory, paramProvider, paramProvider1, paramProvider2, paramProvider3);
  }
  
  public static ServiceRequestContract.ServiceRequestPresenter createWithProviders(PresenterFactory paramPresenterFactory, Provider<ServiceRequestContract.ServiceRequestView> paramProvider, Provider<RepairReturnSource> paramProvider1, Provider<ContactRepository> paramProvider2, Provider<ToolAuthorizationPolicy> paramProvider3)
  {
    // Each provider is resolved once per call, in argument order. A provider that throws stops
    // construction before the module is reached.
    return providePresenter(paramPresenterFactory, paramProvider.get(), paramProvider1.get(), paramProvider2.get(), paramProvider3.get());
  }
  
  public static ServiceRequestContract.ServiceRequestPresenter providePresenter(PresenterFactory paramPresenterFactory, ServiceRequestContract.ServiceRequestView paramServiceRequestView, RepairReturnSource paramRepairReturnSource, ContactRepository paramContactRepository, ToolAuthorizationPolicy paramToolAuthorizationPolicy)
  {
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(paramPresenterFactory.createServiceRequestPresenter(paramServiceRequestView, paramRepairReturnSource, paramContactRepository, paramToolAuthorizationPolicy), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ServiceRequestContract.ServiceRequestPresenter get()
  {
    return createWithProviders(module, presenterProvider, dataProvider, repositoryProvider, resourceProvider);
  }
}
