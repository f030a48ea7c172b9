/*
 * Gson model for the asset lookups in ProductService; only the product list and the asset host
 * name have getters.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

public class AssetsResponse {

    /**
     * Stays null when the body has no "ProductData" key, so callers of getProductData must check
     * for null.
     */
    @SerializedName("ProductData")
    @Expose
    private List<Product> productData = null;

    @SerializedName("_links")
    @Expose
    private SelfLink links;

    @SerializedName("AssetHostname")
    @Expose
    private String assetHostname;

    public List<Product> getProductData() {
        return productData;
    }

    public String getAssetHostname() {
        return assetHostname;
    }

}
