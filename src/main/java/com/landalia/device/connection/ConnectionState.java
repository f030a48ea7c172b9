package com.landalia.device.connection;

/**
 * This is read from the Connection, and Device refuses commands unless it is CONNECTED.
 */
public enum ConnectionState {
  DISCONNECTED, CONNECTING, CONNECTED,
  /**
   * Waiting for the connection to close.
   */
  DISCONNECTING,
}
