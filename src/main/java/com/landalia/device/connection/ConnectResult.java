package com.landalia.device.connection;

/**
 * Connection result to tell what is happening during connection to the Device.
 */
public enum ConnectResult {
    /**
     * SUCCESS means opening has started, and the outcome arrives later through DeviceListener
     * callbacks.
     */
    SUCCESS, LISTENER_IS_NULL, DEVICE_ALREADY_CONNECTING, DEVICE_ALREADY_CONNECTED, DEVICE_NOT_CONNECTED, CONNECTION_TIMEOUT_IS_OUT_OF_RANGE, CONTEXT_IS_NULL
}
