/*
 * Pairs the history screen's view, which receives a ready view model, with its presenter, which
 * loads history for a date range and can also be fed logs fetched elsewhere.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue;

import java.util.Date;
import java.util.List;

/**
 * Accuracy Check Contract Defines the contract between the view and presenter
 */
public interface AccuracyCheckHistoryContract {

    interface AccuracyCheckHistoryView extends ViewContract {

        void showHistory(final AccuracyCheckHistoryViewModel viewModel);

    }

    interface AccuracyCheckHistoryPresenter extends DataCallback {

        /**
         * Loads entries dated between from and to; in AccuracyCheckHistoryPresenterImpl a null
         * status skips the tool query and asks the cloud only.
         */
        void loadAccuracyCheckHistoryData(final Date from, final Date to, final AbstractToolStatus status);

        /**
         * Takes rows already read from the tool and from the cloud; each inner list of
         * propSetValue holds the properties of one cloud record.
         */
        void onLogsLoaded(
            final List<LogRow> logRow,
            final List<? extends List<PropSetValue>> propSetValue
        );

        /**
         * Calls loadAccuracyCheckHistoryData with a null tool status when bit 2 of the mask is set.
         */
        final class Defaults {
            public static void loadAccuracyCheckHistoryData(
                AccuracyCheckHistoryPresenter presenter,
                Date from,
                Date to,
                AbstractToolStatus status,
                int mask,
                Object superCall
            ) {
                if (superCall != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAccuracyCheckHistoryData");
                }
                // With mask 4 this becomes loadAccuracyCheckHistoryData(from, to, null); with mask
                // 0 or 3 the given status is passed through unchanged.
                presenter.loadAccuracyCheckHistoryData(from, to, (mask & 4) != 0 ? null : status);
            }
        }
    }
}
