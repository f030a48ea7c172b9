/*
 * Callback pair told whether the device has a usable connection.
 */
package com.landalia.mobile.tool_id_new.common.network;

public interface ConnectivityListener {

    void onConnected();
    void onDisconnected();

}
