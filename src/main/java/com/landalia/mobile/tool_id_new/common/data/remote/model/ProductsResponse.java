package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.a.a.a_2;
import com.google.a.a.c_2;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.SelfLink;

import java.util.List;

/**
 * A ProductData list of ProductItemDto. _links is parsed but not exposed.
 */
public class ProductsResponse {

    @a_2
    @c_2(a = "ProductData")
    private List<ProductItemDto> productData;

    @a_2
    @c_2(a = "_links")
    private SelfLink links;

    public List<ProductItemDto> getProductData() {
        return productData;
    }

}
