/*
 * Sets the activity's presenter field from outside, which lets a presenter be supplied without the
 * activity building one.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery;

public final class PickupDeliveryInjector {

    public static void injectPresenter(PickupDeliveryActivity instance, PickupDeliveryContract.Presenter presenter) {
        instance.presenter = presenter;
    }

}
