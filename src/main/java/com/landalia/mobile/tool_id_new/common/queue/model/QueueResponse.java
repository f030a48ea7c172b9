package com.landalia.mobile.tool_id_new.common.queue.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Queue status reply; QueueServiceImpl reads only status and _links, and queue_id and operation
 * have no getters.
 */
public class QueueResponse {

    @a_2
    @c_2(a = "queue_id")
    private String queueId;

    @a_2
    @c_2(a = "operation")
    private String operation;

    @a_2
    @c_2(a = "status")
    private String status;

    @a_2
    @c_2(a = "_links")
    private QueueLinks links;

    public QueueLinks getLinks() {
        return links;
    }

    public String getStatus() {
        return status;
    }

}
