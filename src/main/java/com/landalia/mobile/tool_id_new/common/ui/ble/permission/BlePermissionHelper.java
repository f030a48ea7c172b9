/*
 * Asks for the Bluetooth and location runtime permissions through the Permissions library and
 * reports the outcome to a BlePermissionCallback as an int code. From Android 12 (API S) on it
 * requests scan, connect and fine location; on older versions it requests only fine location. When
 * permissions are blocked, it shows a rationale dialog whose listener opens this app's system
 * settings page. The two has... checks read the current grant state directly and never start a
 * request.
 */
package com.landalia.mobile.tool_id_new.common.ui.ble.permission;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.nabinbhandari.android.permissions.PermissionHandler;
import com.nabinbhandari.android.permissions.Permissions;

import java.util.ArrayList;

public class BlePermissionHelper {

    private Context context;
    private BlePermissionCallback callback;

    public BlePermissionHelper(Context context, BlePermissionCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * The result arrives later through the callback, not as a return value. The blocked path
     * reports nothing to the callback and only shows a dialog.
     */
    public void requestPermissions() {
        String[] requiredPermissions = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ?
                new String[] {
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT,
                        Manifest.permission.ACCESS_FINE_LOCATION}
                : new String[] { Manifest.permission.ACCESS_FINE_LOCATION};

        // Result codes: 2 all granted, 3 Bluetooth denied, 1 location denied
        Permissions.check(context, requiredPermissions, null, null,
                new PermissionHandler() {
                    @Override
                    public void onGranted() {
                        callback.onPermissionResult(2);
                    }

                    @Override
                    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
                        // The callback is called once per denied permission, so one request can
                        // report several codes. For example, with scan and connect both denied the
                        // callback gets 3 twice, and it also gets 1 if location was denied too.
                        super.onDenied(context, deniedPermissions);
                        for (String deniedPermission : deniedPermissions) {
                            if (deniedPermission.equals(Manifest.permission.BLUETOOTH_SCAN) ||
                                    deniedPermission.equals(Manifest.permission.BLUETOOTH_CONNECT)) {
                                callback.onPermissionResult(3);
                            } else if (deniedPermission.equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                callback.onPermissionResult(1);
                            }
                        }
                    }

                    @Override
                    public boolean onBlocked(Context context, ArrayList<String> deniedPermissions) {
                        // Only the first blocked permission picks the dialog, so at most one
                        // rationale dialog appears. An empty list shows nothing.
                        if (!deniedPermissions.isEmpty()) {
                            if (deniedPermissions.get(0).equals(Manifest.permission.BLUETOOTH_SCAN) ||
                                    deniedPermissions.get(0).equals(Manifest.permission.BLUETOOTH_CONNECT)) {
                                showBluetoothRationale();
                            } else if (deniedPermissions.get(0).equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                showLocationRationale();
                            }
                        }
                        return true;
                    }
                });
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The scan and connect runtime permissions do not exist below API S, so older versions return
     * true without checking. From S on, both permissions must be granted.
     */
    public boolean hasBluetoothPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.S || (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) ==
                PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_CONNECT) ==
                PackageManager.PERMISSION_GRANTED);
    }

    /**
     * The dialog texts come from string resources. The listener passed to DialogUtils.showDialog
     * leads to openAppSettings.
     */
    private void showLocationRationale() {
        ToolCredentials toolCredentials = new ToolCredentials(
                context.getString(R.string.title_location_permissions_dialog),
                context.getString(R.string.msg_location_permission_dialog),
                context.getString(R.string.btn_positive_permission_dialog),
                context.getString(R.string.btn_negative_permission_dialog)
        );
        DialogUtils.showDialog(context, toolCredentials,
                (dialog) -> onLocationRationaleDismissed(dialog));
    }

    private void onLocationRationaleDismissed(DialogInterface dialog) {
        openAppSettings();
    }

    private void showBluetoothRationale() {
        ToolCredentials toolCredentials = new ToolCredentials(
                context.getString(R.string.title_bluetooth_permissions_dialog),
                context.getString(R.string.msg_bluetooth_permission_dialog),
                context.getString(R.string.btn_positive_permission_dialog),
                context.getString(R.string.btn_negative_permission_dialog)
        );
        DialogUtils.showDialog(context, toolCredentials,
                (dialog) -> onBluetoothRationaleDismissed(dialog));
    }

    private void onBluetoothRationaleDismissed(DialogInterface dialog) {
        openAppSettings();
    }

    /**
     * Points at this app's own details page by building a package: URI from the context's package
     * name.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", context.getPackageName(), null);
        intent.setData(uri);
        context.startActivity(intent);
    }

    /**
     * One request may trigger several calls to an implementation, as onDenied shows.
     */
    public interface BlePermissionCallback {
        void onPermissionResult(int resultCode);
    }
}
