/*
 * Callbacks a connection uses to report connect, disconnect and typed errors.
 */
package com.landalia.connection;

import com.landalia.connection.gatt.GattErrorType;

public interface ConnectionListener {
    void onConnected();
    void onDisconnected();
    void onError(GattErrorType error);
}
