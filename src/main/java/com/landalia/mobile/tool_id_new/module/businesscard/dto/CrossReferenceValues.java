package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Both references stay raw strings. A missing key makes its getter return null.
 */
public class CrossReferenceValues {
    @Expose
    @SerializedName("CHA_CTRL_DS_IMAGE_REFERENCE")
    private String imageReference;
    @Expose
    @SerializedName("CHA_CTRL_DS_PRDCROSSREF")
    private String prdCrossReference;

    public String getPrdCrossReference() {
        return prdCrossReference;
    }

    public String getImageReference() {
        return imageReference;
    }
}
