/*
 * Gson model of an item list response. "ProductData" maps to ProductItem entries returned by
 * getItems, which gives null when the key is absent; "_links" is parsed but has no getter.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

import java.util.List;

public class ItemListResponse {

    @Expose
    @SerializedName("_links")
    private SelfLink links;

    @Expose
    @SerializedName("ProductData")
    private List<ProductItem> items = null;

    public List<ProductItem> getItems() {
        return items;
    }

}
