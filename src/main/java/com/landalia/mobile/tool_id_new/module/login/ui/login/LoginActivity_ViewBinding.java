/*
 * Looks up the login layout, the WebView and the progress frame in the source view and assigns
 * them to LoginActivity's fields. Utils.findRequiredViewAsType fails when an id is missing or
 * belongs to another view type, and unbind nulls the fields and may run once.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.login;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'frameLayout'", FrameLayout.class);
    target.loginWebView =
        Utils.findRequiredViewAsType(source, R.id.login_web_view, "field 'loginWebView'", WebView.class);
    target.progressBarFrameLayout = Utils.findRequiredViewAsType(source, R.id.progress_frame_layout,
        "field 'progressBarFrameLayout'", FrameLayout.class);
  }

  @Override public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.loginWebView = null;
    target.progressBarFrameLayout = null;
  }
}
