/*
 * Declares the two callback surfaces of the usage-history screen. View2 covers live data,
 * Bluetooth state, tool details, the date range and string lookups, and ActivityHost adds
 * fastening status, summary, records and export sharing.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.ui.ButtonCallbacks;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerCustomTimeframe;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerDefaultTimeframe;

import java.io.File;
import java.util.Date;

public interface UsageHistoryContract {

    interface View2 {
        void startLiveData();

        void stopLiveData();

        void onBluetoothDisabled();

        void onBluetoothDenied();

        void showToolId(AbstractToolStatus toolStatus);

        void showToolDetails(ActivityTrackerCustomTimeframe result, String toolName, String serialNumber);

        void showDateRange(Date start, Date end);

        String getResourceString(String toolCode);

        String getLocalizedString(String strKey);

        boolean isLiveDataVisible();

        void retryLoading();
    }

    /**
     * Extends ButtonCallbacks, so an implementer must also supply those button methods.
     */
    interface ActivityHost extends ButtonCallbacks {
        void showFasteningStatus(int status, AbstractToolStatus toolStatus);
        void showUsageSummary(ActivityTrackerCustomTimeframe result);
        void showUsageRecords(ActivityTrackerDefaultTimeframe result);
        void shareExportFile(File exportFile);

    }
}
