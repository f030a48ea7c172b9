/*
 * Assigns the given presenter to an EulaActivity's package-private presenter field.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.eula;

public final class EulaPresenterInjector {
    public static void injectPresenter(EulaActivity activity,
                                       EulaContract.EulaPresenter presenter) {
        activity.presenter = presenter;
    }
}
