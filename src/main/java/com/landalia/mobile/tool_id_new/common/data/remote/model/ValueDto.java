/*
 * Gson model for a single string read from the "value" key and returned unchanged by getValue.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ValueDto {

    @Expose
    @SerializedName("value")
    private String value;

    public String getValue() {
        return value;
    }
}
