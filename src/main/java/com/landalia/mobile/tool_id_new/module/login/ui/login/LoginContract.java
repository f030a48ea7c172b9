/*
 * Declares the view and presenter sides of the login screen, which LoginActivity and
 * LoginPresenter implement.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.login;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;

/**
 * MVP Contract for coordinating communication for authentication operations.
 *
 */
public interface LoginContract {

  interface View2 extends ViewContract {

     void onLoginComplete();

     /**
      * Receives either a refresh type from the presenter or a message resource id from
      * LoginWebViewClient.
      */
     void onLoginFailure(int errorMessage);
  }

  interface Presenter extends DataCallback {

    /**
     * Returns the URL the login page loads, built from the refresh type.
     */
    String getErrorMessage(int refreshType);

    void authenticate(String code);

    void resetSession();
  }
}
