/*
 * Gson model of a "_links" object with a self link and an untyped related-partner list. It has no
 * accessors, so these values are only held after deserialization.
 */
package com.landalia.mobile.tool_id_new.common.contacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Links {
    @SerializedName("self")
    @Expose
    private SelfLink self;
    @SerializedName("related_business_partners")
    @Expose
    private List<Object> relatedBusinessPartners;
}
