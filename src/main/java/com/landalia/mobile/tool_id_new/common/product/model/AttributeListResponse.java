/*
 * Gson model of an attribute list response. "ProductData" maps to ProductAttribute entries
 * returned by getProducts, which gives null when the key is absent; "_links" is parsed but has no
 * getter.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

import java.util.List;

public class AttributeListResponse {

    @Expose
    @SerializedName("_links")
    private SelfLink links;

    @Expose
    @SerializedName("ProductData")
    private List<ProductAttribute> products = null;

    public List<ProductAttribute> getProducts() {
        return products;
    }

}
