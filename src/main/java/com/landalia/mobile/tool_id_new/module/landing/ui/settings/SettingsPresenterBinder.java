/*
 * Assigns the presenter straight into the activity's package-private field, so both classes must
 * stay in this package.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.settings;

public final class SettingsPresenterBinder {

    public static void injectPresenter(SettingsActivity activity, SettingsContract.Presenter presenter) {
        activity.presenter = presenter;
    }
}
