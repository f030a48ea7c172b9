/*
 * Finds the contact-us toolbar and the phone, e-mail and store-link rows in a root view and stores
 * them in a ContactUsActivity's fields; unbind sets those four fields back to null.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.contactus;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

/**
 * Connects the contact-us views to a ContactUsActivity, and undoes this in unbind.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    // Searches the activity window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
    this.target = target;

    // Each lookup throws when its id is absent or holds another view type, and the field name in
    // the description identifies which one failed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.contact_phone_text, "field 'phoneText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.contact_email_text, "field 'emailText'", TextView.class);
    target.storeLinkText = Utils.findRequiredViewAsType(source, R.id.store_link_text, "field 'storeLinkText'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // A binding can be unbound once; the target reference is cleared first, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.phoneText = null;
    target.emailText = null;
    target.storeLinkText = null;
  }
}
