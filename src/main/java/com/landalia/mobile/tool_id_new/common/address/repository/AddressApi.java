/*
 * Declares the Retrofit endpoints for reading and creating a customer's ship-to and bill-to
 * addresses, each answering with an RxJava Observable. Every call takes the Authorization header
 * value and the customer id for the path. The list calls return a PagedPartnerList, while creation
 * returns a QueueResult whose queue id the repository polls for the outcome.
 */
package com.landalia.mobile.tool_id_new.common.address.repository;

import com.landalia.mobile.tool_id_new.common.contacts.model.CustomerUpdate;
import com.landalia.mobile.tool_id_new.common.contacts.model.PagedPartnerList;
import com.landalia.mobile.tool_id_new.common.queue.model.QueueResult;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface AddressApi {

    /**
     * page and page_size are appended after the fixed expand=business_partners query, so each page
     * carries its partners embedded.
     */
    @Headers("Accept: application/json;  odata=verbose;")
    @GET("/{secondLevelUrl}/CCMS/v1/customers/{customer_id}/ship-tos?expand=business_partners")
    Observable<PagedPartnerList> getShipTos(@Header("Authorization") String authorization,
                                   @Path("customer_id") String customerId,
                                   @Query("page") int page,
                                   @Query("page_size") int pageSize);

    /**
     * The CustomerUpdate body is serialized by the converter configured on Retrofit. The answer
     * carries a queue id, not the new address.
     */
    @POST("/{secondLevelUrl}/CCMS/v1/customers/{customer_id}/ship-tos")
    @Headers("Accept: application/json;  odata=verbose;")
    Observable<QueueResult> createShipTo(@Header("Authorization") String authorization,
                                @Path("customer_id") String customerId,
                                @retrofit2.http.Body CustomerUpdate customerUpdate);

    /**
     * Selects ship-tos by origin_customer_id instead of by page, so no paging parameters are sent.
     */
    @GET("/{secondLevelUrl}/CCMS/v1/customers/{customer_id}/ship-tos?expand=business_partners")
    @Headers("Accept: application/json;  odata=verbose;")
    Observable<PagedPartnerList> getShipTosByOrigin(@Header("Authorization") String authorization,
                                           @Path("customer_id") String customerId,
                                           @Query("origin_customer_id") String customerOriginId);


    /**
     * Same query shape as getShipTos, but for bill-to addresses.
     */
    @GET("/{secondLevelUrl}/CCMS/v1/customers/{customer_id}/bill-tos?expand=business_partners")
    @Headers("Accept: application/json;  odata=verbose;")
    Observable<PagedPartnerList> getBillTos(@Header("Authorization") String authorization,
                                   @Path("customer_id") String customerId,
                                   @Query("page") int page,
                                   @Query("page_size") int pageSize);


}
