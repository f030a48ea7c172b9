/*
 * Abstracts loading a tool's usage history as a stream of per-day activity nodes, and turning a
 * stored date string into a Date.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerNode;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public interface UsageHistoryPresenter {

    Observable<List<ActivityTrackerNode>> loadUsageHistory(AbstractToolStatus toolStatus, String serialNumber);

    Date parseDate(String lastActivityDate);
}
