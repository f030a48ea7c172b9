/*
 * Gson model for one classification link: a "targetID" string and a RangeDto under "values".
 * getValues and getQuantity return the same RangeDto, and targetId has no getter.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TargetValuesDto {

    @Expose
    @SerializedName("targetID")
    private String targetId;

    @Expose
    @SerializedName("values")
    private RangeDto values;

    public RangeDto getValues() {
        return values;
    }

    /**
     * The link's range value, read as a quantity.
     */
    public RangeDto getQuantity() {
        return values;
    }

}
