package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;

/**
 * This holds two callback contracts. ToolUsageListener receives finished ToolUsageInfo and counts.
 * ToolUsageView receives raw status objects plus loading and connection signals.
 */
public class ToolUsageContract {

    public interface ToolUsageListener extends ViewContract {
        void showErrorDialog(AbstractToolStatus abstractToolStatus);

        void showFasteningCount(int i);

        void showPercentage(int i);

        void showToolUsage(ToolUsageInfo toolUsageInfo);
    }

    public interface ToolUsageView extends DataCallback {
        void showConnectionError();

        void showLoading();

        void hideLoading();

        void showToolDetails(AbstractToolStatus abstractToolStatus);

        void showToolInfo(AbstractToolStatus abstractToolStatus);

        void showToolSummary(AbstractToolStatus abstractToolStatus);
    }
}
