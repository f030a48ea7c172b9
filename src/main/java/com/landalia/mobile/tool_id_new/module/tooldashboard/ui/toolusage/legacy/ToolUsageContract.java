/*
 * Groups the two interfaces that connect the tool usage screen with its presenter. The presenter
 * pushes a BLE tool status, a fastening count, a percentage and a finished ToolUsageInfo to the
 * screen. The screen calls loadData, awaitResult, pause, the two state callbacks and the demo-mode
 * switches on the presenter.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy;

import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;

public class ToolUsageContract {

    /**
     * The usage screen, as the presenter sees it.
     */
    public interface ToolUsageListener extends ViewContract {
        void setBleTool(AbstractToolStatus abstractToolStatus);

        void showFasteningCount(int i);

        void showPercentage(int i);

        void showToolUsage(ToolUsageInfo toolUsageInfo);
    }

    /**
     * The usage presenter, as the screen calls it.
     */
    public interface ToolUsageView {
        void loadData();

        void awaitResult();

        void pause();

        void onStateOne();

        void onStateThree();

        void setBleDevice(AbstractToolStatus abstractToolStatus);

        void activateDemoMode(AbstractToolStatus abstractToolStatus);

        void deactivateDemoMode(AbstractToolStatus abstractToolStatus);
    }
}
