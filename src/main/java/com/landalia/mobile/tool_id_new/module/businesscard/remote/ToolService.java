/*
 * Retrofit interface for tool lookups: a paged search of a customer's tools and a search by
 * material and serial number, both returning ToolsResponse streams.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.remote;

import com.landalia.mobile.tool_id_new.module.businesscard.dto.ToolsResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface ToolService {

    /**
     * Fixes the page size at 100, the customer facing statuses, the tool groups Fleet and
     * Purchased, and an ascending sort by tool type, so callers pass only page, country and
     * customer id.
     */
    @Headers("Accept: application/json;" + "odata=verbose;")
    @GET("/{secondLevelUrl}/Tools/v5/tools?expand=tools&page_size=100&" +
            "customer_facing_tool_status=0010,0040,0050,0060&sort_by=tool_type&sort_mode=ascending&" +
            "tool_group=Fleet,Purchased")
    Observable<ToolsResponse> searchTools(@Header("Authorization") String token,
                                 @Query("page") int page,
                                 @Query("country") String country,
                                 @Query("customer_id") String customerId);

    /**
     * Only expand=tools is fixed here, so unlike searchTools no status, group or paging filter is
     * sent, and the material and serial numbers narrow the result.
     */
    @Headers("Accept: application/json;" + "odata=verbose;")
    @GET("/{secondLevelUrl}/Tools/v5/tools?expand=tools")
    Observable<ToolsResponse> findToolBySerial(@Header("Authorization") String token,
                                      @Query("material_number") String materialNumber,
                                      @Query("serial_number") String serialNumber);
}
