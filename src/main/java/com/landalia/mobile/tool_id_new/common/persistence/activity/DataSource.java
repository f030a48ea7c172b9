/*
 * Contract for saving and loading a tool's activity entries by tool id and date range, reading its
 * last sync date, and checking for entries since a date.
 */
package com.landalia.mobile.tool_id_new.common.persistence.activity;

import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

public interface DataSource {
    boolean saveEntries(String toolId, List<ToolInfo> entries);

    Observable<List<ToolInfo>> loadEntries(String toolId, Date startDate, Date endDate);

    Date getLastSyncDate(String toolId);

    boolean hasEntriesSince(String toolId, Date date);
}
