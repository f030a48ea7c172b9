/*
 * Retrofit interface for the contacts API: a paged search that expands business partners, a lookup
 * of one contact by id, and creation of a contact under a customer. Each call takes the
 * Authorization header value as its first argument. Each returns an RxJava Observable, which
 * Retrofit's RxJava adapter turns into a request that runs when subscribed.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.remote;

import com.landalia.mobile.tool_id_new.common.contact.repository.model2.ContactEnvelope;
import com.landalia.mobile.tool_id_new.common.contact.repository.model2.ContactResponse;
import com.landalia.mobile.tool_id_new.common.queue.model.QueueResult;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ContactPage;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface ContactService {

    /**
     * Page and page size go as query parameters after the fixed expand parameter, so page 2 with
     * size 50 adds page=2&page_size=50 to the URL.
     */
    @Headers("Accept: application/json; " + " odata=verbose;")
    @GET("/{secondLevelUrl}/CCMS/v1/contacts?expand=business_partners")
    Observable<ContactPage> searchContacts(@Header("Authorization") String token,
                                  @Query("page") int page,
                                  @Query("page_size") int pageSize);

    @Headers("Accept: application/json;")
    @GET("/{secondLevelUrl}/CCMS/v1/contacts/{contact_id}")
    Observable<ContactResponse> getContact(@Header("Authorization") String token,
                                  @Path("contact_id") String contactId);

    @Headers("Accept: application/json; " + " odata=verbose;")
    @POST("/{secondLevelUrl}/CCMS/v1/customers/{customer_id}/contacts")
    Observable<QueueResult> createCustomerContact(@Header("Authorization") String token,
                                         @Path("customer_id") String customerId,
                                         @Body ContactEnvelope contactEnvelope);

}
