/*
 * Gson model of the "_links" object. Only response_details has a getter, and its href carries the
 * processed id.
 */
package com.landalia.mobile.tool_id_new.common.queue.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueueLinks {

    @Expose
    @SerializedName("self")
    private SelfLink self;

    @Expose
    @SerializedName("response_details")
    private ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }
}
