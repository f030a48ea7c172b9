/*
 * Paging totals of a tool list; both are Integer, so an absent key leaves null, not zero, and
 * callers must check before unboxing.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PageInfo {
    @Expose
    @SerializedName("total_pages")
    public Integer totalPages;
    @Expose
    @SerializedName("total_elements")
    public Integer totalElements;

    public Integer getTotalPages() {
        return totalPages;
    }
}
