/*
 * Static setters that hand a DecommissionCarouselActivity its dependencies by writing directly
 * into its fields: the AnalyticsReporter into analyticsService and the DecommissionManager into
 * flowController.
 */
package com.landalia.mobile.tool_id_new.feature.decomission.ui;

import com.landalia.mobile.tool_id_new.common.analytics.AnalyticsReporter;

public final class DecommissionCarouselActivityMembersInjector {
    public static void injectViewModelFactory(DecommissionCarouselActivity instance, AnalyticsReporter
            viewModelFactory) {
        instance.analyticsService = viewModelFactory;
    }

    public static void injectDecommissionManager(DecommissionCarouselActivity instance, DecommissionManager
            decommissionManager) {
        instance.flowController = decommissionManager;
    }
}
