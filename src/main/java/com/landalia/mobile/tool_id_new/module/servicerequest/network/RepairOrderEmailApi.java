/*
 * Retrofit endpoint that POSTs a ServiceRequestPayload as the JSON body and maps the reply to
 * SubmitResponse, returned as an RxJava Observable.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.network;

import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ServiceRequestPayload;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.SubmitResponse;

import retrofit2.http.Headers;
import retrofit2.http.POST;

import io.reactivex.Observable;

public interface RepairOrderEmailApi {

    /**
     * sessionKey goes into the Authorization header exactly as given, with no prefix added here,
     * and the request runs only once the returned Observable is subscribed to.
     */
    @Headers(
        "Accept: application/json;  odata=verbose;"
    )
    @POST(
        "dus/landalia-connect/RepairOrderEmail/v2/submit-repair"
    )
    Observable<SubmitResponse> submitRepair(@retrofit2.http.Header("Authorization") String sessionKey, @retrofit2.http.Body ServiceRequestPayload data);

}
