/*
 * Gson model for a response whose "ProductData" array is read into ProductResponseItem objects;
 * the "_links" self link is kept but has no getter.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

import java.util.List;

public class ProductListResponse {

    @Expose
    @SerializedName("ProductData")
    private List<ProductResponseItem> productData;

    @Expose
    @SerializedName("_links")
    private SelfLink links;

    public List<ProductResponseItem> getProductData() {
        return productData;
    }
}
