package com.landalia.mobile.tool_id_new.common.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Reports the current network state as a code: 88 while a mobile or Wi-Fi network is connected
 * (or connecting), 99 while there is no connection. Callers skip remote work on 99 and only
 * refresh expired caches on 88. The state is read afresh on every call.
 */
public class ConfigHolder {

    public static final int STATE_ONLINE = 88;
    public static final int STATE_OFFLINE = 99;

    private final Context context;

    public ConfigHolder(Context context) {
        this.context = context != null ? context.getApplicationContext() != null ? context.getApplicationContext() : context : null;
    }

    public int getNetworkState() {
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null
                        && (activeNetwork.getState() == NetworkInfo.State.CONNECTED || activeNetwork.getState() == NetworkInfo.State.CONNECTING)
                        && (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE || activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)) {
                    return STATE_ONLINE;
                }
            }
        }
        return STATE_OFFLINE;
    }

    /** Same code as {@link #getNetworkState()}. */
    public int getState() {
        return getNetworkState();
    }

    /** Same code as {@link #getNetworkState()}: 88 online, 99 offline. */
    public int getMode() {
        return getNetworkState();
    }

    /** Same code as {@link #getNetworkState()}: 99 means work offline from the cache. */
    public int getWorkMode() {
        return getNetworkState();
    }
}
