/*
 * Assigns the given presenter to the activity's presenter field, the one step this injector
 * performs.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory;

public final class AccuracyCheckHistoryInjector {

    public static void injectPresenter(
        AccuracyCheckHistoryActivity activity,
        AccuracyCheckHistoryContract.AccuracyCheckHistoryPresenter presenter
    ) {
        activity.presenter = presenter;
    }

}
