package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository.ToolServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.ServiceRequestSubmissionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the submission presenter, built from the repair-return source, the submitter
 * and the submission view.
 */
public final class ServiceRequestSubmissionFactory
  implements Factory<ServiceRequestSubmissionContract.SubmitPresenter>
{
  private final PresenterFactory module;
  private final Provider<RepairReturnSource> repositoryProvider;
  private final Provider<ToolServiceRequestSubmitter> modelProvider;
  /**
   * Supplies the submission view, not a presenter.
   */
  private final Provider<ServiceRequestSubmissionContract.SubmissionView> presenterProvider;
  
  /**
   * Arguments arrive as source, submitter, view, the same order
   * createServiceRequestSubmissionPresenter takes them.
   */
  public ServiceRequestSubmissionFactory(PresenterFactory paramPresenterFactory, Provider<RepairReturnSource> paramProvider, Provider<ToolServiceRequestSubmitter> paramProvider1, Provider<ServiceRequestSubmissionContract.SubmissionView> paramProvider2)
  {
    module = paramPresenterFactory;
    repositoryProvider = paramProvider;
    modelProvider = paramProvider1;
    presenterProvider = paramProvider2;
  }
  
  public static ServiceRequestSubmissionFactory create(PresenterFactory paramPresenterFactory, Provider<RepairReturnSource> paramProvider, Provider<ToolServiceRequestSubmitter> paramProvider1, Provider<ServiceRequestSubmissionContract.SubmissionView> paramProvider2)
  {
    return new ServiceRequestSubmissionFactory(paramPresenterFactory, paramProvider, paramProvider1, paramProvider2);
  }
  
  public static ServiceRequestSubmissionContract.SubmitPresenter createWithProviders(PresenterFactory paramPresenterFactory, Provider<RepairReturnSource> paramProvider, Provider<ToolServiceRequestSubmitter> paramProvider1, Provider<ServiceRequestSubmissionContract.SubmissionView> paramProvider2)
  {
    // Providers are queried on every call, so scoped providers return shared instances while
    // unscoped ones build fresh dependencies each time.
    return providePresenter(paramPresenterFactory, paramProvider.get(), paramProvider1.get(), paramProvider2.get());
  }
  
  public static ServiceRequestSubmissionContract.SubmitPresenter providePresenter(PresenterFactory paramPresenterFactory, RepairReturnSource paramRepairReturnSource, ToolServiceRequestSubmitter paramToolServiceRequestSubmitter, ServiceRequestSubmissionContract.SubmissionView paramSubmissionView)
  {
    // A null from the module is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(paramPresenterFactory.createServiceRequestSubmissionPresenter(paramRepairReturnSource, paramToolServiceRequestSubmitter, paramSubmissionView), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public ServiceRequestSubmissionContract.SubmitPresenter get()
  {
    return createWithProviders(module, repositoryProvider, modelProvider, presenterProvider);
  }
}
