/*
 * Pairs the service request form's view interface with its presenter interface. The presenter
 * receives a ServiceRequest and checkbox choices, queries its sources, and sends results back
 * through the view's show and set methods.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.RepairReturnSelection;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ToolMetaData;

public interface ServiceRequestContract {
    interface ServiceRequestView extends ViewContract {
        void showServiceRequest(ServiceRequestPayload payload);
        /**
         * Takes the title and message pair that the presenter builds from string resources for an
         * error dialog.
         */
        void showErrorDialog2(ToolCredentials errorPayload);
        void showLoading(boolean disableCheckBox);
        void setCostChecked(boolean loanAvailable);
        void setQuotationChecked(boolean quotationChecked);
    }

    interface ServiceRequestPresenter extends DataCallback {
        void setServiceRequest(ServiceRequest request);
        /**
         * isLoanOrTool decides which view callback receives the result of the repository check.
         */
        void setCheckBoxState(RepairReturnSelection selection, boolean isLoanOrTool);
        void deleteServiceRequest();
        void loadQuotationStatus();
        int getSelectedServiceType();
        int getSelectedCostOption();
        boolean isOptionChecked(int selection);
        boolean isOptionEnabled(int selection);
        boolean isItemAvailable(ToolMetaData metaData);
    }
}
