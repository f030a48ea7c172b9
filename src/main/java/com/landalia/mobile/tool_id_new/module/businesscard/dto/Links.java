/*
 * Gson model of a "_links" object: the self link, an expand-response block typed as ContactLinks
 * and an untyped list of related partners. None of them has a getter.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.contact.repository.model2.ContactLinks;

public class Links {

    @SerializedName("self")
    @Expose
    private Link self;

    @SerializedName("expandResponse")
    @Expose
    private ContactLinks expandResponse;

    @SerializedName("related_business_partners")
    @Expose
    private List<Object> relatedBusinessPartners = null;
}
