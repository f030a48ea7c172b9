/*
 * Sets the activity's package-private presenter field, so injection code outside the class can
 * supply it.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission;

public final class PresenterInjector {

    public static void injectPresenter(ServiceRequestSubmissionActivity activity, ServiceRequestSubmissionContract.SubmitPresenter presenter) {
        activity.presenter = presenter;
    }
}
