/*
 * Converts log rows, together with a capability id and a sensor id, into one JSON string.
 */
package com.landalia.mobile.tool_id_new.feature.logsync;

import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow;

import java.util.List;

public interface LogJsonConverter {
   String toJson(List<LogRow> logsList, String capabilityAlternateId, String sensorAlternateId);
}
