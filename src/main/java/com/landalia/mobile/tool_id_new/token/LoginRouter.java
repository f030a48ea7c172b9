/*
 * Decides from the stored token expiry times whether an action must first go through login, and
 * remembers the action's intent and request code so they can be replayed afterwards. routeToLogin
 * returns a LoginActivity intent for the caller to start, or null when no login is needed;
 * resumePendingRequest then starts the remembered intent.
 */
package com.landalia.mobile.tool_id_new.token;

import android.app.Activity;
import android.content.Intent;

import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;

public final class LoginRouter {
    public static final Companion companion = new Companion();
    private final TokenExpiryPreferences tokenPreferences;
    private final ConfigHolder networkState;
    /**
     * Stored by routeToLogin and read by resumePendingRequest; requestCode is -1 when nothing is
     * pending.
     */
    private Intent pendingIntent;
    private int requestCode;

    public final Intent getPendingIntent() {
        return pendingIntent;
    }

    public final int getRequestCode() {
        return requestCode;
    }

    public LoginRouter(TokenExpiryPreferences accessTokenProactiveRefreshSharedPreference, ConfigHolder networkStateUtil) {
        tokenPreferences = accessTokenProactiveRefreshSharedPreference;
        networkState = networkStateUtil;
        requestCode = -1;
    }

    public final Intent routeToLogin(Activity activity, Intent actionIntent, int requestCode) {
        // When the config holder reports state 99, nothing is recorded and null is returned.
        if (networkState.getState() == 99) {
            return null;
        }
        pendingIntent = actionIntent;
        this.requestCode = requestCode;
        // 2 checks the TS token, 1 the user token
        if (tokenPreferences.isExpired(2)) {
            return LoginActivity.createIntent(activity, 80);
        } else if (tokenPreferences.isExpired(1)) {
            return LoginActivity.createIntent(activity, 81);
        }
        return null;
    }

    public final void resumePendingRequest(android.app.Activity activity) {
        // Only requestCode is reset to -1 afterwards; pendingIntent keeps the last action.
        activity.startActivityForResult(pendingIntent, requestCode);
        requestCode = -1;
    }

    public static final class Companion {
        private Companion() {
        }
    }

}
