/*
 * Gson body returned by getProducts and getProductImages in ProductService: the "ProductData" list
 * plus a self link. The list is null when the key is absent.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

public class ProductsResponse {

    @SerializedName("ProductData")
    @Expose
    private List<Product> productData;

    @SerializedName("_links")
    @Expose
    private SelfLink links;

    public List<Product> getProductData() {
        return productData;
    }
}
