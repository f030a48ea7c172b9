package com.landalia.mobile.tool_id_new.common.queue.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Model of a queue entry mapped from queue_id, status, message and href; only queueId has a
 * getter.
 */
public class QueueResult {

    @a_2
    @c_2(a = "queue_id")
    private String queueId;

    @a_2
    @c_2(a = "status")
    private String status;

    @a_2
    @c_2(a = "message")
    private String message;

    @a_2
    @c_2(a = "href")
    private String href;


    public String getQueueId() {
        return queueId;
    }
}
