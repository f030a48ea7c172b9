package com.landalia.mobile.tool_id_new.common.error;

import com.landalia.ble.scan.ScanStopReason;

/** The Bluetooth scan ended before a tool was found; the reason is null when none was given. */
public class ScanStoppedException extends RuntimeException {

    private final ScanStopReason scanResult;

    public ScanStoppedException() {
        this(null);
    }

    public ScanStoppedException(ScanStopReason scanResult) {
        super("Scan stopped: " + scanResult);
        this.scanResult = scanResult;
    }

    public ScanStopReason getScanResult() {
        return scanResult;
    }
}
