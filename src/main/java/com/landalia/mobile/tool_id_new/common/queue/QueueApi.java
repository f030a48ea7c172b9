/*
 * Retrofit GET that fetches one queue entry by id as JSON. The value given as token is sent as the
 * Authorization header, and the result comes back as a QueueResponse.
 */
package com.landalia.mobile.tool_id_new.common.queue;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import com.landalia.mobile.tool_id_new.common.queue.model.QueueResponse;

public interface QueueApi {

    @GET("/{secondLevelUrl}/CCMS/v1/queue/{queueId}")
    @Headers({
            "Accept: application/json;  odata=verbose;"
    })
    io.reactivex.Observable<QueueResponse> getQueue(@Header("Authorization") String token,
                                   @Path("queueId") String queueId);

}
