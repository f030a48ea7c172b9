package com.landalia.mobile.tool_id_new.common.snapshot.remote;

import e.c.f_2;
import e.c.i;
import e.c.k;
import e.c.t;

import io.a.j;

/**
 * Retrofit interface to fetch tool status snapshot.
 */
public interface ToolSnapshotApi {
    /**
     * Call this method to fetch the tool status.
     */
    @f_2(a = "/iot/data/v1/snapshot")
    @k(a = "Accept: application/json;  odata=verbose;")
    j<ToolSnapshotModel> fetchSnapshot(@i(a = "Authorization") String bearer, @t(a = "tid") String thingId);
}
