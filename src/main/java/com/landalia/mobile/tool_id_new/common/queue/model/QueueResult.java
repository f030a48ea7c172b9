package com.landalia.mobile.tool_id_new.common.queue.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Model of a queue entry mapped from queue_id, status, message and href; only queueId has a
 * getter.
 */
public class QueueResult {

    @Expose
    @SerializedName(a = "queue_id")
    private String queueId;

    @Expose
    @SerializedName(a = "status")
    private String status;

    @Expose
    @SerializedName(a = "message")
    private String message;

    @Expose
    @SerializedName(a = "href")
    private String href;


    public String getQueueId() {
        return queueId;
    }
}
