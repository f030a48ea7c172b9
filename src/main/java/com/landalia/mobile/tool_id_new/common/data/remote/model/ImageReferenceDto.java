package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Image reference of a still-life image target. It has no getter.
 */
public class ImageReferenceDto {

    @a_2
    @c_2(a = "CHA_CTRL_DS_IMAGE_REFERENCE")
    private String imageReference;
}
