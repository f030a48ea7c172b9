package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * One classification link. Only values is exposed; targetID has no getter.
 */
public class TargetValuesDto {

    @a_2
    @c_2(a = "targetID")
    private String targetId;

    @a_2
    @c_2(a = "values")
    private RangeDto values;

    public RangeDto getValues() {
        return values;
    }

}
