/*
 * Reads and writes one boolean under "Multiple_Customer" in the default shared preferences.
 * SettingsImpl.clearUserPrefs removes that same key, after which isMultipleCustomer reports false.
 */
package com.landalia.mobile.tool_id_new.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * MultipleCustomerPrefs provides method to enable Multiple Customer feature
 */
public class MultipleCustomerPrefs {

    private static String KEY = "Multiple_Customer";

    public static void setMultipleCustomer(Context context, boolean value) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(KEY, value);
        editor.apply();
    }

    /**
     * Returns false when the flag was never set.
     */
    public static boolean isMultipleCustomer(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs != null && prefs.getBoolean(KEY, false);
    }
}
