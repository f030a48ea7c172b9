/*
 * One page of the contact search: links, the embedded partner list and the paging numbers, of
 * which only the partner list and the total page count have getters.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactPage {

    @SerializedName("_links")
    @Expose
    private Links links;

    @SerializedName("_embedded")
    @Expose
    private BusinessPartnerList embedded;

    @SerializedName("page_size")
    @Expose
    private Integer pageSize;

    @SerializedName("page")
    @Expose
    private Integer page;

    @SerializedName("total_pages")
    @Expose
    private Integer totalPages;

    @SerializedName("total_elements")
    @Expose
    private Integer totalElements;

    public BusinessPartnerList getEmbedded() {
        return embedded;
    }

    /**
     * Null if "total_pages" is missing, so a caller that loops until this count must check for
     * null before unboxing.
     */
    public Integer getTotalPages() {
        return totalPages;
    }
}
