/*
 * Fetches the capabilities defined for a sensor type asynchronously, emitting them as one array or
 * an error.
 */
package com.landalia.mobile.tool_id_new.feature.logsync;

import com.landalia.mobile.tool_id_new.feature.sensor.model.Capability;
import com.landalia.mobile.tool_id_new.feature.sensor.model.SensorType;

import io.reactivex.Single;

public interface CapabilityApi {
   Single<Capability[]> fetchCapabilities(SensorType sensorType);
}
