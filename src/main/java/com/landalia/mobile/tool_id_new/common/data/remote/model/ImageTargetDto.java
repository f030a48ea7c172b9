/*
 * Gson model that pairs a "targetID" string with a nested image reference under "values"; neither
 * field has a getter in this class.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ImageTargetDto {

    @Expose
    @SerializedName("targetID")
    private String targetId;

    @Expose
    @SerializedName("values")
    private ImageReferenceDto values;

}
