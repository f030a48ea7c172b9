/*
 * Builds the dxactivity upload from an ActivityRecord. Its measures become DxActivityMeasure
 * entries, and its sensor id fills both the JSON sensor field and the topic.
 */
package com.landalia.mobile.tool_id_new.common.upload.payload;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class DxActivityPayload implements UploadPayload {

    @SerializedName("capabilityAlternateId")
    private final String capabilityId;

    @SerializedName("measures")
    private DxActivityMeasure[] measures;

    @SerializedName("sensorAlternateId")
    private String sensorId;

    public DxActivityPayload(ActivityRecord activityRecord) {
        this.capabilityId = "dxactivity";

        // A null record throws here rather than failing inside getMeasures.
        if (activityRecord == null) {
            throw new IllegalArgumentException();
        }

        // Readings that fail to convert are dropped, so the measures array can be shorter than the
        // record's, or empty.
        this.measures = new DxActivityMeasure().fromFeatureArray(activityRecord.getMeasures());
        this.sensorId = activityRecord.getSensorId();
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public String getUploadPath() {
        return "measures/"+sensorId;
    }
}
