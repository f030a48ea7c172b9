package com.landalia.mobile.tool_id_new.common.error;

/**
 * A Bluetooth command failed. The first argument names where it failed (a device address or a
 * source such as "HIDAMO" or "FIND_ME"), the second the error code.
 */
public class BleConnectException extends RuntimeException {

    private final String deviceAddress;

    public BleConnectException(String deviceAddress, String errorCode) {
        super(deviceAddress + ": " + errorCode);
        this.deviceAddress = deviceAddress;
    }

    public String getDeviceAddress() {
        return deviceAddress;
    }
}
