package com.landalia.mobile.tool_id_new.common.queue.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Self link of a queue reply; its href has no getter.
 */
public class SelfLink {

    @a_2
    @c_2(a = "href")
    private String href;
}
