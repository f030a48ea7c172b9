package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * "tools" holds paging totals. If it is absent from the JSON, getTools() returns null.
 */
public class ToolsContainer{
    @Expose
    @SerializedName("tools")
    public PageInfo tools;

    public PageInfo getTools() {
        return tools;
    }

    /** The paging totals of the tools, under the name the business-card repository reads. */
    public PageInfo getPageInfo() {
        return tools;
    }
}
