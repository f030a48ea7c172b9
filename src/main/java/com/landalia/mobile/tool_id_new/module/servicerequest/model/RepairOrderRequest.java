/*
 * Top-level repair order body: one PackageInfo block plus arrays of business partners and repair
 * items, each under its own key. The setters store the array references as given, and Gson's
 * default settings leave out any array still null.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepairOrderRequest {

    @Expose
    @SerializedName("post_repair_order_basic_attributes")
    private PackageInfo basicAttributes;

    @Expose
    @SerializedName("post_repair_order_business_partners")
    private BusinessPartner[] businessPartners;

    @Expose
    @SerializedName("post_repair_order_repair_items")
    private RepairItem[] repairItems;

    public void setBasicAttributes(PackageInfo basicAttributes) {
        this.basicAttributes = basicAttributes;
    }

    public void setBusinessPartners(BusinessPartner[] businessPartners) {
        this.businessPartners = businessPartners;
    }

    public void setRepairItems(RepairItem[] repairItems) {
        this.repairItems = repairItems;
    }

}
