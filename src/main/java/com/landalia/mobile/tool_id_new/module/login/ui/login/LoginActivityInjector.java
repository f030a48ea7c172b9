/*
 * Writes the presenter and the web view client straight into LoginActivity's fields;
 * injectScannerManager is the method that sets the web view client.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.login;

/**
 * The field injector for {@link LoginActivity}
 */
public final class LoginActivityInjector {

  public static void injectPresenter(LoginActivity viewDelegate,
      LoginContract.Presenter presenter) {
    viewDelegate.loginPresenter = presenter;
  }

  public static void injectScannerManager(LoginActivity viewDelegate,
      LoginWebViewClient webViewClient) {
    viewDelegate.webViewClient = webViewClient;
  }
}
