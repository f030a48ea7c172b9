package com.landalia.mobile.tool_id_new.feature.logsync;

import com.landalia.mobile.tool_id_new.feature.sensor.model.SensorType;

import io.a.p;

public interface MaterialApi {
   /**
    * Resolves a material number to its sensor type, delivered through p.
    */
   p<SensorType> fetchMaterial(String materialNo);
}
