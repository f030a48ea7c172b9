/*
 * Gson model of one business partner entry: its basic contact attributes, its process flags, its
 * links and an untyped list, of which only the first two have getters.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessPartner {

    @SerializedName("basic_attributes")
    @Expose
    private Contact basicAttributes;

    @SerializedName("process_related_information")
    @Expose
    private ContactFlags processInfo;

    @SerializedName("_links")
    @Expose
    private Links links;

    /**
     * Declared as List<Object>, so Gson builds its elements as generic JSON values; the field
     * stays null when the key is absent.
     */
    @SerializedName("ccms_only_data")
    @Expose
    private List<Object> ccmsOnlyData = null;

    public Contact getBasicAttributes() {
        return basicAttributes;
    }

    public ContactFlags getProcessInfo() {
        return processInfo;
    }
}
