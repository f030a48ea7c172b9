/*
 * Declares the reactive tool-search queries: two lookups that yield a map of DeviceMarker values,
 * chosen either by key-value params or by an id array, plus a LogRow listing and a summary string,
 * both driven by HiDaMoGroupResourceQueryParams.
 */
package com.landalia.mobile.tool_id_new.feature.toolsearch;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.feature.ble.command.HiDaMoGroupResourceQueryParams;
import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface ToolDataSource {

    Observable<Map<String, DeviceMarker>> fetchByParams(AbstractToolStatus rawToolStatus, Map<String, String> params);

    Observable<Map<String, DeviceMarker>> fetchByIds(AbstractToolStatus rawToolStatus, String[] ids);

    Observable<List<LogRow>> listTools(HiDaMoGroupResourceQueryParams queryParams);

    Observable<String> fetchSummary(HiDaMoGroupResourceQueryParams queryParams);
}
