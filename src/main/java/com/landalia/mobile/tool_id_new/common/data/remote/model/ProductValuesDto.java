package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;

/**
 * Text values of a product item, read from the two JSON keys shown.
 */
public class ProductValuesDto {

    @a_2
    @c_2(a = "CHA_LONG_DESCRIPTION")
    private String longDescription;

    @a_2
    @c_2(a = "CHD_CTRL_DS_ITEM_ONLINE")
    private String onlineDescription;

    public String getLongDescription() {
        return longDescription;
    }

    public String getOnlineDescription() {
        return onlineDescription;
    }
}
