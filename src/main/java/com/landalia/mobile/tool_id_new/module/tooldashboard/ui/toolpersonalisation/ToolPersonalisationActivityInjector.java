/*
 * Sets the presenter field directly, so it must run before the activity's text watcher or click
 * handler uses presenter.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation;

// Assigns the presenter to the activity's field
public final class ToolPersonalisationActivityInjector {

    public static void injectPresenter(ToolPersonalisationActivity target,
                                       ToolPersonalisationContract.ToolPersonalisationPresenter presenter) {

        target.presenter = presenter;
    }

}
