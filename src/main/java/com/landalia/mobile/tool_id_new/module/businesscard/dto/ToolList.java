/*
 * Holds the "tools" array of Tool entries; the list is null when the key is absent from the body.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToolList {

    @SerializedName("tools")
    @Expose
    private List<Tool> tools;

    public List<Tool> getTools() {
        return tools;
    }
}
