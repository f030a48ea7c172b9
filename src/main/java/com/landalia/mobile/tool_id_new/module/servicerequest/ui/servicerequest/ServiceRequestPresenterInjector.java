/*
 * Assigns the given presenter to the activity's presenter field, which must be visible within this
 * package.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest;

public final class ServiceRequestPresenterInjector {
    public static void injectPresenter(ServiceRequestFormActivity injectingActivity, ServiceRequestContract.ServiceRequestPresenter presenter){
        injectingActivity.presenter = presenter;
    }
}
