/*
 * Sets the activity's presenter field directly, so this must be called before the activity uses
 * its presenter.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck;

/**
 * Injects the presenter into {@link AccuracyCheckActivity}
 */
public final class AccuracyCheckInjector {
    public static void injectPresenter(AccuracyCheckActivity target, AccuracyCheckContract.Presenter presenter) {
        target.presenter = presenter;
    }
}
