package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

/**
 * One ProductData entry. id, references and values have getters, while _links is only parsed.
 */
public class ProductItemDto {

    @a_2
    @c_2(a = "_id")
    private String id;

    @a_2
    @c_2(a = "references")
    private ProductReferences references;

    @a_2
    @c_2(a = "values")
    private DescriptionDto values;

    @a_2
    @c_2(a = "_links")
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

}
