package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist;

/**
 * Sets the presenter of the address list screen. Overwrites any presenter already held by the
 * activity.
 */
public final class AddressListActivityInjector {
  public static void injectPresenter(AddressListActivity instance,
      AddressListContract.AddressListPresenter presenter) {
    instance.presenter = presenter;
  }
}
