/*
 * Pairs the summary view, which adds showSummary to the shared view contract, with a presenter
 * that is a data callback.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

/**
 * Contract for service request summary activity
 */

public interface ServiceRequestSummaryContract {

    interface View2 extends ViewContract {

        void showSummary(SummaryModel model);
    }

    interface Presenter extends DataCallback {
    }
}
