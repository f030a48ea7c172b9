/*
 * Pairs the pickup-delivery view, which is given a filled PickupDelivery to show, with a presenter
 * that receives data-load callbacks, checks a sync record and gives the last-updated date text.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

public interface PickupDeliveryContract {

    public static interface View extends ViewContract {

        void showPickupDelivery(PickupDelivery pickupDelivery);
    }

    public static interface Presenter extends DataCallback {

        boolean isRequestValid(com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery departure);

        String getLastUpdatedText();
    }

}
