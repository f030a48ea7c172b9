/*
 * Gson model holding both parts of one submission: the repair-order request under "sap_payload"
 * and the customer email part under "email_payload". Both fields carry @Expose, so Gson writes
 * them even when it is built to skip unexposed fields; a field never set stays null.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model;

import com.landalia.mobile.tool_id_new.module.servicerequest.model.RepairCustomer;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.RepairOrderRequest;

public class ServiceRequestPayload
{
    @com.google.gson.annotations.SerializedName("sap_payload")
    @com.google.gson.annotations.Expose
    private RepairOrderRequest sapPayload;

    @com.google.gson.annotations.SerializedName("email_payload")
    @com.google.gson.annotations.Expose
    private RepairCustomer emailPayload;

    public void setSapPayload(RepairOrderRequest sapPayload)
    {
        this.sapPayload = sapPayload;
    }

    public void setEmailPayload(RepairCustomer emailPayload)
    {
        this.emailPayload = emailPayload;
    }
}
