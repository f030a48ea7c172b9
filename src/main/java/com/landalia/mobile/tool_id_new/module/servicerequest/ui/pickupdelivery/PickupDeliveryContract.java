package com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.data.tooldetail.model.ToolDetail;

/**
 * The view/presenter pair for the pickup and delivery step of a service request.
 */
public interface PickupDeliveryContract {

    public static interface View extends ViewContract {

        void showPickupDelivery(PickupDelivery pickupDelivery);
    }

    public static interface Presenter extends DataCallback {

        /**
         * departure must not be null.
         */
        boolean isRequestValid(ToolDetail departure);

        /**
         * Returns a formatted date string and never returns null.
         */
        String getLastUpdatedText();
    }

}
