/*
 * Customer block that joins an origin id with lists of addresses, contacts and tools, each written
 * by Gson as a JSON array of ServiceAddress, ContactInfo or ToolItem objects.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RepairCustomer {

    @Expose
    @SerializedName("customer_origin_id")
    private String customerOriginId = null;

    @Expose
    @SerializedName("ccms_addresses")
    private List<ServiceAddress> ccmsAddresses = null;

    @Expose
    @SerializedName("ccms_contacts")
    private List<ContactInfo> ccmsContacts = null;

    @Expose
    @SerializedName("tool_information")
    private List<ToolItem> toolInformation = null;

    public void setCcmsAddresses(List<ServiceAddress> ccmsAddresses) {
        this.ccmsAddresses = ccmsAddresses;
    }

    public void setCcmsContacts(List<ContactInfo> ccmsContacts) {
        this.ccmsContacts = ccmsContacts;
    }

    public void setToolInformation(List<ToolItem> toolInformation) {
        this.toolInformation = toolInformation;
    }

    public void setCustomerOriginId(String customerOriginId) {
        this.customerOriginId = customerOriginId;
    }
}
