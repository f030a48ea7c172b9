package com.landalia.mobile.tool_id_new.common.ui.ble;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;

/**
 * Receives BLE state changes, found devices and errors.
 */
public interface BleCallback {

    /**
     * These are the integer states BleCompositeView maps onto its on and off views.
     */
    void onBleState(int state);

    void onDevice(AbstractToolStatus device);

    void onError(int error);

}
