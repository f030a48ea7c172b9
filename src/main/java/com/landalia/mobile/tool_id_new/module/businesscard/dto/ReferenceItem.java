package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One referenced target. getValues() returns null when the item has no "values" object.
 */
public class ReferenceItem {
    @Expose
    @SerializedName("targetID")
    private String targetId;
    @Expose
    @SerializedName("values")
    private CrossReferenceValues values;

    public String getTargetId() {
        return targetId;
    }

    public CrossReferenceValues getValues() {
        return values;
    }

    /** The target id is the referenced item's code. */
    public String getCode() {
        return targetId;
    }

    /** The "values" object carries the counts of the reference. */
    public CrossReferenceValues getAvailability() {
        return values;
    }
}
