/*
 * Gson model that holds one long-description string read from the "CHA_LONG_DESCRIPTION" key.
 * getLongDescription and getText both return that same field.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DescriptionDto {

    @Expose
    @SerializedName("CHA_LONG_DESCRIPTION")
    private String longDescription;

    public String getLongDescription() {
        return longDescription;
    }

    public String getText() {
        return longDescription;
    }
}
