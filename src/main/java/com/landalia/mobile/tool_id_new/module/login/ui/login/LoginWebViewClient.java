/*
 * Watches the login WebView's navigation and drives LoginActivity by matching URL substrings. The
 * OAuth callback yields the code. Finished pages dismiss the spinner, send registration events or
 * log out. Load errors report failure, and some resources set the multiple-customer preference.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.login;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.landalia.mobile.tool_id_new.common.util.ErrorMessages;
import com.landalia.mobile.tool_id_new.common.util.MultipleCustomerPrefs;

public class LoginWebViewClient extends WebViewClient {

  private LoginActivity activity;

  public LoginWebViewClient(LoginActivity activity) {
    this.activity = activity;
  }

  @Override public boolean shouldOverrideUrlLoading(WebView view, String url) {
    activity.hideKeyboard();
    // For ".../oauth_callback?code=abc&state=xyz" the code is "abc". Returning true keeps the
    // WebView from loading the callback.
    if (url.contains("oauth_callback?code")) {
      String[] urlParts = url.split("code=");
      String[] codePart = urlParts[1].split("&state=");
      activity.showCountry(codePart[0]);
      return true;
    } else {
      return false;
    }
  }

  @Override public void onPageFinished(WebView view, String url) {
    // "register?client_id" is tested before plain "register", because those URLs also contain
    // "register".
    if (url.contains("login?nonce") || url.contains("login-huat?nonce") || url.contains("login?state") || url.contains("customer-selection")) {
      activity.dismissDialog();
    }  else if (url.contains("register?client_id")) {
      activity.sendEvent("login", "registration_submit");
    } else if (url.contains("register")) {
      activity.sendEvent("login", "registration_finished");
    } else if (url.contains("logout")) {
      activity.onLogout();
    }
  }

  @Override public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
    // Errors on URLs containing "invalidate" are ignored, and other errors map the WebView error
    // code through ErrorMessages before reporting failure.
    if(!failingUrl.contains("invalidate")){
      activity.onLoginFailure(ErrorMessages.getErrorMessageRes(errorCode));
    }
  }

  @Override public void onLoadResource(WebView view, String url) {
    super.onLoadResource(view, url);
    // Loading a customer submission or customer-selection resource sets the multiple-customer
    // preference to true.
    if(url.contains("login/submitCustomer") || url.contains("customer-selection")) {
      MultipleCustomerPrefs.setMultipleCustomer(activity, true);
    }
  }
}
