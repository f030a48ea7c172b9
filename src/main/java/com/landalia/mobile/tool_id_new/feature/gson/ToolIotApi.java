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
   * propertySetId is expected as package:psid, and query as the filter text built in
   * ToolIotRemoteDataSource.
   */
  @k(a = "Accept: application/json;odata=verbose;")
  @GET(a = "/iot/data/v1/measurements/{propertySetId}")
  Single<UsageLogsResponse> fetchMeasurements(@i(a = "Authorization") String accessToken,
                                                           @s(a = "propertySetId") String propertySetId, @t(a = "$filter")
                                        String query );

}
