/*
 * Records when the user token and the TS token expire, as absolute wall-clock milliseconds in a
 * SharedPreferences file, and answers whether either one should be treated as expired. Factory
 * creates one instance per process lazily and keeps it in a static field. saveExpiry writes an
 * expiry, isExpired compares it with the current time less a margin, and clearExpiry puts back the
 * never-expires marker, which is also the value read for a missing key.
 */
package com.landalia.mobile.tool_id_new.token;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;

import java.util.Calendar;

public class TokenExpiryPreferences {

    private final String prefsName = "user_login_token_pref";
    private final String userExpiryKey = "user_token_expiry_time_key";
    private final String tsExpiryKey = "ts_token_expiry_time_key";

    private SharedPreferences prefs;

    private TokenExpiryPreferences(Context context) {
        // mode has not been assigned when this runs, so it is 0, which is Context.MODE_PRIVATE.
        prefs = context.getSharedPreferences(prefsName, mode);
    }

    private static TokenExpiryPreferences instance;
    private int mode;
    // Marks a token without a stored expiry; such a token never counts as expired
    private final long neverExpiryMillis = 4102444800000L;

    public static final class Factory {
        private Factory() {
        }

        /**
         * The unlocked read skips the lock once an instance exists, and the second read under the
         * lock keeps two threads from both creating one. Only the first caller's Context is used;
         * later contexts are ignored.
         */
        public final TokenExpiryPreferences get(Context context) {
            TokenExpiryPreferences preferences = TokenExpiryPreferences.getInstance();
            if (preferences == null) {
                synchronized (this) {
                    preferences = TokenExpiryPreferences.getInstance();
                    if (preferences == null) {
                        preferences = new TokenExpiryPreferences(context);
                        TokenExpiryPreferences.setInstance(preferences);
                    }
                }
            }
            return preferences;
        }
    }

    public static final void setInstance(TokenExpiryPreferences preferences) {
        instance = preferences;
    }

    public static final TokenExpiryPreferences getInstance() {
        return instance;
    }

    public static final Factory factory = new Factory();

    public static final TokenExpiryPreferences get(Context context) {
        return factory.get(context);
    }

    public final void saveExpiry(int state, long expireIn) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            String key;
            // State 1 is the user token, any other state the TS token
            if (state == 1) {
                key = userExpiryKey;
            } else {
                key = tsExpiryKey;
            }
            // expireIn is in seconds: saving 3600 at time T stores T + 3,600,000. The arithmetic
            // is done in long.
            long time = Calendar.getInstance().getTimeInMillis() + (expireIn * 1000);
            editor.putLong(key, time);
            editor.apply();
            timber.log.Timber.d(key + " with expiry time " + time + " saved successfully !!!");
        }
    }

    private final long getExpiry(String key) {
        // A missing key, or no preferences, reads as the marker, so a token that was never saved
        // counts as not expired.
        return prefs != null ? prefs.getLong(key, neverExpiryMillis) : neverExpiryMillis;
    }

    public final boolean isExpired(int state) {
        long tokenExpiryTime = state == 1 ? getExpiry(userExpiryKey) : getExpiry(tsExpiryKey);
        if (tokenExpiryTime == neverExpiryMillis)
            return false;
        // The expiry is brought forward by a margin so the token is renewed before it runs out
        tokenExpiryTime -= EnvironmentConfig.TIMEOUT_MILLIS;
        // With a stored expiry E, the result becomes true from E - TIMEOUT_MILLIS onward, not at E
        // itself.
        long time = Calendar.getInstance().getTimeInMillis();
        return time >= tokenExpiryTime;
    }

    public final void clearExpiry() {
        SharedPreferences preferences = prefs;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // Only keys already present are rewritten; absent keys already read as the marker, so
            // afterwards neither token counts as expired.
            if (preferences.contains(tsExpiryKey)) {
                editor.putLong(tsExpiryKey, neverExpiryMillis);
            }
            if (preferences.contains(userExpiryKey)) {
                editor.putLong(userExpiryKey, neverExpiryMillis);
            }
            editor.apply();
        }
    }

}
