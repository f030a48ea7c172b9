/*
 * Gson model for one entry of ProductListResponse, holding an id, still-life image references, a
 * values block with the long and online descriptions, and a self link. getValues and getStock
 * return the same ProductValuesDto; references and links have no getters.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

public class ProductResponseItem {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("references")
    private ReferencesDto references;

    @Expose
    @SerializedName("values")
    private ProductValuesDto values;

    @Expose
    @SerializedName("_links")
    private SelfLink links;

    public String getId() {
        return id;
    }

    public ProductValuesDto getValues() {
        return values;
    }

    public ProductValuesDto getStock() {
        return values;
    }
}
