package com.landalia.mobile.tool_id_new.common.queue.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Holds the href whose last path segment QueueServiceImpl returns as the result ID.
 */
public class ResponseDetails {

    @a_2
    @c_2(a = "href")
    private String href;

    public String getHref() {
        return href;
    }
}
