/*
 * Groups the dashboard's view contracts; ConnectionErrorListener adds onConnectionError(int) to
 * ViewContract.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui;

import com.landalia.mobile.tool_id_new.base.ViewContract;

public interface ToolDashboardContract {

    interface ConnectionErrorListener extends ViewContract {

        void onConnectionError(int code);

    }

}
