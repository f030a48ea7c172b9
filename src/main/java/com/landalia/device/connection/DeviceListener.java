package com.landalia.device.connection;

/**
 * Listener interface for Device class.
 */
public interface DeviceListener {

  /**
   * Every registered listener gets each event that the transport reports to Device's
   * ResultCallback.
   */
  void onConnected(Device device);

  void onError(Device device, ErrorReason reason);

  void onDisconnected(Device device);
}
