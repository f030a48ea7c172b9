/*
 * Gson model of a queue result with queue_id, status, message and href keys. Only the queue id can
 * be read, through its getter.
 */
package com.landalia.mobile.tool_id_new.common.queue.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueueResult {

    @Expose
    @SerializedName("queue_id")
    private String queueId;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("href")
    private String href;


    public String getQueueId() {
        return queueId;
    }
}
