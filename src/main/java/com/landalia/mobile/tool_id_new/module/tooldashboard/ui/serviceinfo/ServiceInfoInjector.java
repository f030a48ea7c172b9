/*
 * Assigns a presenter to the activity's presenter field from outside the activity.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo;

public final class ServiceInfoInjector {
    public static void injectPresenter(ServiceInfoActivity activity, ServiceInfoContract.Presenter presenter){
        activity.presenter = presenter;
    }
}
