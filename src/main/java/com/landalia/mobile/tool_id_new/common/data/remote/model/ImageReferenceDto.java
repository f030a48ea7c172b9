/*
 * Gson model for one image-reference string read from "CHA_CTRL_DS_IMAGE_REFERENCE"; the class
 * exposes no getter for it.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageReferenceDto {

    @Expose
    @SerializedName("CHA_CTRL_DS_IMAGE_REFERENCE")
    private String imageReference;
}
