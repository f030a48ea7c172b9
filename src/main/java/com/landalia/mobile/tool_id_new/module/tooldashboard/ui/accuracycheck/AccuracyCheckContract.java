package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryScreenDTO;

/**
 * Pairs the presenter and the view of the accuracy check screen.
 */
public interface AccuracyCheckContract {

    /**
     * AccuracyCheckPresenter accepts a null status in loadLogs and then goes straight to the
     * server.
     */
    interface Presenter extends DataCallback {
        /**
         * Tries to obtain results from Accuracy Check made
         */
        void loadLogs(AbstractToolStatus toolStatus);

        /**
         * Creates the DTO that model the history
         */
        AccuracyCheckHistoryScreenDTO createHistory();
    }

    /**
     * Respective View
     */
    interface View extends ViewContract {
        /**
         * Displays the result to the user
         * @param viewModel Accuracy Check result to be shown
         */
        void showResult(AccuracyCheckViewModel viewModel);
    }
}
