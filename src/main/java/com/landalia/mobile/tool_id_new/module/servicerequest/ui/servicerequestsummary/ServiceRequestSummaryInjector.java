package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary;

/**
 * Injects the presenter into the service request summary activity.
 */

public final class ServiceRequestSummaryInjector  {
    /**
     * Sets the field directly; must run before onCreate calls presenter.onDataLoaded().
     */
    public static void injectPresenter(ServiceRequestSummaryActivity activity, ServiceRequestSummaryContract.Presenter presenter) {
        activity.presenter =  presenter;
    }
}
