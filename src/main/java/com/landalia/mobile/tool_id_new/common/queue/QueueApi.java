package com.landalia.mobile.tool_id_new.common.queue;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;

import com.landalia.mobile.tool_id_new.common.queue.model.QueueResponse;

/**
 * Reads one queue entry; the token is sent in the Authorization header as given.
 */
public interface QueueApi {

    @GET(a = "/{secondLevelUrl}/CCMS/v1/queue/{queueId}")
    @k(a = {
            "Accept: application/json;  odata=verbose;"
    })
    io.reactivex.Observable<QueueResponse> getQueue(@i(a = "Authorization") String token,
                                   @s(a = "queueId") String queueId);

}
