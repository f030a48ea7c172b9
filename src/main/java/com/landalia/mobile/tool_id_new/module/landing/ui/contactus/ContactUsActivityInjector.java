package com.landalia.mobile.tool_id_new.module.landing.ui.contactus;

/**
 * Sets the presenter of the contact-us screen, whose field is package-private.
 */
public final class ContactUsActivityInjector {
  public static void injectPresenter(ContactUsActivity instance, ContactUsContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
