package com.landalia.mobile.tool_id_new.module.landing.ui.task;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

/**
 * Contract between the task list screen and its presenter.
 */
public interface TaskContract {

    interface TaskView extends ViewContract {
        /**
         * @param serialNumber The selected item serial number
         * @param materialNumber The selected item material number
         */
        void openTool(String materialNumber, String serialNumber);

        /**
         * Receives the loaded tasks already partitioned into groups.
         */
        void showTasks(ToolGroups tasks);
    }

    /**
     * The presenter is also a DataCallback, so data-load events drive it.
     */
    interface TaskPresenter extends DataCallback {
        /**
         * @return true when the user is logged in, false otherwise
         */
        boolean isAvailable();
    }
}
