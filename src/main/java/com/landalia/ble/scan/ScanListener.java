/*
 * Clients receive onScanStarted, then any number of onDeviceFound calls, then one onScanStopped.
 */
package com.landalia.ble.scan;

import com.landalia.device.connection.Device;

public interface ScanListener {
    abstract void onScanStarted();
    abstract void onDeviceFound(Device device);
    abstract void onScanStopped(ScanStopReason reason);
}
