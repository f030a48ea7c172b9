/*
 * Gson model for a "valueID" and "value" string pair; ProactiveAlertConfig uses it for its
 * alert-request entry.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Contains value id data
 */
public class ValueIdDto {

    @Expose
    @SerializedName("valueID")
    private String valueId;

    @Expose
    @SerializedName("value")
    private String value;

    public String getValueId() {
        return valueId;
    }

    public String getValue() {
        return value;
    }
}
