/*
 * Gson wrapper for the "_embedded" object of a paged response, holding the business partner list;
 * the list is null when the key is missing.
 */
package com.landalia.mobile.tool_id_new.common.contacts.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Embedded {

    @SerializedName("business_partners")
    @Expose
    private List<BusinessPartner> businessPartners;

    public List<BusinessPartner> getBusinessPartners() {
        return businessPartners;
    }

}
