// Stand-in for the nabinbhandari Android permissions library (com.nabinbhandari.android:permissions), not served: checks the permissions and reports the result; it asks the user nothing.
package com.nabinbhandari.android.permissions;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.io.Serializable;
import java.util.ArrayList;

public class Permissions {

    public static void check(Context context, String permission, String rationale, PermissionHandler handler) {
        check(context, new String[]{permission}, rationale, null, handler);
    }

    /**
     * Granted permissions call onGranted; otherwise the missing ones go to onDenied.
     */
    public static void check(Context context, String[] permissions, String rationale, Options options, PermissionHandler handler) {
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            handler.onGranted();
        } else {
            handler.onDenied(context, denied);
        }
    }

    public static class Options implements Serializable {
    }
}
