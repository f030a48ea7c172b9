/*
 * Sets the usage-info activity's presenter field from outside the activity.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

public final class DD150UsageInfoActivityInjector {

    public static void injectPresenter(DD150UsageInfoActivity activity, DD150UsageInfoContract.Presenter presenter) {
        activity.presenter = presenter;
    }

}
