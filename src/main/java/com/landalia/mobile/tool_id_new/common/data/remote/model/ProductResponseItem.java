package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

/**
 * One ProductData entry. The references and _links keys are parsed, but only id and values have
 * getters.
 */
public class ProductResponseItem {

    @a_2
    @c_2(a = "_id")
    private String id;

    @a_2
    @c_2(a = "references")
    private ReferencesDto references;

    @a_2
    @c_2(a = "values")
    private ProductValuesDto values;

    @a_2
    @c_2(a = "_links")
    private SelfLink links;

    public String getId() {
        return id;
    }

    public ProductValuesDto getValues() {
        return values;
    }
}
