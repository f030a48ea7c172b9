/*
 * Static helpers that read device and locale state through Android system services and the default
 * Locale. They cover network connectivity, country and language pairs wrapped in user item models,
 * the user's date format setting, SIM or network country, the app version name, Base64 encoding
 * and random integers. The methods share no state except one Random instance, and each can be
 * called on its own. Several of them return false or null instead of throwing when the data is not
 * available.
 */
package com.landalia.mobile.tool_id_new.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.session.model.DefaultUserItem;
import com.landalia.mobile.tool_id_new.module.login.session.model.PlainUserItem;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

public class DeviceUtils {

    /**
     * A single Random, created and seeded once when the class loads, serves both random helpers.
     */
    private final static Random random = new Random();

    /**
     * Returns false instead of throwing when the context or the connectivity service is missing,
     * and true only if an active network exists and reports itself connected.
     */
    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Pairs the default Locale's ISO country code with its display name; for example, a default
     * Locale of en_US gives "US" and "United States".
     */
    public static DefaultUserItem createLocaleInfo() {
        return new DefaultUserItem(getCountryCode(), getDisplayCountry());
    }

    public static String getDisplayCountry() {
        return Locale.getDefault().getDisplayCountry();
    }

    public static String getCountryCode(){
        return Locale.getDefault().getCountry();
    }

    /**
     * Same pairing for the language; for example, en_US gives "en" and "English".
     */
    public static PlainUserItem createLanguageInfo() {
        return new PlainUserItem(getLanguageCode(), getDisplayLanguage());
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static String getDisplayLanguage() {
        return Locale.getDefault().getDisplayLanguage();

    }

    /**
     * Uses the pattern stored in the system DATE_FORMAT setting when there is one; a missing or
     * empty setting falls back to Android's medium date format for this context.
     */
    public static DateFormat getDateFormat(Context context) {
        String shortDateFormat = Settings.System.getString(context.getContentResolver(),
                Settings.System.DATE_FORMAT);

        if (TextUtils.isEmpty(shortDateFormat)) {
            return android.text.format.DateFormat.getMediumDateFormat(context);
        }
        return new SimpleDateFormat(shortDateFormat, Locale.getDefault());
    }

    /**
     * From API 24 the configuration holds a list of locales and the first entry is taken; older
     * versions expose a single locale field instead.
     */
    public static Locale getLocale(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Resources.getSystem().getConfiguration().getLocales().get(0);
        }else{
            return Resources.getSystem().getConfiguration().locale;
        }
    }

    /**
     * Blank input yields null rather than an empty string. Bytes use the platform default charset,
     * and NO_WRAP keeps the output on one line, so "abc" becomes "YWJj".
     */
    public static String encodeBase64(String value) {
        if (StringUtils.isNotBlank(value)) {
            return Base64.encodeToString(value.getBytes(), Base64.NO_WRAP);
        }
        return null;
    }

    public static int nextRandomInt() {
        return random.nextInt();
    }

    /**
     * Both bounds are inclusive: min 1 and max 6 give nextInt(6) + 1, which is in 1..6. If max -
     * min + 1 is not positive, nextInt throws IllegalArgumentException.
     */
    public static int nextRandomIntInRange(final int min, final int max) {
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * The SIM country is tried first, and the network country is tried only on non-CDMA phones.
     * Only two-letter values are accepted and they are uppercased, so "de" becomes "DE". Any
     * exception, such as a missing telephony service, is logged and gives null.
     */
    public static String getSimCountryCode(Context context) {
        try {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            final String simCountry = tm.getSimCountryIso();
            if (simCountry != null && simCountry.length() == 2) { // SIM country code is available
                return simCountry.toUpperCase();
            } else if (tm.getPhoneType() != TelephonyManager.PHONE_TYPE_CDMA) {
                String networkCountry = tm.getNetworkCountryIso();
                if (networkCountry != null && networkCountry.length() == 2) { // network country code is available
                    return networkCountry.toUpperCase();
                }
            }
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }

        return null;
    }

    /**
     * Returns the application version name.
     *
     * @param context needed for accessing the package information
     * @return the version string, null if the package is not found
     */
    public static String getAppVersion(Context context) {
        try {
            final PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // String.valueOf turns a null versionName into the text "null" instead of returning
            // null.
            String version = String.valueOf(pInfo.versionName);
            String versionCode = "";

            if (StringUtils.isNotBlank(versionCode)) {
                version += " (" + versionCode + ")";
            }

            return version;

        } catch (PackageManager.NameNotFoundException e) {
            // Only a missing package is caught here; it is logged at debug level and null is
            // returned.
            timber.log.Timber.d(e);
            return null;
        }
    }
}
