/*
 * Gson model for a response whose "ProductData" array is read into ProductItemDto objects, whereas
 * ProductListResponse reads the same key into ProductResponseItem; "_links" has no getter.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

import java.util.List;

public class ProductsResponse {

    @Expose
    @SerializedName("ProductData")
    private List<ProductItemDto> productData;

    @Expose
    @SerializedName("_links")
    private SelfLink links;

    public List<ProductItemDto> getProductData() {
        return productData;
    }

}
