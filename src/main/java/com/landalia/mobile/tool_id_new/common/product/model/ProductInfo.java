/*
 * Gson model of one product summary inside a ProductDataResponse. Id, type, name, last update time
 * and links are filled from JSON, but only the id and name have getters.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

public class ProductInfo {

    @Expose
    @SerializedName("_id")
    private String productId;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * The update time is kept as the raw JSON string and is not parsed into a date.
     */
    @Expose
    @SerializedName("last_updated_time")
    private String lastUpdatedTime;

    @Expose
    @SerializedName("_links")
    private SelfLink links;

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

}
