/*
 * Builds the service request presenter for Dagger. get() hands the four stored providers to
 * createWithProviders, which resolves each one and forwards the instances to providePresenter.
 * That method asks PresenterFactory.createServiceRequestPresenter for the presenter and rejects a
 * null result. Nothing is cached, so every get() runs the whole chain again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.authorization.ToolAuthorizationPolicy;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceRequestFactory
  implements Factory<ServiceRequestContract.ServiceRequestPresenter>
{
  private final PresenterFactory module;
  private final Provider<ServiceRequestContract.ServiceRequestView> viewProvider;
  /**
   * Field names follow roles loosely, so match them by type: this one carries ContactRepository,
   * dataProvider carries RepairReturnSource, and authorizationPolicyProvider carries
   * ToolAuthorizationPolicy.
   */
  private final Provider<ContactRepository> repositoryProvider;
  private final Provider<ToolAuthorizationPolicy> authorizationPolicyProvider;
  private final Provider<RepairReturnSource> dataProvider;
  
  /**
   * Parameters come in the order view, repair return source, contact repository, authorization
   * policy, which is the order createServiceRequestPresenter takes. Assignment is by field, so the
   * field declaration order does not matter.
   */
  public ServiceRequestFactory(PresenterFactory presenterFactory, Provider<ServiceRequestContract.ServiceRequestView> serviceRequestViewProvider, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<ToolAuthorizationPolicy> toolAuthorizationPolicyProvider)
  {
    module = presenterFactory;
    viewProvider = serviceRequestViewProvider;
    dataProvider = repairReturnSourceProvider;
    repositoryProvider = contactRepositoryProvider;
    authorizationPolicyProvider = toolAuthorizationPolicyProvider;
  }
  
  /**
   * Gives the same result as calling the constructor with the same arguments.
   */
  public static ServiceRequestFactory create(PresenterFactory presenterFactory, Provider<ServiceRequestContract.ServiceRequestView> serviceRequestViewProvider, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<ToolAuthorizationPolicy> toolAuthorizationPolicyProvider)
  {
    return new ServiceRequestFactory(presenterFactory, serviceRequestViewProvider, repairReturnSourceProvider, contactRepositoryProvider, toolAuthorizationPolicyProvider);
  }
  
  public static ServiceRequestContract.ServiceRequestPresenter createWithProviders(PresenterFactory presenterFactory, Provider<ServiceRequestContract.ServiceRequestView> serviceRequestViewProvider, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<ContactRepository> contactRepositoryProvider, Provider<ToolAuthorizationPolicy> toolAuthorizationPolicyProvider)
  {
    // Java evaluates these get() calls left to right, view first. Any work a provider does on
    // get() therefore happens in that order on every call.
    return providePresenter(presenterFactory, serviceRequestViewProvider.get(), repairReturnSourceProvider.get(), contactRepositoryProvider.get(), toolAuthorizationPolicyProvider.get());
  }
  
  public static ServiceRequestContract.ServiceRequestPresenter providePresenter(PresenterFactory presenterFactory, ServiceRequestContract.ServiceRequestView serviceRequestView, RepairReturnSource repairReturnSource, ContactRepository contactRepository, ToolAuthorizationPolicy toolAuthorizationPolicy)
  {
    // A null from the module method becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(presenterFactory.createServiceRequestPresenter(serviceRequestView, repairReturnSource, contactRepository, toolAuthorizationPolicy), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ServiceRequestContract.ServiceRequestPresenter get()
  {
    // Arguments must follow createWithProviders' order: view, dataProvider for RepairReturnSource,
    // repositoryProvider for ContactRepository, then the authorization policy.
    return createWithProviders(module, viewProvider, dataProvider, repositoryProvider, authorizationPolicyProvider);
  }
}
