package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact;

/**
 * Sets the presenter of the new-contact screen. Overwrites any presenter already held by the
 * activity.
 */
public final class AddNewContactActivityInjector {
  public static void injectPresenter(AddNewContactActivity instance,
      AddNewContactContract.AddNewContactPresenter presenter) {
    instance.presenter = presenter;
  }
}
