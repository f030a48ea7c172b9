/*
 * Holds one tool usage message as an immutable value that Gson can write as JSON under the keys
 * sensorAlternateId, capabilityAlternateId and measures. The constructor rejects null arguments.
 * equals, hashCode and toString all use the same three fields, so two bodies with equal ids and
 * equal measure rows compare equal and hash alike.
 */
package com.landalia.mobile.tool_id_new.feature.toolusage.message;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class ToolUsageMessageBody {

    @SerializedName("sensorAlternateId")
    private final String sensorAlternateId;

    @SerializedName("capabilityAlternateId")
    private final String capabilityAlternateId;

    /**
     * Each inner list is one row of measure values of any type, and Gson writes the whole field as
     * a JSON array of arrays.
     */
    @SerializedName("measures")
    private final List<List<Object>> measures;

    public ToolUsageMessageBody(
            String sensorAlternateId,
            String capabilityAlternateId,
            List<? extends List<? extends Object>> measures
    ) {
        Intrinsics.checkNotNullParameter(sensorAlternateId, "sensorAlternateId");
        Intrinsics.checkNotNullParameter(capabilityAlternateId, "capabilityAlternateId");
        Intrinsics.checkNotNullParameter(measures, "measures");
        this.sensorAlternateId = sensorAlternateId;
        this.capabilityAlternateId = capabilityAlternateId;
        // The unchecked cast keeps the caller's list itself, not a copy, so later changes to that
        // list show up in this body and in its equals and hashCode.
        this.measures = (List<List<Object>>) (List) measures;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ToolUsageMessageBody)) {
            return false;
        }
        final ToolUsageMessageBody that = (ToolUsageMessageBody) other;
        if (!Intrinsics.areEqual(sensorAlternateId, that.sensorAlternateId)) {
            return false;
        }
        if (!Intrinsics.areEqual(capabilityAlternateId, that.capabilityAlternateId)) {
            return false;
        }
        if (!Intrinsics.areEqual(measures, that.measures)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = sensorAlternateId.hashCode();
        result = 31 * result + capabilityAlternateId.hashCode();
        result = 31 * result + measures.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ToolUsageMessageBody(" +
                "sensorAlternateId=" + sensorAlternateId +
                ", capabilityAlternateId=" + capabilityAlternateId +
                ", measures=" + measures +
                ")";
    }

}
