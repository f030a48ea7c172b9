/*
 * Supplies tool lists as an Observable for a device status, a key string and a command request;
 * ToolDataRepository consumes it and ToolPollingLoader implements it.
 */
package com.landalia.mobile.tool_id_new.feature.toolsearch;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.feature.ble.command.BleCommandAttributes;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import io.reactivex.Observable;

import java.util.List;

public interface ToolLoader {

	Observable<List<ToolInfo>> loadTools(AbstractToolStatus rawToolStatus, String hidamoUuid, BleCommandAttributes request);
}
