/*
 * Gson model of one queue entry from QueueApi. Only status and _links have getters, and
 * QueueServiceImpl treats a null status as "open".
 */
package com.landalia.mobile.tool_id_new.common.queue.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QueueResponse {

    @Expose
    @SerializedName("queue_id")
    private String queueId;

    @Expose
    @SerializedName("operation")
    private String operation;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("_links")
    private QueueLinks links;

    public QueueLinks getLinks() {
        return links;
    }

    public String getStatus() {
        return status;
    }

}
