/*
 * Produces the submission presenter for Dagger. get() passes the stored providers to
 * createWithProviders, which resolves them and calls providePresenter. providePresenter obtains
 * the presenter from PresenterFactory.createServiceRequestSubmissionPresenter and refuses null.
 * The view is the last dependency here, unlike the list and summary factories, so keep this order
 * whenever arguments are added or rearranged.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ServiceRequestSubmissionFactory
  implements Factory<ServiceRequestSubmissionContract.SubmitPresenter>
{
  private final PresenterFactory module;
  /**
   * Carries the RepairReturnSource, and modelProvider below carries the
   * ToolServiceRequestSubmitter.
   */
  private final Provider<RepairReturnSource> repositoryProvider;
  private final Provider<ToolServiceRequestSubmitter> modelProvider;
  private final Provider<ServiceRequestSubmissionContract.SubmissionView> viewProvider;
  
  /**
   * The parameter order, repair return source, submitter, view, is the order every method in this
   * class passes them along.
   */
  public ServiceRequestSubmissionFactory(PresenterFactory presenterFactory, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<ToolServiceRequestSubmitter> toolServiceRequestSubmitterProvider, Provider<ServiceRequestSubmissionContract.SubmissionView> submissionViewProvider)
  {
    module = presenterFactory;
    repositoryProvider = repairReturnSourceProvider;
    modelProvider = toolServiceRequestSubmitterProvider;
    viewProvider = submissionViewProvider;
  }
  
  public static ServiceRequestSubmissionFactory create(PresenterFactory presenterFactory, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<ToolServiceRequestSubmitter> toolServiceRequestSubmitterProvider, Provider<ServiceRequestSubmissionContract.SubmissionView> submissionViewProvider)
  {
    return new ServiceRequestSubmissionFactory(presenterFactory, repairReturnSourceProvider, toolServiceRequestSubmitterProvider, submissionViewProvider);
  }
  
  public static ServiceRequestSubmissionContract.SubmitPresenter createWithProviders(PresenterFactory presenterFactory, Provider<RepairReturnSource> repairReturnSourceProvider, Provider<ToolServiceRequestSubmitter> toolServiceRequestSubmitterProvider, Provider<ServiceRequestSubmissionContract.SubmissionView> submissionViewProvider)
  {
    // Each call fetches all three instances again, in left-to-right order, and keeps none of them.
    return providePresenter(presenterFactory, repairReturnSourceProvider.get(), toolServiceRequestSubmitterProvider.get(), submissionViewProvider.get());
  }
  
  public static ServiceRequestSubmissionContract.SubmitPresenter providePresenter(PresenterFactory presenterFactory, RepairReturnSource repairReturnSource, ToolServiceRequestSubmitter toolServiceRequestSubmitter, ServiceRequestSubmissionContract.SubmissionView submissionView)
  {
    // A null presenter from the module raises NullPointerException with this message instead of
    // being injected.
    return Preconditions.checkNotNull(presenterFactory.createServiceRequestSubmissionPresenter(repairReturnSource, toolServiceRequestSubmitter, submissionView), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ServiceRequestSubmissionContract.SubmitPresenter get()
  {
    // The field-to-parameter pairing here is positional, so it must stay aligned with
    // createWithProviders' signature.
    return createWithProviders(module, repositoryProvider, modelProvider, viewProvider);
  }
}
