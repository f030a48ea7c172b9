package com.landalia.mobile.tool_id_new.feature.gson;

import e.c.f_2;
import e.c.i;
import e.c.k;
import e.c.s;
import e.c.t;

import com.landalia.mobile.tool_id_new.feature.toolusage.remote.dto.UsageLogsResponse;

import io.a.p;

public interface ToolIotApi {

  /**
   * propertySetId is expected as package:psid, and query as the filter text built in
   * ToolIotRemoteDataSource.
   */
  @k(a = "Accept: application/json;odata=verbose;")
  @f_2(a = "/iot/data/v1/measurements/{propertySetId}")
  p<UsageLogsResponse> fetchMeasurements(@i(a = "Authorization") String accessToken,
                                                           @s(a = "propertySetId") String propertySetId, @t(a = "$filter")
                                        String query );

}
