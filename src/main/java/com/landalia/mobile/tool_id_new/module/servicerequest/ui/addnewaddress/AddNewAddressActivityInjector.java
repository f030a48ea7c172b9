package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress;

public final class AddNewAddressActivityInjector {
  /**
   * Writes the presenter straight into the activity field. It must run before anything on the
   * activity calls presenter.
   */
  public static void injectPresenter(AddNewAddressActivity instance,
      AddNewAddressContract.AddNewAddressPresenter presenter) {
    instance.presenter = presenter;
  }
}
