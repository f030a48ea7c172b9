/*
 * Gson model of a product data response. The "ProductData" array becomes ProductInfo entries, null
 * when the key is absent, and "_links" uses QueueLinks rather than the SelfLink of the other list
 * responses.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.queue.model.QueueLinks;

import java.util.List;

public class ProductDataResponse {

    @Expose
    @SerializedName("_links")
    private QueueLinks links;

    @Expose
    @SerializedName("ProductData")
    private List<ProductInfo> productInfos = null;

    public List<ProductInfo> getProductInfos() {
        return productInfos;
    }

}
