/*
 * Gson model for a product's value block of two strings: the long description and the
 * "CHD_CTRL_DS_ITEM_ONLINE" value. Each is exposed under two names: getLongDescription and getName
 * for the first, getOnlineDescription and getQuantity for the second.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ProductValuesDto {

    @Expose
    @SerializedName("CHA_LONG_DESCRIPTION")
    private String longDescription;

    @Expose
    @SerializedName("CHD_CTRL_DS_ITEM_ONLINE")
    private String onlineDescription;

    public String getLongDescription() {
        return longDescription;
    }

    public String getOnlineDescription() {
        return onlineDescription;
    }

    /**
     * The online flag of the item, read as a quantity.
     */
    public String getQuantity() {
        return onlineDescription;
    }

    public String getName() {
        return longDescription;
    }
}
