/*
 * Sets the activity's package-visible presenter and shareHelper fields directly; these are the
 * same fields that onCreate otherwise fills through the share component's inject call.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share;

import com.landalia.mobile.tool_id_new.common.ui.CommonUi;

public final class ShareActivityInjector {

    public static void injectPresenter(OrderSummaryPDFShareActivity activity, ShareContract.SharePresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectShareHelper(OrderSummaryPDFShareActivity activity, CommonUi shareHelper) {
        activity.shareHelper = shareHelper;
    }
}
