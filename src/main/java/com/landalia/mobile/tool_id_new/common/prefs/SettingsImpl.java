/*
 * Keeps user settings in Android shared preferences, backed by two UserRepository instances.
 * getEmail reads the user id from the session repository, and getFallbackEmail reads it from the
 * fallback repository. The EULA flag is stored per user id in the "user_pref" file, so it reads
 * false and is not written while no session user id is set. The one-shot flags live in "user_pref"
 * under fixed keys. clearUserPrefs works on the default preferences file and does not touch them.
 * getPrivacyPolicyUrl combines both user ids with a string-array resource.
 */
package com.landalia.mobile.tool_id_new.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import java.util.Map;

/**
 * Implementation of the Settings2 interface storing the user settings in shared preferences.
 */
public class SettingsImpl implements Settings2 {

    /**
     * Source of the user whose id getEmail returns and which keys the EULA flag.
     */
    private UserRepository sessionRepository;
    /**
     * Source of the user behind getUser and getFallbackEmail.
     */
    private UserRepository fallbackLogin;
    private Context context;
    /**
     * Keys for flags in "user_pref". The first-time, non-NFC and DMC help flags read true until
     * cleared, and usage history reads false until enabled.
     */
    private static final String FIRSTTIMEUSER = "firsttimeuser";
    private static final String NONNFCUSER = "nonNfcUser";
    private static final String USAGEHISTORY = "bxUsageHistory";
    private static final String FIRSTTIMEDMCSCANHELP = "firstTimeDmcScanHelp";

    public SettingsImpl(UserRepository currentLogin,
                        UserRepository fallbackLogin, Context context) {
        // All three arguments are required; a null one fails with an IllegalArgumentException that
        // has no message.
        if (currentLogin == null || fallbackLogin == null || context == null) {
            throw new IllegalArgumentException();
        }

        sessionRepository = currentLogin;
        this.context = context;
        this.fallbackLogin = fallbackLogin;
    }

    public UserItem getCurrentUser() {
        UserItem user = null;
        if (sessionRepository != null) {
            user = sessionRepository.getCurrentUser();
        }
        return user;
    }

    @Override
    public String getEmail() {
        UserItem user = getCurrentUser();
        // A null user and a blank user id both give null, never an empty string.
        return user != null && StringUtils.isNotBlank(user.getUserId()) ? user.getUserId() : null;
    }

    @Override
    public UserItem getUser() {
        UserItem user = null;
        if (fallbackLogin != null) {
            user = fallbackLogin.getCurrentUser();
        }
        return user;
    }

    @Override
    public String getFallbackEmail() {
        UserItem user = getUser();
        return user != null && StringUtils.isNotBlank(user.getUserId()) ? user.getUserId() : null;
    }

    /**
     * Stores that the current user accepted the EULA
     */
    @Override
    public void acceptEula() {
        // While getEmail returns null nothing is written, so acceptance can only be recorded for a
        // session user.
        String userId = getEmail();
        if (context != null && StringUtils.isNotBlank(userId)) {
            SharedPreferences settings = context.getSharedPreferences(
                    "user_pref", 0);
            if (settings != null) {
                SharedPreferences.Editor editor = settings.edit();
                // The key carries the user id, so each user accepts separately on the same device;
                // e.g. id u1 writes EulaAccepted_u1.
                editor.putBoolean("EulaAccepted_" + userId,
                        true);
                editor.apply();
            }
        }
    }

    @Override
    public Boolean isEulaAccepted() {
        String userId = getEmail();
        if (context != null && StringUtils.isNotBlank(userId)) {
            SharedPreferences settings = context.getSharedPreferences(
                    "user_pref", 0);
            if (settings != null) {
                return settings.getBoolean("EulaAccepted_" + userId, false);
            }
        }
        return false;
    }

    /**
     * Get the url of the Privacy Policy for the given user account
     * <p>
     * mappings are stored within "privacy_policy_list", entries are encoded as "{key};{url}"
     * <p>
     * an exact match of the key wins, else the first entry starting with the first key part is used
     */
    @Override
    public String getPrivacyPolicyUrl() {
        String url = "";

        String[] pp_array = context.getResources().getStringArray(R.array.privacy_policy_list);
        String country = getEmail();
        String locale = getFallbackEmail();

        // Both ids are used without null checks, so both must be set here; e.g. "DE" and "de"
        // build the key "DE-de".
        String localeKey = country.toUpperCase() + "-" + locale.toLowerCase();

        for (String s : pp_array) {
            String[] pair = s.split(";");
            // Entries that do not split into exactly two parts are skipped. The prefix test is
            // case-sensitive, while the exact test below ignores case. With entries "DE-en;u1" and
            // "DE-de;u2" and key "DE-de", u1 is kept as fallback and u2 is returned.
            if (pair.length == 2 && pair[0].startsWith(country)) {
                if (pair[0].equalsIgnoreCase(localeKey)) {
                    return pair[1];
                }
                // Only the first prefix match becomes the fallback; later matches do not replace
                // it.
                if (!StringUtils.isNotBlank(url)) {
                    url = pair[1];
                }
            }
        }

        // With no prefix match, or only blank URLs, the result is null.
        if (!StringUtils.isNotBlank(url)) {
            return null;
        } else {
            return url;
        }
    }

    @Override
    public boolean isFirstTimeUser() {
        SharedPreferences settings = context.getSharedPreferences(
                "user_pref", 0);
        return settings != null && settings.getBoolean(FIRSTTIMEUSER, true);
    }

    @Override
    public void clearFirstTimeUser() {
        SharedPreferences settings = context.getSharedPreferences(
                "user_pref", 0);
        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(FIRSTTIMEUSER, false);
            editor.apply();
        }
    }

    /**
     * Check if user is a Non-NFC user
     */
    @Override
    public boolean isNonNfcUser() {
        SharedPreferences settings = context.getSharedPreferences(
                "user_pref", 0);
        return settings != null && settings.getBoolean(NONNFCUSER, true);
    }

    /**
     * Clears the non NFC user flag
     */
    @Override
    public void clearNonNfcUser() {
        SharedPreferences settings = context.getSharedPreferences(
                "user_pref", 0);
        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(NONNFCUSER, false);
            editor.apply();
        }
    }

    @Override
    public void clearUserPrefs() {
        // Works on the default preferences file, not "user_pref", so the EULA and one-shot flags
        // survive this reset.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        if (prefs == null) {
            return;
        }
        SharedPreferences.Editor editor = prefs.edit();
        if (editor == null) {
            return;
        }
        Map<String, ?> keys = prefs.getAll();
        if (keys == null) {
            return;
        }
        for (Map.Entry<String, ?> entry : keys
                .entrySet()) {
            if (StringUtils.isNotBlank(entry.getKey())) {
                // Keys containing "tool_list_total_pages_" also contain "tool_list_". They are
                // first set to an empty string and then overwritten below with the int 1.
                if ((entry.getKey()).contains("tool_list_")) {
                    editor.putString(entry.getKey(), "");
                    editor.apply();
                }
                if ((entry.getKey()).contains("tool_list_total_pages_")) {
                    editor.putInt(entry.getKey(), 1);
                    editor.apply();
                }

            }
        }
        // "Multiple_Customer" is the key MultipleCustomerPrefs uses, so its flag reads false again
        // after this.
        editor.remove("MqttClientId");
        editor.remove("Multiple_Customer");
        editor.apply();

    }

    @Override
    public boolean isUsageHistoryEnabled() {
        SharedPreferences settings = context.getSharedPreferences(
                "user_pref", 0);
        // No method of this class writes false, so once enabled the flag stays on.
        return settings != null && settings.getBoolean(USAGEHISTORY, false);
    }

    @Override
    public void enableUsageHistory() {
        SharedPreferences settings = context.getSharedPreferences(
                "user_pref", 0);
        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(USAGEHISTORY, true);
            editor.apply();
        }
    }

    /**
     * Get the DMC scan help flag
     *
     * @return True if the DMC scan help was not cleared yet, false otherwise
     */
    @Override
    public Boolean isFirstTimeDmcScanHelp() {
        SharedPreferences settings = context.getSharedPreferences(
                "user_pref", 0);
        return settings != null && settings.getBoolean(FIRSTTIMEDMCSCANHELP, true);
    }

    @Override
    public void clearDmcScanHelp() {
        SharedPreferences settings = context.getSharedPreferences(
                "user_pref", 0);
        if (settings != null) {
            SharedPreferences.Editor editor = settings.edit();
            editor.putBoolean(FIRSTTIMEDMCSCANHELP, false);
            editor.apply();
        }
    }
}
