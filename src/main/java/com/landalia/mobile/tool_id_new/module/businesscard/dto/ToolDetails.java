/*
 * Gson model of a tool's contract and usage details. Its fields are public, so callers can read
 * them directly or through the four getters for organizational reference, inventory key, and
 * contract start and end dates.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToolDetails {

    @SerializedName("organizational_reference")
    @Expose
    public String organizationalReference;

    @SerializedName("inventory_key")
    @Expose
    public String inventoryKey;

    /**
     * The master and sub contract numbers are boxed Integers and stay null when absent, while the
     * other contract numbers further down are strings.
     */
    @SerializedName("fm_master_contract_number")
    @Expose
    public Integer fmMasterContractNumber;

    @SerializedName("fm_sub_contract_number")
    @Expose
    public Integer fmSubContractNumber;

    @SerializedName("fm_contract_type")
    @Expose
    public String fmContractType;

    /**
     * Dates and usage times stay as the server's strings; no parsing or time zone handling happens
     * here.
     */
    @SerializedName("fm_contract_start_date")
    @Expose
    public String fmContractStartDate;

    @SerializedName("fm_contract_end_date")
    @Expose
    public String fmContractEndDate;

    @SerializedName("fm_contract_ldets_position_number")
    @Expose
    public String fmContractLdetsPositionNumber;


    @SerializedName("total_usage_time")
    @Expose
    public String totalUsageTime;

    @SerializedName("total_fm_monthly_fee")
    @Expose
    public String totalFmMonthlyFee;

    /**
     * Gson maps by field, not by getter, so these is-prefixed public Boolean fields are read from
     * the JSON keys named above and may be null.
     */
    @SerializedName("is_load_tool_option_available")
    @Expose
    public Boolean isLoadToolOptionAvailable;

    @SerializedName("is_rental_tool_option_available")
    @Expose
    public Boolean isRentalToolOptionAvailable;

    @SerializedName("fm_exchange_status")
    @Expose
    public String fmExchangeStatus;

    @SerializedName("fm_fup_contract_number")
    @Expose
    public String fmFupContractNumber;

    @SerializedName("fm_fup_contract_position_number")
    @Expose
    public String fmFupContractPositionNumber;


    @SerializedName("fm_repl_contract_number")
    @Expose
    public String fmReplContractNumber;

    @SerializedName("fm_repl_contract_position_number")
    @Expose
    public String fmReplContractPositionNumber;


    @SerializedName("current_usage_time")
    @Expose
    public String currentUsageTime;

    /**
     * The extension count arrives as a string, so numeric use needs Integer.parseInt, which throws
     * NumberFormatException on non-digit text.
     */
    @SerializedName("number_of_contract_extension")
    @Expose
    public String numberOfContractExtension;

    @SerializedName("line_type")
    @Expose
    public String lineType;

    public String getOrganizationalReference() {
        return organizationalReference;
    }

    public String getInventoryKey() {
        return inventoryKey;
    }

    public String getFmContractStartDate() {
        return fmContractStartDate;
    }

    public String getFmContractEndDate() {
        return fmContractEndDate;
    }
}
