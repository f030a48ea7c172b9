package com.landalia.mobile.tool_id_new.common.contact.repository.model2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Process flags of a contact as boxed Booleans, so an absent flag is null rather than false. Only
 * the quotation repair flag has a getter, and the repository treats its null as false.
 */
public class ContactFlags {
    @Expose
    @SerializedName(a = "tps_contact")
    private Boolean tpsContact;
    @Expose
    @SerializedName(a = "environmental_responsible")
    private Boolean environmentalResponsible;
    @Expose
    @SerializedName(a = "authorized_for_hol")
    private Boolean authorizedForHol;
    @Expose
    @SerializedName(a = "email_marketing")
    private Boolean emailMarketing;
    @Expose
    @SerializedName(a = "rebar_training")
    private Boolean rebarTraining;
    @Expose
    @SerializedName(a = "quotation_sales_responsible")
    private Boolean quotationSalesResponsible;
    @Expose
    @SerializedName(a = "pricing_responsible")
    private Boolean pricingResponsible;
    @Expose
    @SerializedName(a = "fleet_exchange_contact")
    private Boolean fleetExchangeContact;
    @Expose
    @SerializedName(a = "safety_responsible")
    private Boolean safetyResponsible;
    @Expose
    @SerializedName(a = "services_enabled")
    private Boolean servicesEnabled;
    @Expose
    @SerializedName(a = "3plus_contact")
    private Boolean threePlusContact;
    @Expose
    @SerializedName(a = "fleet_management_contact_hol")
    private Boolean fleetManagementContactHol;
    @Expose
    @SerializedName(a = "main_fleet_contact")
    private Boolean mainFleetContact;
    @Expose
    @SerializedName(a = "fleet_management_contact")
    private Boolean fleetManagementContact;
    @Expose
    @SerializedName(a = "quotation_repair_responsible")
    private Boolean quotationRepairResponsible;

    public Boolean getQuotationRepairResponsible() {
        return quotationRepairResponsible;
    }
}
