/*
 * Gson model for the boolean flags a contact response carries under process_related_information.
 * Fields are boxed Boolean, so an absent key stays null. Only quotation_repair_responsible has a
 * getter, and ContactRepository treats its null as false.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContactFlags {
    @Expose
    @SerializedName("tps_contact")
    private Boolean tpsContact;
    @Expose
    @SerializedName("environmental_responsible")
    private Boolean environmentalResponsible;
    @Expose
    @SerializedName("authorized_for_hol")
    private Boolean authorizedForHol;
    @Expose
    @SerializedName("email_marketing")
    private Boolean emailMarketing;
    @Expose
    @SerializedName("rebar_training")
    private Boolean rebarTraining;
    @Expose
    @SerializedName("quotation_sales_responsible")
    private Boolean quotationSalesResponsible;
    @Expose
    @SerializedName("pricing_responsible")
    private Boolean pricingResponsible;
    @Expose
    @SerializedName("fleet_exchange_contact")
    private Boolean fleetExchangeContact;
    @Expose
    @SerializedName("safety_responsible")
    private Boolean safetyResponsible;
    @Expose
    @SerializedName("services_enabled")
    private Boolean servicesEnabled;
    /**
     * The JSON key starts with a digit, which a Java field name cannot, so the field has its own
     * name and SerializedName supplies the key.
     */
    @Expose
    @SerializedName("3plus_contact")
    private Boolean threePlusContact;
    @Expose
    @SerializedName("fleet_management_contact_hol")
    private Boolean fleetManagementContactHol;
    @Expose
    @SerializedName("main_fleet_contact")
    private Boolean mainFleetContact;
    @Expose
    @SerializedName("fleet_management_contact")
    private Boolean fleetManagementContact;
    @Expose
    @SerializedName("quotation_repair_responsible")
    private Boolean quotationRepairResponsible;

    /**
     * Sole accessor; toContact copies it into the contact's designated quotation receiver flag.
     */
    public Boolean getQuotationRepairResponsible() {
        return quotationRepairResponsible;
    }
}
