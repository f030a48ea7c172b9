/*
 * Assigns the activity's package-private presenter field directly, which must happen before
 * loadSessionState reads it.
 */
package com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation;

/**
 * Injects the presenter into {@link BleActivateInstructionActivity}.
 */
public final class BleActivationInjector {

    public static void injectPresenter(BleActivateInstructionActivity activity, BleActivatePresenter presenter) {
        activity.presenter = presenter;
    }
}
