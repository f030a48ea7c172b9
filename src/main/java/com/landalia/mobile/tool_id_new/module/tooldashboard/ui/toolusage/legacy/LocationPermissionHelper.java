/*
 * Gates the activity's loadSessionState() on fine location permission. When the permission is
 * already granted it loads at once; otherwise it requests the permission, and
 * handlePermissionResult loads only for that request code when the grant results pass.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy;


import androidx.core.app.ActivityCompat;

final class LocationPermissionHelper {
    private static final String[] LOCATION_PERMISSIONS = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    static void requestLocationPermission(FasteningToolUsageInfoActivity activity) {
        if (permissions.dispatcher.PermissionUtils.hasSelfPermissions(activity, LOCATION_PERMISSIONS)) {
            activity.loadSessionState();
        } else {
            // 2 is the request code checked in handlePermissionResult.
            ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, 2);
        }
    }

    static void handlePermissionResult(FasteningToolUsageInfoActivity activity, int requestCode, int[] grantResults) {
        // Any other request code, or a denial, does nothing.
        if (requestCode == 2 && permissions.dispatcher.PermissionUtils.verifyPermissions(grantResults)) {
            activity.loadSessionState();
        }
    }
}
