package com.landalia.mobile.tool_id_new.common.contact.repository.model2;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Process flags of a contact as boxed Booleans, so an absent flag is null rather than false. Only
 * the quotation repair flag has a getter, and the repository treats its null as false.
 */
public class ContactFlags {
    @a_2
    @c_2(a = "tps_contact")
    private Boolean tpsContact;
    @a_2
    @c_2(a = "environmental_responsible")
    private Boolean environmentalResponsible;
    @a_2
    @c_2(a = "authorized_for_hol")
    private Boolean authorizedForHol;
    @a_2
    @c_2(a = "email_marketing")
    private Boolean emailMarketing;
    @a_2
    @c_2(a = "rebar_training")
    private Boolean rebarTraining;
    @a_2
    @c_2(a = "quotation_sales_responsible")
    private Boolean quotationSalesResponsible;
    @a_2
    @c_2(a = "pricing_responsible")
    private Boolean pricingResponsible;
    @a_2
    @c_2(a = "fleet_exchange_contact")
    private Boolean fleetExchangeContact;
    @a_2
    @c_2(a = "safety_responsible")
    private Boolean safetyResponsible;
    @a_2
    @c_2(a = "services_enabled")
    private Boolean servicesEnabled;
    @a_2
    @c_2(a = "3plus_contact")
    private Boolean threePlusContact;
    @a_2
    @c_2(a = "fleet_management_contact_hol")
    private Boolean fleetManagementContactHol;
    @a_2
    @c_2(a = "main_fleet_contact")
    private Boolean mainFleetContact;
    @a_2
    @c_2(a = "fleet_management_contact")
    private Boolean fleetManagementContact;
    @a_2
    @c_2(a = "quotation_repair_responsible")
    private Boolean quotationRepairResponsible;

    public Boolean getQuotationRepairResponsible() {
        return quotationRepairResponsible;
    }
}
