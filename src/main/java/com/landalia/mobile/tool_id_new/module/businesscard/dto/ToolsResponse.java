/*
 * One page of tool results: the embedded ToolList, the sort mode, page size, page number, element
 * total and a totals wrapper. Total pages are reached through
 * getTotalObjects().getTools().getTotalPages(), and every step may be null when the server omits
 * that object.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

public class ToolsResponse {
    @Expose
    @SerializedName("_links")
    private SelfLink links;
    @Expose
    @SerializedName("_embedded")
    private ToolList embedded;
    @Expose
    @SerializedName("sort_mode")
    private String sortMode;
    @Expose
    @SerializedName("page_size")
    private Integer pageSize;
    @Expose
    @SerializedName("page")
    private Integer page;
    @Expose
    @SerializedName("total_elements")
    private Integer totalElements;
    @Expose
    @SerializedName("total_objects")
    private ToolsContainer totalObjects;

    public ToolList getEmbedded() {
        return embedded;
    }

    public ToolsContainer getTotalObjects() {
        return totalObjects;
    }
}
