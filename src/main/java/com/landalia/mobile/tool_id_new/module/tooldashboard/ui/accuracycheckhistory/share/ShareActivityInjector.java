/*
 * Writes the activity's presenter and shareDocument fields directly. This works because those
 * fields are package-private and this class is in the same package. Each setter replaces whatever
 * value the field held.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share;

import com.landalia.mobile.tool_id_new.common.ui.CommonUi;

/**
 * Field injection of AccuracyCheckHistoryShareActivity. Both must run before onCreate uses them.
 */
public final class ShareActivityInjector {

    public static void setPresenter(AccuracyCheckHistoryShareActivity activity, ShareContract.Presenter presenter) {
        activity.presenter = presenter;
    }

    public static void setShareDocument(AccuracyCheckHistoryShareActivity activity, CommonUi shareDocument) {
        activity.shareDocument = shareDocument;
    }
}
