/*
 * Gson model of one product in a ProductData list: its id, parent id, references, values, extended
 * values, self link and asset push locations. Three pairs of getters return the same field under
 * two names, so getValues and getAttributes, getAssetPushLocations and getMedia, and getExtValues
 * and getAlertConfig can be used in place of each other.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;
import com.landalia.mobile.tool_id_new.common.data.remote.model.ProactiveAlertConfig;

public class Product {

    @SerializedName("_id")
    @Expose
    private String id;

    @SerializedName("references")
    @Expose
    private ToolReferences references;

    @SerializedName("values")
    @Expose
    private ToolAttributes values;

    /**
     * Filled from "extValues", which ProductService.getProducts requests as the two proactive
     * service alert keys.
     */
    @SerializedName("extValues")
    @Expose
    private ProactiveAlertConfig extValues;

    /**
     * Read from "parentID" with a capital ID, unlike the snake_case keys of the contact models.
     */
    @SerializedName("parentID")
    @Expose
    private String parentId;

    @SerializedName("_links")
    @Expose
    private SelfLink links;

    @SerializedName("assetPushLocations")
    @Expose
    private AssetPushLocations assetPushLocations;

    public String getId() {
        return id;
    }

    public ToolReferences getReferences() {
        return references;
    }

    public SelfLink getLinks() {
        return links;
    }

    public AssetPushLocations getAssetPushLocations() {
        return assetPushLocations;
    }

    public ToolAttributes getValues() {
        return values;
    }

    public ProactiveAlertConfig getExtValues() {
        return extValues;
    }

    public ToolAttributes getAttributes() {
        return values;
    }

    public AssetPushLocations getMedia() {
        return assetPushLocations;
    }

    public ProactiveAlertConfig getAlertConfig() {
        return extValues;
    }

    public String getParentId() {
        return parentId;
    }
}
