/*
 * Gson model for the business-partner block of a repair order detail. It holds sales area, pickup
 * and outbound contacts, carrier instructions, package count, payment method and PO number, and
 * declares no accessors.
 */
package com.landalia.mobile.tool_id_new.common.repair.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PickupDetails {

    @Expose
    @SerializedName("sales_area")
    private String salesArea;

    @Expose
    @SerializedName("quotation_contact_id")
    private String quotationContactId;

    @Expose
    @SerializedName("pickup_date")
    private String pickupDate;

    @Expose
    @SerializedName("carrier_instructions_inbound")
    private String carrierInstructionsInbound;

    @Expose
    @SerializedName("carrier_instructions_outbound")
    private String carrierInstructionsOutbound;

    /**
     * Boxed Integer, so a missing JSON key stays null rather than becoming 0.
     */
    @Expose
    @SerializedName("number_of_packages")
    private Integer numberOfPackages;

    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;

    @Expose
    @SerializedName("po_number")
    private String poNumber;

    @Expose
    @SerializedName("pickup_contact_name")
    private String pickupContactName;

    @Expose
    @SerializedName("pickup_contact_phone_number")
    private String pickupContactPhoneNumber;

    @Expose
    @SerializedName("outbound_contact_name")
    private String outboundContactName;

    @Expose
    @SerializedName("outbound_contact_phone_number")
    private String outboundContactPhoneNumber;

    /**
     * Declared as List<Object>, so Gson maps each element to its generic form: maps for objects,
     * Double for numbers and String for text.
     */
    @Expose
    @SerializedName("address_related_attributes")
    private List<Object> addressRelatedAttributes;

}
