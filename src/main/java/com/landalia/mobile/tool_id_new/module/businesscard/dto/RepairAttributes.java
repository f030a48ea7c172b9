/*
 * Repair history block of a tool as the server sends it. The dates and the cost stay unparsed
 * Strings, so their format is whatever arrives. Only the repair count is numeric.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepairAttributes {
    @Expose
    @SerializedName("last_service_date")
    private String lastServiceDate;
    /**
     * Integer rather than int, so a missing total stays null instead of becoming 0.
     */
    @Expose
    @SerializedName("total_number_of_repairs")
    private Integer totalNumberOfRepairs;
    @Expose
    @SerializedName("lts_no_cost_repair_expiry_date")
    private String ltsNoCostRepairExpiryDate;
    @Expose
    @SerializedName("lts_repair_expiry_date")
    private String ltsRepairExpiryDate;
    @Expose
    @SerializedName("total_repair_cost")
    private String totalRepairCost;

    public String getLastServiceDate() {
        return lastServiceDate;
    }

    public Integer getTotalNumberOfRepairs() {
        return totalNumberOfRepairs;
    }

    public String getLtsNoCostRepairExpiryDate() {
        return ltsNoCostRepairExpiryDate;
    }

    public String getTotalRepairCost() {
        return totalRepairCost;
    }

    public String getLtsRepairExpiryDate() {
        return ltsRepairExpiryDate;
    }
}
