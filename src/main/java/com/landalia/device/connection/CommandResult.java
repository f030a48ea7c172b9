package com.landalia.device.connection;

/**
 * Result values for sending commands to Device.
 */
public enum CommandResult {
    /**
     * SUCCESS from Device only means the request was handed to the transport. It does not mean it
     * was answered.
     */
    SUCCESS, LISTENER_IS_NULL, DEVICE_NOT_CONNECTED, TIMEOUT_IS_OUT_OF_RANGE, COMMAND_NOT_SUPPORTED
}
