/*
 * Reactive source for log syncing: loadLogsByTool emits a tool's log rows grouped under string
 * keys, and loadSensorData emits rows of property-set values for the given query parameters.
 */
package com.landalia.mobile.tool_id_new.feature.logsync;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue;
import com.landalia.mobile.tool_id_new.feature.sensor.model.ToolUsageDataQueryParams;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface SyncRepository {
   Observable<Map<String, List<LogRow>>> loadLogsByTool(AbstractToolStatus toolStatus);

   Observable<List<List<PropSetValue>>> loadSensorData(ToolUsageDataQueryParams queryParams);

}
