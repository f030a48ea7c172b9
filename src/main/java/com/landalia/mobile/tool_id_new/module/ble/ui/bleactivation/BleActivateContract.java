/*
 * Defines the callbacks the activation presenter uses to tell the screen that a tool was activated
 * or which step to show next.
 */
package com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation;

import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;

public interface BleActivateContract {

    interface BleActivateView extends ViewContract {

        void onToolActivated(AbstractToolStatus toolStatus);
        void onStepRequested(int step);

    }

}
