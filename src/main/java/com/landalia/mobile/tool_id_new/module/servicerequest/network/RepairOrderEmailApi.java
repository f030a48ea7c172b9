package com.landalia.mobile.tool_id_new.module.servicerequest.network;

import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ServiceRequestPayload;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.SubmitResponse;

import e.c.k;
import e.c.o;

import io.a.j;

/**
 * Submits a repair order. The session key is a per-call argument sent under the "Authorization"
 * name, so each call carries whatever key the caller passes at that moment.
 */
public interface RepairOrderEmailApi {

    @k(
        a = "Accept: application/json;  odata=verbose;"
    )
    @o(
        a = "dus/landalia-connect/RepairOrderEmail/v2/submit-repair"
    )
    j<SubmitResponse> submitRepair(@e.c.i(a = "Authorization") String sessionKey, @e.c.a_2 ServiceRequestPayload data);

}
