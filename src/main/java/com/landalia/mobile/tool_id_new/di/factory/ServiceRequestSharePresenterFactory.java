/*
 * Produces the submission share presenter for injection by resolving a ShareView, an
 * ExporterFactory and a LoginContract, then calling
 * PresenterFactory.createSubmissionSharePresenter. The imported LoginContract here comes from the
 * common login service package, not a UI contract. Each get() call resolves all three providers
 * left to right, with nothing cached between calls. A null presenter from the module raises a
 * NullPointerException with the shown message.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.ShareContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds the share presenter via createSubmissionSharePresenter from a ShareView, an
 * ExporterFactory and an LoginContract.
 */
public final class ServiceRequestSharePresenterFactory implements Factory<ShareContract.SharePresenter> {
  private final PresenterFactory module;

  private final Provider<ShareContract.ShareView> shareView;

  /**
   * Holds an ExporterFactory provider, and its value becomes the module's second argument.
   */
  private final Provider<ExporterFactory> shareService;

  /**
   * Holds a LoginContract provider from the common login service package, and its value is passed
   * last to the module.
   */
  private final Provider<LoginContract> shareHelper;

  public ServiceRequestSharePresenterFactory(PresenterFactory module,
      Provider<ShareContract.ShareView> shareView, Provider<ExporterFactory> shareService,
      Provider<LoginContract> shareHelper) {
    this.module = module;
    this.shareView = shareView;
    this.shareService = shareService;
    this.shareHelper = shareHelper;
  }

  @Override
  public ShareContract.SharePresenter get() {
    return provideServiceRequestSharePresenter(module, shareView, shareService, shareHelper);
  }

  public static ShareContract.SharePresenter provideServiceRequestSharePresenter(
      PresenterFactory module, Provider<ShareContract.ShareView> shareView,
      Provider<ExporterFactory> shareService, Provider<LoginContract> shareHelper) {
    return provideNonNullServiceRequestSharePresenter(module, shareView.get(), shareService.get(), shareHelper.get());
  }

  public static ServiceRequestSharePresenterFactory create(PresenterFactory module,
      Provider<ShareContract.ShareView> shareView, Provider<ExporterFactory> shareService,
      Provider<LoginContract> shareHelper) {
    return new ServiceRequestSharePresenterFactory(module, shareView, shareService, shareHelper);
  }

  /**
   * Entry point for callers that already hold the three resolved values. The inputs are not
   * null-checked here; only the presenter returned by createSubmissionSharePresenter is.
   */
  public static ShareContract.SharePresenter provideNonNullServiceRequestSharePresenter(
      PresenterFactory module, ShareContract.ShareView shareView,
      ExporterFactory shareService, LoginContract shareHelper) {
    return Preconditions.checkNotNull(module.createSubmissionSharePresenter(shareView, shareService, shareHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
