/*
 * Static setters assign the presenter and the BLE permission helper to the walkthrough activity's
 * package-private fields. Both must be set before onCreate reaches loadSessionState, which reads
 * them.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.firsttimeuserwalkthrough;

import com.landalia.mobile.tool_id_new.common.ui.ble.permission.BlePermissionHelper;

public final class WalkThroughInjector {

    public static void setPresenter(FirstTimeWalkThroughActivity target, WalkThroughContract.Presenter presenter) {
        target.presenter = presenter;
    }

    public static void setBleAdapter(FirstTimeWalkThroughActivity target, BlePermissionHelper blePermissionHelper) {
        target.blePermissionHelper = blePermissionHelper;
    }
}
