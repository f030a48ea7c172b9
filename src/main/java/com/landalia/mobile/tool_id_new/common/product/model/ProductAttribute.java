/*
 * Gson model of one entry in an AttributeListResponse. Gson fills each exposed field from the JSON
 * key named in its annotation, but only the id, the name, the LogoInfo under "values" and the
 * valid unit ids can be read through getters.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

import java.util.List;

public class ProductAttribute {

    @Expose
    @SerializedName("_id")
    private String productId;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("type")
    private String type;

    /**
     * This is a single AttributeLink, unlike the keyed map of attribute links in ProductItem.
     */
    @Expose
    @SerializedName("attributeLinks")
    private AttributeLink attributeLinks;

    @Expose
    @SerializedName("parentID")
    private List<String> parentIds = null;

    @Expose
    @SerializedName("_links")
    private SelfLink links;

    @Expose
    @SerializedName("values")
    private LogoInfo values;

    @Expose
    @SerializedName("listOfValuesID")
    private String listOfValuesId;

    /**
     * List fields start as null and stay null when their key is missing from the JSON.
     */
    @Expose
    @SerializedName("validUnitIDs")
    private List<String> validUnitIds = null;

    public String getProductId() {
        return productId;
    }

    public LogoInfo getValues() {
        return values;
    }

public String getName() {
        return name;
    }

    public List<String> getValidUnitIds() {
        return validUnitIds;
    }

}
