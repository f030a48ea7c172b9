package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Holds only the long description from a product item's values.
 */
public class DescriptionDto {

    @a_2
    @c_2(a = "CHA_LONG_DESCRIPTION")
    private String longDescription;

    public String getLongDescription() {
        return longDescription;
    }

}
