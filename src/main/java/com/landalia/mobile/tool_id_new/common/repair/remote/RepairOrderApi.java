/*
 * Retrofit interface with two GET calls to the repair-order service: one lists orders filtered by
 * country, customer and equipment, and one fetches a single order's detail by notification id.
 * Both return RxJava Observables, and both take the Authorization header value from the caller.
 */
package com.landalia.mobile.tool_id_new.common.repair.remote;

import com.landalia.mobile.tool_id_new.common.repair.remote.model.RepairOrderDetail;
import com.landalia.mobile.tool_id_new.common.repair.remote.model.RepairOrderList;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface RepairOrderApi {

    /**
     * The list request always asks for completed orders only, sorted by creation date from newest
     * to oldest, with a page size of 10, so each call returns at most ten summaries.
     */
    @Headers("Accept: application/json;  odata=verbose;")
    @GET("/{secondLevelUrl}/RepairOrders/v2/repair-orders?&sort_by=repair_order_creation_date&repair_notification_document_status=COMPLETED&sort_mode=descending&page_size=10")
    Observable<RepairOrderList> listRepairOrders(@Header("Authorization") String auth, @Query("country") String country,
                                             @Query("customer_id") String customerIds, @Query("equipment_number") String equipmentNumber);

    /**
     * The notification id fills the last path segment, and the response is the full detail of that
     * one order.
     */
    @Headers("Accept: application/json;  odata=verbose;")
    @GET("/{secondLevelUrl}/RepairOrders/v2/repair-orders/{repair_notification_id}")
    Observable<RepairOrderDetail> getRepairOrderDetail(@Header("Authorization") String auth, @Path("repair_notification_id") String notificationId);

}
