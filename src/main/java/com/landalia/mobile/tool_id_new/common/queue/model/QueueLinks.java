package com.landalia.mobile.tool_id_new.common.queue.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * The _links block; only response_details is read, and its href ends with the result ID.
 */
public class QueueLinks {

    @a_2
    @c_2(a = "self")
    private SelfLink self;

    @a_2
    @c_2(a = "response_details")
    private ResponseDetails responseDetails;

    public ResponseDetails getResponseDetails() {
        return responseDetails;
    }
}
