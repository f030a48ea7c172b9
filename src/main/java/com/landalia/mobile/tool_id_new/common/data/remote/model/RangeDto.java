package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * The CHA_CTRL_DS_RANGE value carried by each classification link.
 */
public class RangeDto {

    @a_2
    @c_2(a = "CHA_CTRL_DS_RANGE")
    private String range;

    public String getRange() {
        return range;
    }
}
