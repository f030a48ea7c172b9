/*
 * Runs the activity's waitForBle only once fine-location permission is held, either at once or
 * after the system grants it.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import androidx.core.app.ActivityCompat;

final class LocationPermissionHelper {

    private static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};

    static void requestLocationPermission(UsageHistoryActivity activity) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.waitForBle();
        } else {
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 3);
        }
    }

    static void handlePermissionResult(UsageHistoryActivity activity, int requestCode, int[] grantResults) {
        // Request code 3 must match the one passed at request time; a denial or any other code
        // leaves waitForBle uncalled.
        if (requestCode == 3 && permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
            activity.waitForBle();
        }
    }
}
