package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Contains value id data
 */
public class ValueIdDto {

    /**
     * Maps "valueID". The "value" key is parsed too, but has no getter.
     */
    @a_2
    @c_2(a = "valueID")
    private String valueId;

    @a_2
    @c_2(a = "value")
    private String value;

    public String getValueId() {
        return valueId;
    }
}
