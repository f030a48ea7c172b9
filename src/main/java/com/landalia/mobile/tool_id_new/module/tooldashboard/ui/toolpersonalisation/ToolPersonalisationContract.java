/*
 * Contract for the personalisation screen. The view also receives BLE callbacks, and the presenter
 * validates and updates the tool's name for a given BLE device.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCallback2;

public interface ToolPersonalisationContract {

    interface ToolPersonalisationView extends ViewContract, BleCallback2 {
        void onNameUpdated(String name);
    }

    interface ToolPersonalisationPresenter extends DataCallback {

        void setBleDevice(AbstractToolStatus bleDevice);
        void updateName(AbstractToolStatus toolStatus, String name);
        /**
         * Returns an error text, or a blank or null value when the name is valid.
         */
        String validateName(String text);
    }
}
