package com.landalia.mobile.tool_id_new.module.tooldashboard.ui;

import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.MechanicalProductCheck;

/**
 * Sets the package-private presenter and mechanicalProductCheck fields. Both are read during loadSessionState,
 * so they must be set before it runs.
 */
public final class ToolDashboardActivityInjector {
    public static void injectPresenter(ToolDashboardActivity activity, DashboardPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectScanHelper(ToolDashboardActivity activity, MechanicalProductCheck mechanicalProductCheck) {
        activity.mechanicalProductCheck = mechanicalProductCheck;
    }

}
