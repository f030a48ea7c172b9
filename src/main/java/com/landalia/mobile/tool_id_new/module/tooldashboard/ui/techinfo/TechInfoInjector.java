/*
 * Assigns a presenter straight to the activity's package-private field, which only works from this
 * package.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo;

public final class TechInfoInjector {

    public static void injectPresenter(TechInfoActivity view, TechInfoContract.Presenter presenter) {
        view.presenter = presenter;
    }
}
