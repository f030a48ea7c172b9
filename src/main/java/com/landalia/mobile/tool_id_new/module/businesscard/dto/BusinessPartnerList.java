/*
 * Holds the "business_partners" array that ContactPage reads from its "_embedded" key; the list is
 * null if the array is absent.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BusinessPartnerList {

    @SerializedName("business_partners")
    @Expose
    private List<BusinessPartner> businessPartners;

    public List<BusinessPartner> getBusinessPartners() {
        return businessPartners;
    }

}
