/*
 * Common contract for sources that build ToolInfo tracker reports for a given device type.
 */
package com.landalia.mobile.tool_id_new.common.tracker.report;

import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import java.util.List;

public interface TrackerSource {
    List<ToolInfo> buildReports(String deviceType);
}
