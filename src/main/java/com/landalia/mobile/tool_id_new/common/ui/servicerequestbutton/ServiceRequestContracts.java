/*
 * Groups the contracts between the service-request button, its presenter and the screen that hosts
 * it.
 */
package com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton;

import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;

public interface ServiceRequestContracts {
    interface ServiceRequestView extends ViewContract {

        /**
         * In ServiceRequestButton the second argument is the tool's request service type, where 1
         * picks the return labels.
         */
        void showButtonState(int resultCode, int position);

        void showRequestResult(int requestServiceType, ServiceRequest serviceRequest);
    }

    interface ServiceRequestPresenter {
        void requestService();

        void loadTool(String toolSerial, String toolId);

        String getPhoneNumber();

    }

    interface ServiceRequestNavigator extends ViewContract {
        void onFlowStep(int flow);
    }
}
