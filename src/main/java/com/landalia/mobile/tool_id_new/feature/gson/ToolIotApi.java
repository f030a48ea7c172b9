/*
 * Declares the Retrofit endpoint that reads IoT measurements for one property set and returns them
 * as a single RxJava result parsed into UsageLogsResponse.
 */
package com.landalia.mobile.tool_id_new.feature.gson;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import com.landalia.mobile.tool_id_new.feature.toolusage.remote.dto.UsageLogsResponse;

import io.reactivex.Single;

public interface ToolIotApi {

  /**
   * The caller-built OData filter goes in $filter, and the token is sent unchanged as the
   * Authorization header.
   */
  @Headers("Accept: application/json;odata=verbose;")
  @GET("/iot/data/v1/measurements/{propertySetId}")
  Single<UsageLogsResponse> fetchMeasurements(@Header("Authorization") String accessToken,
                                                           @Path("propertySetId") String propertySetId, @Query("$filter")
                                        String query );

}
