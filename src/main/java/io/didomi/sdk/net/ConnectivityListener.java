/*
 * Callback contract invoked when the device gains a network connection.
 */
package io.didomi.sdk.net;

public interface ConnectivityListener {
    void onConnected();
}
