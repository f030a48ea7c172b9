package com.landalia.mobile.tool_id_new.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * System helpers for the keyboard, shared preferences and app version.
 */
public class SystemUtils {
    /**
     * clearAllPrefs empties these two files and "LANDALIA". It leaves "user_pref" and the default
     * preferences used by SettingsImpl untouched.
     */
    private static String EULA_PREF_NAME = "com.landalia.mobile.tool_id_new.EULA_PREF";
    private static String GENERAL_PREF_NAME = "com.landalia.mobile.tool_id_new.GENERAL";

    /**
     * Hide keyboard if is opened for given view
     */
    public static void hideKeyboard(Context context, View view) {
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) (context)
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Does nothing when the view is null or the input method service is unavailable.
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Remove the EULA, general and basic shared preferences.
     */
    public static void clearAllPrefs(Context context) {
        SharedPreferences sharedPrefEula = context.getSharedPreferences(EULA_PREF_NAME, 0);
        SharedPreferences sharedPrefGeneral = context.getSharedPreferences(GENERAL_PREF_NAME, 0);
        SharedPreferences sharedPrefBasic = context.getSharedPreferences("LANDALIA", 0);

        timber.log.Timber.d("sharedPrefEula" + sharedPrefEula.getBoolean("eula_GB", false));
        // apply() updates the in-memory values at once, so the second log line already reads the
        // cleared value.
        sharedPrefEula.edit().clear().apply();
        sharedPrefGeneral.edit().clear().apply();
        sharedPrefBasic.edit().clear().apply();
        timber.log.Timber.d("sharedPrefEula" + sharedPrefEula.getBoolean("eula_GB", false));

    }

    /**
     * Get version code of the app
     *
     * @return app version code
     */
    public static int getVersionCode(Context context) throws PackageManager.NameNotFoundException {
        // NameNotFoundException is passed on to the caller, not handled here.
        PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        return packageInfo.versionCode;
    }
}
