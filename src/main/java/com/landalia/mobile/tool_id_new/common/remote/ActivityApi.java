/*
 * Declares the Retrofit endpoints that fetch per-device measurement series as RxJava observables.
 * Each call takes an Authorization header value and an OData $filter string that is sent already
 * encoded.
 */
package com.landalia.mobile.tool_id_new.common.remote;

import com.landalia.mobile.tool_id_new.common.tracker.report.DailyTrackerSource;
import com.landalia.mobile.tool_id_new.common.tracker.report.DetailedTrackerSource;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Activity Remote API
 */

public interface ActivityApi {

    /**
     * The verbose OData Accept header applies to this call, which reads the detailed activity
     * series into a DetailedTrackerSource.
     */
    @Headers({"Accept: application/json;  odata=verbose;"})
    @GET("/iot/data/v1/measurements/toolsdx:dxactivity")
    Observable<DetailedTrackerSource> fetchActivities(@Header("Authorization") String token,
											 @Query(value = "$filter", encoded = true) String filter);

    /**
     * This takes the same token and filter as fetchActivities but reads the usage series into a
     * DailyTrackerSource.
     */
    @Headers({"Accept: application/json;  odata=verbose;"})
    @GET("/iot/data/v1/measurements/toolsdx:bxusage")
    Observable<DailyTrackerSource> fetchUsage(@Header("Authorization") String token,
									 @Query(value = "$filter", encoded = true) String filter);

}
