/*
 * Wraps the type id string that the resolver produces and that the capability and sensor lookups
 * match on. DEFAULT holds only an empty Companion instance.
 */
package com.landalia.mobile.tool_id_new.feature.sensor.model;

public final class SensorType {

    private String sensorTypeId;

    public SensorType(String sensorTypeId) {
        this.sensorTypeId = sensorTypeId;
    }

    public final String getSensorTypeId() {
        return sensorTypeId;
    }

    public static final Companion DEFAULT = new Companion();
    public static final class Companion {
        private Companion() {}
    }
}
