/*
 * Declares how a tool's order-support data is obtained: as an RxJava Observable of OrderSupport
 * for the given Tool.
 */
package com.landalia.mobile.tool_id_new.common.domain.ordersupport;

import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;
import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;

import io.reactivex.Observable;

public interface RepairOrderSupportSource {
    Observable<OrderSupport> loadRepairOrderSupport(Tool tool);
}
