/*
 * Contract for emitting an assembled PickupDelivery plus two boolean operations; in
 * ToolDetailLoader these save and clear pickup data.
 */
package com.landalia.mobile.tool_id_new.common.remote.sync;

import com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery;

import io.reactivex.Observable;

public interface ToolDetailSource {
    Observable<PickupDelivery> observeToolDetails();

    boolean isToolSupported(PickupDelivery pickupDelivery);

    boolean hasUpdates();
}
