/*
 * Mutable holder for an activity report: the sensor id, the ToolInfo readings, and a type string
 * that MeasureReporter.reportActivity uses to pick the payload class.
 */
package com.landalia.mobile.tool_id_new.common.upload.payload;

import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

public class ActivityRecord {
    private String sensorId;
    private ToolInfo[] measures;
    private String activityType;

    public ActivityRecord() {

    }

    public String getSensorId() {
        return sensorId;
    }

    public void setSensorId(String sensorId) {
        this.sensorId = sensorId;
    }

    public ToolInfo[] getMeasures() {
        return measures;
    }

    /**
     * Stores the caller's array itself, not a copy, so later edits to it show up when the payload
     * is built.
     */
    public void setMeasures(ToolInfo[] measures) {
        this.measures = measures;
    }

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }
}
