/*
 * Looks up a material number asynchronously and emits its sensor type.
 */
package com.landalia.mobile.tool_id_new.feature.logsync;

import com.landalia.mobile.tool_id_new.feature.sensor.model.SensorType;

import io.reactivex.Single;

public interface MaterialApi {
   Single<SensorType> fetchMaterial(String materialNo);
}
