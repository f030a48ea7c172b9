/*
 * Retrofit interface for three GET endpoints of the product data service, each returning an RxJava
 * Observable of the parsed JSON response. Every call takes an Authorization header value, the
 * country and language codes, and a comma-separated batch of ids. RemoteProductRepository calls
 * them in sequence: products, then attributes, then units.
 */
package com.landalia.mobile.tool_id_new.common.product.remote;

import com.landalia.mobile.tool_id_new.common.product.model.AttributeListResponse;
import com.landalia.mobile.tool_id_new.common.product.model.ItemListResponse;
import com.landalia.mobile.tool_id_new.common.product.model.ProductDataResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * ProductApi is an interface to fetch product info from the server
 */
public interface ProductApi
{
    /**
     * Requests only the values and attributeLinks fields of the products named by id.
     */
    @GET("/{secondLevelUrl}/ProductData/v2/products?fields=values,attributeLinks")
    @Headers("Accept: application/json;")
    Observable<ItemListResponse> fetchProducts(@Header("Authorization") String token, @Query("country") String countryCode
            , @Query("language") String languageCode, @Query("id") String ids);

    /**
     * Attribute ids go in the attributeID query parameter, whereas units use ids and products use
     * id.
     */
    @GET("/{secondLevelUrl}/ProductData/v2/attributes?")
    @Headers("Accept: application/json;")
    Observable<AttributeListResponse> fetchAttributes(@Header("Authorization") String token, @Query("country") String countryCode
            , @Query("language") String languageCode, @Query("attributeID") String ids);

    @GET("/{secondLevelUrl}/ProductData/v2/units?")
    @Headers("Accept: application/json;")
    Observable<ProductDataResponse> fetchUnits(@Header("Authorization") String token, @Query("country") String countryCode
            , @Query("language") String languageCode, @Query("ids") String ids);
}
