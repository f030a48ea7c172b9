/*
 * Wraps one BxUsageMeasure for a Bx tool in the bxusage envelope, serializes it with Gson, and
 * names the topic to publish it on.
 */
package com.landalia.mobile.tool_id_new.common.upload.payload;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolBxStatus;

public class BxUsagePayload implements UploadPayload {
    @SerializedName("capabilityAlternateId")
    private final String capabilityId;

    @SerializedName("measures")
    private BxUsageMeasure[] measures;

    @SerializedName("sensorAlternateId")
    private String sensorId;

    public BxUsagePayload(ToolBxStatus toolStatus) {
        this.capabilityId = "bxusage";
        this.measures = new BxUsageMeasure[] {new BxUsageMeasure(toolStatus)};
        // The tool id serves as both the sensor id and the topic suffix; for example, tool "B7"
        // publishes to "measures/B7".
        this.sensorId = toolStatus.getToolId();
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
