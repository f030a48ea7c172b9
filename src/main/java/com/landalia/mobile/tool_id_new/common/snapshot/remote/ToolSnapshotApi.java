package com.landalia.mobile.tool_id_new.common.snapshot.remote;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Retrofit interface to fetch tool status snapshot.
 */
public interface ToolSnapshotApi {
    /**
     * Call this method to fetch the tool status.
     */
    @GET("/iot/data/v1/snapshot")
    @Headers("Accept: application/json;  odata=verbose;")
    Observable<ToolSnapshotModel> fetchSnapshot(@Header("Authorization") String bearer, @Query("tid") String thingId);
}
