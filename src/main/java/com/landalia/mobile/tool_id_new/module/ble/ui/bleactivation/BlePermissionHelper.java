/*
 * Decides how the activation screen gets its Bluetooth permissions. If the whole set is already
 * held, it calls the screen's granted method at once. If a rationale is due, it gives the screen a
 * callback for its dialog; otherwise it asks the system. Request code 0 is used for the legacy set
 * and 1 for scan and connect. The system's answer arrives in the screen's
 * onRequestPermissionsResult, which passes it to handlePermissionResult. Rationale callbacks hold
 * the screen only weakly.
 */
package com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation;


import androidx.core.app.ActivityCompat;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

import java.lang.ref.WeakReference;

final class BlePermissionHelper {

    private static final String[] LEGACY_PERMISSIONS = {
            android.Manifest.permission.BLUETOOTH,
    };

    private static final String[] SCAN_CONNECT_PERMISSIONS = {
            android.Manifest.permission.BLUETOOTH_SCAN,
            android.Manifest.permission.BLUETOOTH_CONNECT,
    };

    /**
     * For android versions lower 31
     */
    static void requestLegacyPermissions(BleActivateInstructionActivity activity) {
            final String[] permissions = LEGACY_PERMISSIONS;
            // When the permissions are already granted, the system dialog is skipped and control
            // goes straight to the granted path.
            if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
                activity.onLogoutComplete();
            } else {
                final boolean shouldShowRationale = PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
                // The rationale path waits for the user's choice in the screen's dialog, while the
                // other path asks the system with code 0, the code handlePermissionResult expects
                // for this set.
                if (shouldShowRationale) {
                    activity.onLegacyPermissionRationale(new LegacyPermissionCallback(activity));
                } else {
                    // Request permissions
                    ActivityCompat.requestPermissions(activity, permissions, 0);
                }
            }
    }

    static void requestScanPermissions(BleActivateInstructionActivity activity) {
            final String[] permissions = SCAN_CONNECT_PERMISSIONS;
            if (PermissionUtils.hasSelfPermissions(activity, permissions)) {
                activity.emptyExtras();
            } else {
                final boolean shouldShowRationale = PermissionUtils.shouldShowRequestPermissionRationale(activity, permissions);
                if (shouldShowRationale) {
                    activity.onScanPermissionRationale(new ScanPermissionCallback(activity));
                } else {
                    // Code 1 must match the scan and connect case in handlePermissionResult.
                    ActivityCompat.requestPermissions(activity, permissions, 1);
                }
            }
    }

    static void handlePermissionResult(BleActivateInstructionActivity activity, int requestCode, int[] grantResults) {
        // Other request codes are ignored, and verifyPermissions counts a request as granted only
        // when every returned result is a grant.
        switch (requestCode) {
            case 0:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.onLogoutComplete();
                } else {
                    activity.onLegacyPermissionDenied();
                }
                break;
            case 1:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    activity.emptyExtras();
                } else {
                    activity.onScanPermissionDenied();
                }
                break;
        }
    }

    /**
     * The weak reference stops a pending dialog callback from holding the screen after it is gone;
     * once the screen is collected, proceed and cancel do nothing.
     */
    private static final class LegacyPermissionCallback implements PermissionRequest {

        private final WeakReference<BleActivateInstructionActivity> activityRef;

        private LegacyPermissionCallback(BleActivateInstructionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            final BleActivateInstructionActivity activity = activityRef.get();
            if (activity == null) return;
            // Requests again with code 0 so that the answer reaches the legacy case in
            // handlePermissionResult.
            ActivityCompat.requestPermissions(activity, LEGACY_PERMISSIONS, 0);
        }

        @Override
        public void cancel() {
            final BleActivateInstructionActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onLegacyPermissionDenied();
        }
    }

    private static final class ScanPermissionCallback implements PermissionRequest {

        private final WeakReference<BleActivateInstructionActivity> activityRef;

        private ScanPermissionCallback(BleActivateInstructionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void proceed() {
            final BleActivateInstructionActivity activity = activityRef.get();
            if (activity == null) return;
            // Code 1 sends the answer to the scan and connect case.
            ActivityCompat.requestPermissions(activity, SCAN_CONNECT_PERMISSIONS, 1);
        }

        @Override
        public void cancel() {
            final BleActivateInstructionActivity activity = activityRef.get();
            if (activity == null) return;
            activity.onScanPermissionDenied();
        }
    }
}
