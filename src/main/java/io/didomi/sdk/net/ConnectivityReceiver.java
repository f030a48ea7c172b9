/*
 * Broadcast receiver that checks the active network on each broadcast and notifies its single
 * registered listener only when the device is connected or connecting. Broadcasts received while
 * offline, or before a listener is set, are ignored.
 */
package io.didomi.sdk.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class ConnectivityReceiver extends BroadcastReceiver {

    private ConnectivityListener listener;
    private ConnectivityManager connectivityManager;

    public ConnectivityReceiver(Context context) {
        this.connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * A network that is still connecting counts as connected. Returns false when there is no
     * active network.
     */
    public boolean isConnected() {
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public void setListener(ConnectivityListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (this.listener != null && isConnected()) {
            this.listener.onConnected();
        }
    }
}
