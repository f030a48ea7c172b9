/*
 * Pairs the list screen's view, which receives the grouped requests to draw, with its presenter.
 * The presenter adds getRequestId to the DataCallback methods that the activity calls on resume
 * and destroy.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

public interface ServiceRequestListContract {

    interface View2 extends ViewContract {
        void showServiceRequests(ServiceRequestListData serviceRequestListData);
    }

    interface Presenter extends DataCallback {
        String getRequestId();
    }
}
