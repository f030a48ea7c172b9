/*
 * Retrofit description of the troubleshooting lookup. It is a GET with the language in the path
 * and the range id and error code as query parameters. The caller supplies the Authorization
 * header, and a JSON Accept header is fixed.
 */
package com.landalia.mobile.tool_id_new.common.troubleshooting.mapper;

import com.landalia.mobile.tool_id_new.common.persistence.troubleshooting.mapper.response.TroubleshootAPIResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.List;

public interface TroubleshootingApi {
    @GET("/ts/connect/troubleshooting/v1/troubleshooting/{language}?")
    @Headers({"Accept: application/json;  odata=verbose;"})
    Observable<List<TroubleshootAPIResponse>> fetchTroubleshooting(@Header("Authorization") String authorization, @Path("language") String language, @Query("pdpRangeId") String pdpRangeId, @Query("errorCode") String errorCode);
}
