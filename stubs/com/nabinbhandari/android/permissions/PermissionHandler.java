// Stand-in for the nabinbhandari Android permissions library (com.nabinbhandari.android:permissions), not served: the result callbacks.
package com.nabinbhandari.android.permissions;

import android.content.Context;

import java.util.ArrayList;

public abstract class PermissionHandler {

    /** All the asked permissions are granted. */
    public abstract void onGranted();

    /** Some permissions are denied. */
    public void onDenied(Context context, ArrayList<String> deniedPermissions) {
    }

    /**
     * Some permissions are blocked ("don't ask again"). Return true when handled here, so the
     * library shows nothing itself.
     */
    public boolean onBlocked(Context context, ArrayList<String> blockedList) {
        return false;
    }

    /** Permissions blocked just now; by default this is a denial. */
    public void onJustBlocked(Context context, ArrayList<String> justBlockedList, ArrayList<String> deniedPermissions) {
        onDenied(context, deniedPermissions);
    }
}
