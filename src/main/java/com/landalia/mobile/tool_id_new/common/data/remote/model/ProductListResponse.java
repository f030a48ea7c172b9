package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

import java.util.List;

/**
 * Top-level response with ProductData items and _links. Only the items are exposed.
 */
public class ProductListResponse {

    @a_2
    @c_2(a = "ProductData")
    private List<ProductResponseItem> productData;

    @a_2
    @c_2(a = "_links")
    private SelfLink links;

    public List<ProductResponseItem> getProductData() {
        return productData;
    }
}
