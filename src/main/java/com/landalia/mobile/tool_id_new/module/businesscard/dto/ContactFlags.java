/*
 * Gson model of a contact's process flags, each a boxed Boolean read from its own JSON key; only
 * the quotation repair flag has a getter.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactFlags {

    /**
     * Boolean wrappers keep three states: true, false, and null when the server leaves the key
     * out.
     */
    @SerializedName("environmental_responsible")
    @Expose
    private Boolean environmentalResponsible;

    @SerializedName("pricing_responsible")
    @Expose
    private Boolean pricingResponsible;

    @SerializedName("safety_responsible")
    @Expose
    private Boolean safetyResponsible;

    @SerializedName("tps_contact")
    @Expose
    private Boolean tpsContact;

    @SerializedName("services_enabled")
    @Expose
    private Boolean servicesEnabled;

    @SerializedName("fleet_management_contact")
    @Expose
    private Boolean fleetManagementContact;

    @SerializedName("fleet_management_contact_hol")
    @Expose
    private Boolean fleetManagementContactHol;

    @SerializedName("fleet_exchange_contact")
    @Expose
    private Boolean fleetExchangeContact;

    /**
     * A Java identifier cannot start with a digit, but the JSON key "3plus_contact" does, so
     * SerializedName links the key to a spelled-out field name.
     */
    @SerializedName("3plus_contact")
    @Expose
    private Boolean threePlusContact;

    @SerializedName("main_fleet_contact")
    @Expose
    private Boolean mainFleetContact;

    @SerializedName("email_marketing")
    @Expose
    private Boolean emailMarketing;

    @SerializedName("rebar_training")
    @Expose
    private Boolean rebarTraining;

    @SerializedName("quotation_repair_responsible")
    @Expose
    private Boolean quotationRepairResponsible;

    @SerializedName("quotation_sales_responsible")
    @Expose
    private Boolean quotationSalesResponsible;

    @SerializedName("authorized_for_hol")
    @Expose
    private Boolean authorizedForHol;

    /**
     * Can return null. A check such as Boolean.TRUE.equals(...) avoids the NullPointerException
     * that unboxing inside an if would throw.
     */
    public Boolean getQuotationRepairResponsible() {
        return quotationRepairResponsible;
    }
}
