/*
 * Gson model of one product item in an ItemListResponse. "values" becomes a ValueListMap of string
 * lists per key, and "attributeLinks" becomes a map from key to AttributeLink.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

import java.util.List;
import java.util.Map;

public class ProductItem {

    @Expose
    @SerializedName("_id")
    private String productId;

    @Expose
    @SerializedName("parentID")
    private List<String> parentIds = null;

    /**
     * ValueListMap has no field for each JSON key, so this field is filled only by
     * ValueListDeserializer.
     */
    @Expose
    @SerializedName("values")
    private ValueListMap values;

    @Expose
    @SerializedName("attributeLinks")
    private Map<String, AttributeLink> attributeLinks;

    @Expose
    @SerializedName("_links")
    private SelfLink links;

    public ValueListMap getValues() {
        return values;
    }

    public Map<String, AttributeLink> getAttributeLinks() {
        return attributeLinks;
    }

}
