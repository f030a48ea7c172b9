/*
 * Static setters that store the presenter and the ConfigHolder on the activity; the injector call
 * in onCreate fills those fields through them.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist;

import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;

public final class ServiceRequestListActivityInjector {

    public static void setPresenter(ServiceRequestListActivity target, ServiceRequestListContract.Presenter presenter) {
        target.presenter = presenter;
    }

    public static void setNetworkState(ServiceRequestListActivity target, ConfigHolder configHolder) {
        target.configHolder = configHolder;
    }

}
