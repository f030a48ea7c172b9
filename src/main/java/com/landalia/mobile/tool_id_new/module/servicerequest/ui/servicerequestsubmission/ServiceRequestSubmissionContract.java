/*
 * Defines the view and presenter roles for service request submission and the status codes the
 * view displays.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery;

import java.util.List;

public interface ServiceRequestSubmissionContract {

    interface SubmissionView extends ViewContract {
        void showStatus(int status);

        /**
         * The presenter passes 6 and 7 to showError as plain numbers, so changing these values
         * would break that mapping.
         */
        int STATUS_ERROR_NO_NETWORK = 6;
        int STATUS_ERROR = 7;
        int STATUS_COMPLETE_WITH_PDF = 12;
        int STATUS_PROGRESS = 11;
    }

    interface SubmitPresenter extends DataCallback {
        void submitRequest(PickupDelivery archModel, List<ServiceRequest> requestModels);
    }
}
