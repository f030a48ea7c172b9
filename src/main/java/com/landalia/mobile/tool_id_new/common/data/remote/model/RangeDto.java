/*
 * Gson model for one range string read from "CHA_CTRL_DS_RANGE"; getRange and getValue both return
 * it unchanged.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RangeDto {

    @Expose
    @SerializedName("CHA_CTRL_DS_RANGE")
    private String range;

    public String getRange() {
        return range;
    }

    public String getValue() {
        return range;
    }
}
