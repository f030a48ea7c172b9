package com.quasavex.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Contains static methods for storing data into persistent shared preferences and retrieving it.
 *
 */
public class Preferences
{
    /**
     * @return a new {@link SharedPreferences.Editor} to modify data with
     */
    private static SharedPreferences.Editor getEditor(Context context)
    {
        // Mode 0 is private mode. Every method uses this same file name, so the getters read what
        // the putters wrote.
        return context.getSharedPreferences("CDSDK_Settings", 0).edit();
    }

    public static void putInt(Context context, String key, int value)
    {
        // apply() writes to disk asynchronously, but the new value is visible to getInt and
        // getString2 at once.
        getEditor(context).putInt(key, value).apply();
    }

    public static void putString(Context context, String key, String value)
    {
        getEditor(context).putString(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue)
    {
        return context.getSharedPreferences("CDSDK_Settings", 0).getInt(key, defValue);
    }

    public static String getString2(Context context, String key, String defValue)
    {
        return context.getSharedPreferences("CDSDK_Settings", 0).getString(key, defValue);
    }
}
