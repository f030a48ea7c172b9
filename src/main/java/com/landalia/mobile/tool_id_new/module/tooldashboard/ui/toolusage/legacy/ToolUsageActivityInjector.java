package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy;

import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.VersionChecker;

/**
 * Each method only assigns one activity field. They must run before the activity reads materialCatalog,
 * presenter or toolRepository.
 */
public final class ToolUsageActivityInjector {
    public static void injectResource(FasteningToolUsageInfoActivity activity, MaterialCatalog materialCatalog) {
        activity.materialCatalog = materialCatalog;
    }

    public static void injectPresenter(FasteningToolUsageInfoActivity activity, ToolUsageContract.ToolUsageView presenter) {
        activity.presenter = presenter;
    }

    public static void injectListener(FasteningToolUsageInfoActivity activity, VersionChecker serviceStatusListener) {
        activity.toolRepository = serviceStatusListener;
    }
}
