/*
 * Retrofit interface for product data: product lookups by material number with different field
 * selections, and asset lookups by asset id. Each method sends the Authorization header plus
 * country and language query values. The fields parameter in the path decides which parts of each
 * product or asset the server is asked to return. The image and full product calls return an
 * RxJava Single, and the description, online status and asset detail calls return an Observable.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.remote;

import com.landalia.mobile.tool_id_new.common.data.remote.model.ProductListResponse;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.AssetsResponse;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ProductsResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.Observable;
import io.reactivex.Single;

public interface ProductService {

    /**
     * Asks for one field list covering still-life image, video and document references, the
     * application, service interval and description values, related product references and the two
     * proactive alert keys in extValues. The material number goes in the id query parameter, so a
     * call for 123 appends id=123 after the fields together with country and language.
     */
    @GET("/{secondLevelUrl}/ProductData/v2/products?fields=references.REF_IMG_STILL_LIFE,parentID," +
            "references.REF_VIDEO_APPLICATION,references.REF_VIDEO_SUPPORT," +
            "references.REF_DOC_OTHER,references.REF_DOC_OTHER_LOCAL," +
            "references.REF_DOC_SAP,references.REF_DOC_SAP_IBD,references.REF_DOC_SAP_PUB," +
            "values.CHA_APPLICATION_01,values.CHA_APPLICATION_02,values.CHA_APPLICATION_03," +
            "values.CHA_APPLICATION_04,values.CHA_APPLICATION_05,values.CHA_APPLICATION_06," +
            "values.CHA_APPLICATION_07,values.CHA_APPLICATION_08,values.CHA_APPLICATION_09," +
            "values.CHA_APPLICATION_10,values.CHA_SAP_MATMAS_PRDHA,values.CHA_SHORT_DESCRIPTION," +
            "values.CHD_SAP_ITEM_NAME,references.REF_PROD_ACCESSORY,references.REF_PROD_CORDLESS_BATTERY," +
            "references.REF_PROD_CORDLESS_CHARGER,references.REF_PROD_CONSUMABLE," +
            "references.REF_PROD_CORDLESS_CROSS_SELLING,references.REF_PROD_INSERT," +
            "references.REF_PROD_SERVICE,references.REF_PROD_SOFTWARE," +
            "references.REF_PROD_RELATED_TOOL,values.CHA_SERVICE_INTERVAL," +
            "values.CHA_SERVICE_INTERVAL_2,extValues.CHA_PROACTIVE_SERV_ALERT_REQ," +
            "extValues.CHA_PROACTIVE_SERV_ALERT_INTERVAL")
    Single<ProductsResponse> getProducts(@Header("Authorization") String token,
                                    @Query("country") String country,
                                    @Query("language") String language,
                                    @Query("id") String materialNumber);

    /**
     * Same endpoint and parameters as getProducts, but the fields are limited to the still-life
     * image references, which makes it a lighter call when only image ids are needed.
     */
    @Headers("Accept: application/json; " + " odata=verbose;")
    @GET("/{secondLevelUrl}/ProductData/v2/products?fields=references.REF_IMG_STILL_LIFE")
    Single<ProductsResponse> getProductImages(@Header("Authorization") String apiToken,
                                         @Query("country") String country,
                                         @Query("language") String language,
                                         @Query("id") String materialNumber);

    /**
     * Looks up an asset by id through the assetID parameter and asks only for the 460x260 push
     * location, the value that AssetPushLocations.getPath returns.
     */
    @Headers("Accept: application/json; " + " odata=verbose;")
    @GET("/{secondLevelUrl}/ProductData/v2/assets?fields=assetPushLocations.APQ_HC_460x260")
    Single<AssetsResponse> getAssetImage(@Header("Authorization") String token,
                                    @Query("country") String country,
                                    @Query("language") String language,
                                    @Query("assetID") String imageId);

    /**
     * Returns the ProductsResponse from the common remote model package, not the one in this
     * module's dto package, so the fully qualified name keeps the two apart.
     */
    @GET("/{secondLevelUrl}/ProductData/v2/products?fields=values.CHA_LONG_DESCRIPTION," +
            "references.Default Classification Product Link Type," +
            "references.REF_IMG_STILL_LIFE")
    Observable<com.landalia.mobile.tool_id_new.common.data.remote.model.ProductsResponse> getProductDescription(@Header("Authorization") String token,
                                                        @Query("country") String country,
                                                        @Query("language") String language,
                                                        @Query("id") String materialNumber);

    /**
     * Asks for the long description, the online status value and the still-life references, and
     * maps the body to ProductListResponse.
     */
    @GET("/{secondLevelUrl}/ProductData/v2/products?fields=values.CHA_LONG_DESCRIPTION," +
            "values.CHD_CTRL_DS_ITEM_ONLINE,references.REF_IMG_STILL_LIFE")
    Observable<ProductListResponse> getProductOnlineStatus(@Header("Authorization") String token,
                                                  @Query("country") String country,
                                                  @Query("language") String language,
                                                  @Query("id") String materialNumber);

    /**
     * Requests all push locations together with the asset status, short description and video URL
     * values, so both the image path and the raw path can be present.
     */
    @GET("/{secondLevelUrl}/ProductData/v2/assets?fields=assetPushLocations,values.CHD_ASSET_STATUS," +
            "values.CHA_ASSET_SHORT_DESCRIPTION," +
            "values.CHA_ASSET_IMAGE_BANK_VIDEO_URL_KALTURA")
    Observable<AssetsResponse> getAssetDetails(@Header("Authorization") String token,
                                      @Query("country") String country,
                                      @Query("language") String language,
                                      @Query("assetID") String assetId);

    /**
     * Requests only the raw push location, with status and display name;
     * AssetPushLocations.getDocumentPath and getRawAsset both read that raw path.
     */
    @GET("/{secondLevelUrl}/ProductData/v2/assets?&fields=assetPushLocations.APQ_HC_RAW," +
            "values.CHD_ASSET_STATUS,values.CHD_ASSET_DISPLAY_NAME")
    Observable<AssetsResponse> getRawAssetDetails(@Header("Authorization") String token,
                                         @Query("country") String country,
                                         @Query("language") String language,
                                         @Query("assetID") String assetId);
}
