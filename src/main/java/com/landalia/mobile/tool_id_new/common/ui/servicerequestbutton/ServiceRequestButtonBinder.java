/*
 * Lets injection code set the package-private presenter field of ServiceRequestButton from the
 * same package, without a setter on the button.
 */
package com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton;

import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts.ServiceRequestPresenter;

public final class ServiceRequestButtonBinder {
    public static void bindPresenter(ServiceRequestButton receiver, ServiceRequestPresenter presenter) {
        receiver.presenter = presenter;
    }
}
