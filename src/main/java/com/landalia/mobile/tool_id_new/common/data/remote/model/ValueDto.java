package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Holds the "value" key. There is no setter, so it is filled only from JSON.
 */
public class ValueDto {

    @a_2
    @c_2(a = "value")
    private String value;

    public String getValue() {
        return value;
    }
}
