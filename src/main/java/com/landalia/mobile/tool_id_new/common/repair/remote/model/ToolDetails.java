/*
 * Gson model for the tool-related attributes of a repair order: identifiers, shipping flags, fault
 * description, repair option, cost limit and damage code.
 */
package com.landalia.mobile.tool_id_new.common.repair.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ToolDetails {

    @Expose
    @SerializedName("equipment_number")
    private String equipmentNumber;

    @Expose
    @SerializedName("material_number")
    private String materialNumber;

    @Expose
    @SerializedName("serial_number")
    private String serialNumber;

    /**
     * Boxed Boolean flags, so an absent key stays null, which is distinct from false.
     */
    @Expose
    @SerializedName("is_tool_sent_with_case")
    private Boolean toolSentWithCase;

    @Expose
    @SerializedName("is_packaging_material_required")
    private Boolean packagingMaterialRequired;

    @Expose
    @SerializedName("is_dangerous_good_pickup_required")
    private Boolean dangerousGoodPickupRequired;

    @Expose
    @SerializedName("is_loan_tool_requested")
    private Boolean loanToolRequested;

    @Expose
    @SerializedName("tool_fault_description")
    private String faultDescription;

    @Expose
    @SerializedName("repair_option")
    private String repairOption;

    /**
     * The cost limit and its currency are separate raw strings, with no numeric parsing here.
     */
    @Expose
    @SerializedName("repair_cost_limit")
    private String repairCostLimit;

    @Expose
    @SerializedName("repair_cost_limit_currency")
    private String repairCostLimitCurrency;

    @Expose
    @SerializedName("damage_code")
    private String damageCode;

}
