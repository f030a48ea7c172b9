/*
 * Sets the share activity's presenter and its share dialog helper from outside the activity, one
 * field per method.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150;

import com.landalia.mobile.tool_id_new.common.ui.CommonUi;

public final class DD150UsageInfoShareActivityInjector {

    /**
     * Both injections must run before the activity uses presenter or shareDocument.
     */
    public static void injectPresenter(DD150UsageInfoShareActivity activity, DD150ShareContract.SharePresenter presenter) {
        activity.presenter = presenter;
    }

    /**
     * Fills shareDocument with the given CommonUi helper.
     */
    public static void injectDialog(DD150UsageInfoShareActivity activity, CommonUi dialog) {
        activity.shareDocument = dialog;
    }
}
