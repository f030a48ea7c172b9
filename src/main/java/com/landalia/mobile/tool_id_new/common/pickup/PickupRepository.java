package com.landalia.mobile.tool_id_new.common.pickup;

import com.landalia.mobile.tool_id_new.common.pickup.model.PickupDelivery;

/**
 * Pickup Repository
 */

public interface PickupRepository {

    /**
     * Returns null when no entry is stored for the current customer.
     */
    PickupDelivery getPickupDelivery();

    /**
     * Stores the given pickup data for the current customer, creating or updating the stored entry.
     */
    boolean save(
            com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery pickupDelivery);

    /**
     * Returns false when removal throws.
     */
    boolean clearPickup();
}
