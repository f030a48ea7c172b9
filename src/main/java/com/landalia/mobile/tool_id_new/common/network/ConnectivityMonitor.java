/*
 * Broadcast receiver that, once started through onEvent(8), registers for connectivity broadcasts
 * and on each one calls the listener's onConnected or onDisconnected according to isConnected. Two
 * flags are kept apart: registered is what isListening reports, while listening tracks the real
 * receiver registration and keeps register and unregister from running twice. disableListening
 * clears only the reported flag, and the receiver stays registered until unregister is called.
 */
package com.landalia.mobile.tool_id_new.common.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Monitor network connectivity and notify listener if connectivity changes.
 */
public class ConnectivityMonitor extends BroadcastReceiver implements ConnectivityWatcher {

    private boolean registered = false;
    private boolean listening = false;

    private ConnectivityListener listener;

    private Context context;

    public ConnectivityMonitor(Context context, ConnectivityListener listener) {
        if (context == null || listener == null) {
            throw new IllegalArgumentException();
        }
        this.listener = listener;
        this.context = context;
    }

    /**
     * Sets listening before registering; an exception is logged at debug level and swallowed.
     */
    private void register() {
        try {
            if (context != null && !listening) {
                listening = true;
                context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }
    }

    /**
     * The intent's contents are not read; the current state is queried afresh on each broadcast.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            if (isConnected()) {
                listener.onConnected();
            } else {
                listener.onDisconnected();
            }
        }
    }


    @Override
    public void disableListening() {
        registered = false;
    }

    @Override
    public boolean isListening() {
        return registered;
    }

    @Override
    public void onEvent(int event) {
        // Any other event value is ignored.
        if (event == 8) {
            registered = true;
            register();
        }
    }

    /**
     * Counts only mobile or Wi-Fi networks that are connected or connecting; for example, a
     * connected ethernet network, or no active network at all, gives false.
     */
    public boolean isConnected() {
        boolean isConnected = false;
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                if (activeNetwork != null &&
                        (activeNetwork.getState() == NetworkInfo.State.CONNECTED || activeNetwork.getState() == NetworkInfo.State.CONNECTING) &&
                            (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE || activeNetwork.getType() == ConnectivityManager.TYPE_WIFI)) {
                    isConnected = true;

                }
            }
        }
        return isConnected;
    }

    /**
     * Skipped unless register has run; registered is left as it is, so isListening can still
     * return true.
     */
    @Override
    public void unregister() {
        try {
            if (context != null && listening) {
                listening = false;
                context.unregisterReceiver(this);
            }
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }
    }

}
