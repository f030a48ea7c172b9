/*
 * Retrofit interface with one call that fetches repair order support data for a tool and returns a
 * single ToolInfoResponse.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.remote;

import com.landalia.mobile.tool_id_new.common.remote.toolinfo.model.ToolInfoResponse;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface RepairOrderService {

    /**
     * Customer, country and equipment number each become a query parameter, and Retrofit leaves
     * any null argument out of the URL.
     */
    @Headers("Accept: application/json;" + "odata=verbose;")
    @GET("/{secondLevelUrl}/RepairOrders/v2/repair-order-support?")
    Single<ToolInfoResponse> getRepairOrderSupport(@Header("Authorization") String authToken,
                                              @Query("sold_to_customer") String customerId,
                                              @Query("country") String country,
                                              @Query("tool_equipment_number") String toolEquipmentNumber);
}
