package com.landalia.mobile.tool_id_new.common.product.remote;

import com.landalia.mobile.tool_id_new.common.product.model.AttributeListResponse;
import com.landalia.mobile.tool_id_new.common.product.model.ItemListResponse;
import com.landalia.mobile.tool_id_new.common.product.model.ProductDataResponse;

import e.c.f_2;
import e.c.i;
import e.c.k;
import e.c.t;

import io.a.j;

/**
 * ProductApi is an interface to fetch product info from the server
 */
public interface ProductApi
{
    /**
     * Every call sends the Authorization header and country and language as query values; ids go
     * in as one comma-joined string of at most ten, as built by splitIntoBatches.
     */
    @f_2(a = "/{secondLevelUrl}/ProductData/v2/products?fields=values,attributeLinks")
    @k(a = "Accept: application/json;")
    j<ItemListResponse> fetchProducts(@i(a = "Authorization") String token, @t(a = "country") String countryCode
            , @t(a = "language") String languageCode, @t(a = "id") String ids);

    @f_2(a = "/{secondLevelUrl}/ProductData/v2/attributes?")
    @k(a = "Accept: application/json;")
    j<AttributeListResponse> fetchAttributes(@i(a = "Authorization") String token, @t(a = "country") String countryCode
            , @t(a = "language") String languageCode, @t(a = "attributeID") String ids);

    /**
     * The ids here are the first valid unit ids collected from the attribute responses.
     */
    @f_2(a = "/{secondLevelUrl}/ProductData/v2/units?")
    @k(a = "Accept: application/json;")
    j<ProductDataResponse> fetchUnits(@i(a = "Authorization") String token, @t(a = "country") String countryCode
            , @t(a = "language") String languageCode, @t(a = "ids") String ids);
}
