package com.landalia.mobile.tool_id_new.module.servicerequest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply to the submit-repair call, filled by Gson from the keys href, message, status and
 * queue_id; with no getters, nothing in this class reads them.
 */
public class SubmitResponse {

    @Expose
    @SerializedName("href")
    private String href;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("queue_id")
    private String queueId;

}
