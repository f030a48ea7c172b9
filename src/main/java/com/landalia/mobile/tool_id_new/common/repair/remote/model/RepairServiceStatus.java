/*
 * Gson model of one entry in a repair's status history, with public and internal codes, an event
 * time and a quotation decision.
 */
package com.landalia.mobile.tool_id_new.common.repair.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RepairServiceStatus {

    @Expose
    @SerializedName("repair_service_status_code")
    private String statusCode;

    /**
     * Compared with "0300" to find the completion event; a null value here makes the whole detail
     * fall back to an empty entry.
     */
    @Expose
    @SerializedName("repair_service_internal_status_code")
    private String internalStatusCode;

    /**
     * Returned unchanged as the service date of the repair history.
     */
    @Expose
    @SerializedName("repair_service_status_event_time")
    private String statusEventTime;

    @Expose
    @SerializedName("repair_quotation_decision")
    private String decision;

    public String getInternalStatusCode() {
        return internalStatusCode;
    }

    public String getStatusEventTime() {
        return statusEventTime;
    }
}
