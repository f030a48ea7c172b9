package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * A still-life image target ID with its reference. Neither has a getter.
 */
public class ImageTargetDto {

    @a_2
    @c_2(a = "targetID")
    private String targetId;

    @a_2
    @c_2(a = "values")
    private ImageReferenceDto values;

}
