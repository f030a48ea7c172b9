/*
 * Reason passed to ScanListener.onScanStopped when a running scan ends.
 */
package com.landalia.ble.scan;

public enum ScanStopReason {
    TIMEOUT,
    USER_STOPPED,
    BLUETOOTH_WAS_DISABLED,
    LOCATION_SERVICES_WAS_DISABLED,
    INTERNAL_ERROR
}
