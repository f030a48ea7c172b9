/*
 * One repair line of a repair order: the tool, the customer's problem, pickup, quotation and
 * carrier details, all sent as JSON under snake_case keys. RepairOrderRequest holds these in an
 * array, so one order can carry several items. Values come in only through setters, and nothing
 * here checks, derives or links them.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepairItem {

    @Expose
    @SerializedName("repair_type")
    private String repairType;

    /**
     * A primitive boolean, like loanTool, quotationRequired and fleetmanagementToolReturn, so it
     * is false until set and is always written to the JSON, whereas the String fields are left out
     * while null.
     */
    @Expose
    @SerializedName("tool_box")
    private boolean toolBox;

    /**
     * Kept as text rather than a number, so whatever string the caller passes goes out unchanged;
     * no range or digit rule is applied here.
     */
    @Expose
    @SerializedName("number_batteries")
    private String numberBatteries;

    /**
     * A plain string whose date format is whatever the caller writes, since this class does no
     * parsing or checking.
     */
    @Expose
    @SerializedName("requested_pick_up_date")
    private String requestedPickUpDate;

    @Expose
    @SerializedName("tool_equipment_number")
    private String toolEquipmentNumber;

    @Expose
    @SerializedName("customer_problem_description")
    private String customerProblemDescription;

    @Expose
    @SerializedName("po_number")
    private String poNumber;

    @Expose
    @SerializedName("loan_tool")
    private boolean loanTool;

    @Expose
    @SerializedName("littra_number")
    private String littraNumber;

    @Expose
    @SerializedName("employee_number")
    private String employeeNumber;

    @Expose
    @SerializedName("quotation_required")
    private boolean quotationRequired;

    /**
     * Sent as text next to currency; the class does not tie it to quotationRequired, so both are
     * written whatever that flag holds.
     */
    @Expose
    @SerializedName("quotation_limit")
    private String quotationLimit;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("fleetmanagement_tool_return")
    private boolean fleetmanagementToolReturn;

    @Expose
    @SerializedName("carrier_instruction_outbound")
    private String carrierInstructionOutbound;

    @Expose
    @SerializedName("carrier_instruction_inbound")
    private String carrierInstructionInbound;

    public void setRepairType(String repairType) {
        this.repairType = repairType;
    }

    public void setToolBox(boolean toolBox) {
        this.toolBox = toolBox;
    }

    public void setNumberBatteries(String numberBatteries) {
        this.numberBatteries = numberBatteries;
    }

    public void setRequestedPickUpDate(String requestedPickUpDate) {
        this.requestedPickUpDate = requestedPickUpDate;
    }

    public void setToolEquipmentNumber(String toolEquipmentNumber) {
        this.toolEquipmentNumber = toolEquipmentNumber;
    }

    public void setCustomerProblemDescription(String customerProblemDescription) {
        this.customerProblemDescription = customerProblemDescription;
    }

    public void setPoNumber(String poNumber) {
        this.poNumber = poNumber;
    }

    public void setLoanTool(boolean loanTool) {
        this.loanTool = loanTool;
    }

    public void setLittraNumber(String littraNumber) {
        this.littraNumber = littraNumber;
    }

    public void setEmployeeNumber(String employeeNumber) {
        this.employeeNumber = employeeNumber;
    }

    public void setQuotationRequired(boolean quotationRequired) {
        this.quotationRequired = quotationRequired;
    }

    public void setQuotationLimit(String quotationLimit) {
        this.quotationLimit = quotationLimit;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setFleetmanagementToolReturn(boolean fleetmanagementToolReturn) {
        this.fleetmanagementToolReturn = fleetmanagementToolReturn;
    }

    public void setCarrierInstructionOutbound(String carrierInstructionOutbound) {
        this.carrierInstructionOutbound = carrierInstructionOutbound;
    }

    public void setCarrierInstructionInbound(String carrierInstructionInbound) {
        this.carrierInstructionInbound = carrierInstructionInbound;
    }
}
