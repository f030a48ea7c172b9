/*
 * Assigns the activity's presenter and shareHelper fields from outside; each method is a plain
 * field write with no null check.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import com.landalia.mobile.tool_id_new.common.ui.CommonUi;

public final class UsageHistoryInjector {

    public static void injectPresenter(UsageHistoryActivity target, UsageHistoryContract.View2 view) {
        target.presenter = view;
    }

    public static void injectDialogHandler(UsageHistoryActivity target, CommonUi dialogHandler) {
        target.shareHelper = dialogHandler;
    }
}
