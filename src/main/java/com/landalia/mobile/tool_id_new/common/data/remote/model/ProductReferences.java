/*
 * Gson model for a product's references: classification links under the key with spaces, "Default
 * Classification Product Link Type", and still-life image targets. getClassificationLinks and
 * getTargets return the same list; the image list has no getter.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProductReferences {

    @Expose
    @SerializedName("Default Classification Product Link Type")
    private List<TargetValuesDto> classificationLinks;

    @Expose
    @SerializedName("REF_IMG_STILL_LIFE")
    private List<ImageTargetDto> stillLifeImages;

    public List<TargetValuesDto> getClassificationLinks() {
        return classificationLinks;
    }

    public List<TargetValuesDto> getTargets() {
        return classificationLinks;
    }

}
