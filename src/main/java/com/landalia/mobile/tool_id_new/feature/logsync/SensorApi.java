/*
 * Returns the property sets for a sensor type synchronously, unlike the Single-based lookups
 * beside it.
 */
package com.landalia.mobile.tool_id_new.feature.logsync;

import com.landalia.mobile.tool_id_new.feature.sensor.model.PropertySet;
import com.landalia.mobile.tool_id_new.feature.sensor.model.SensorType;

public interface SensorApi {
   PropertySet[] fetchSensors(SensorType sensorType);
}
