/*
 * Holds the count strings of one cross-reference link, each mapped by Gson from an upper-case key;
 * getCount folds the three into one value for callers that don't care which key the server filled.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CrossReferenceValues {
    @Expose
    @SerializedName("CHA_CTRL_DS_IMAGE_REFERENCE")
    private String imageReference;
    @Expose
    @SerializedName("CHA_CTRL_DS_PRDCROSSREF")
    private String prdCrossReference;
    @Expose
    @SerializedName("CHA_CTRL_DS_RANGE")
    private String rangeCount;

    public String getPrdCrossReference() {
        return prdCrossReference;
    }

    public String getImageReference() {
        return imageReference;
    }

    /**
     * The cross-reference count; an image link carries it under CHA_CTRL_DS_IMAGE_REFERENCE, a range
     * link under CHA_CTRL_DS_RANGE.
     */
    public String getCount() {
        // The first non-null field wins, in the order product, image, range: prdCrossReference
        // null, imageReference "3" and rangeCount "5" give "3", and all three null give null.
        return prdCrossReference != null ? prdCrossReference : imageReference != null ? imageReference : rangeCount;
    }

    public String getRangeCount() {
        return rangeCount;
    }
}
