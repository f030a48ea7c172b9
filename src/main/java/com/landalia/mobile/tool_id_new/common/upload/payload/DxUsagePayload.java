/*
 * Wraps one DxUsageMeasure for a Dx tool in the dxusage envelope, serializes it with Gson, and
 * derives the topic from the tool id.
 */
package com.landalia.mobile.tool_id_new.common.upload.payload;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolDxStatus;

public class DxUsagePayload implements UploadPayload {
    @SerializedName("capabilityAlternateId")
    private final String capabilityId;

    @SerializedName("measures")
    private DxUsageMeasure[] measures;

    @SerializedName("sensorAlternateId")
    private String sensorId;

    public DxUsagePayload(ToolDxStatus toolStatus) {
        this.capabilityId = "dxusage";
        // Rejects null before any getter runs; MeasureReporter only reaches here after checking
        // the tool id.
        if (toolStatus == null) {
            throw new IllegalArgumentException();
        }
        measures = new DxUsageMeasure[] {new DxUsageMeasure(toolStatus)};
        sensorId = toolStatus.getToolId();
    }

    @Override
    public String toJson() {
        return new Gson().toJson(this);
    }

    @Override
    public String getUploadPath() {
        // For example, tool id "D4" gives "measures/D4", the same topic pattern every payload
        // uses.
        return "measures/"+sensorId;
    }
}
