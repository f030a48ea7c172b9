/*
 * Gson model for one entry of a ProductsResponse: its "_id", its classification and image
 * references, its long description under "values", and a self link. getValues and getTitle return
 * the same DescriptionDto, and the links field has no getter.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

public class ProductItemDto {

    @Expose
    @SerializedName("_id")
    private String id;

    @Expose
    @SerializedName("references")
    private ProductReferences references;

    @Expose
    @SerializedName("values")
    private DescriptionDto values;

    @Expose
    @SerializedName("_links")
    private SelfLink links;

    public String getId() {
        return id;
    }

    public ProductReferences getReferences() {
        return references;
    }

    public DescriptionDto getValues() {
        return values;
    }

    public DescriptionDto getTitle() {
        return values;
    }

}
