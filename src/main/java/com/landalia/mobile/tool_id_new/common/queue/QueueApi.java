package com.landalia.mobile.tool_id_new.common.queue;

import e.c.f_2;
import e.c.i;
import e.c.k;
import e.c.s;

import com.landalia.mobile.tool_id_new.common.queue.model.QueueResponse;

/**
 * Reads one queue entry; the token is sent in the Authorization header as given.
 */
public interface QueueApi {

    @f_2(a = "/{secondLevelUrl}/CCMS/v1/queue/{queueId}")
    @k(a = {
            "Accept: application/json;  odata=verbose;"
    })
    io.a.j<QueueResponse> getQueue(@i(a = "Authorization") String token,
                                   @s(a = "queueId") String queueId);

}
