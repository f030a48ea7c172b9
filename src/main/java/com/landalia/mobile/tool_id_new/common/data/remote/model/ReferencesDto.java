/*
 * Gson model holding only the still-life image target list under "REF_IMG_STILL_LIFE", with no
 * getter.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferencesDto {

    @Expose
    @SerializedName("REF_IMG_STILL_LIFE")
    private List<ImageTargetDto> stillLifeImages;

}
