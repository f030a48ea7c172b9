/*
 * Connects LoginActivity to the login service. It builds the authorize URL, passes the code from
 * the web page to repository.authenticate with itself as AuthCallback, and forwards the outcome.
 * On success it sends a "login" analytics event through the view and then calls onLoginComplete,
 * while onResult reports failure. The view is cast to LoginActivity to send events, so it must be
 * one.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.login;

import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

import io.reactivex.Observable;

/**
 * Presenter for {@link LoginActivity}.
 *
 */
public class LoginPresenter implements com.landalia.mobile.tool_id_new.common.service.login.LoginContract.AuthCallback, LoginContract.Presenter {
  private LoginContract.View2 view;
  private com.landalia.mobile.tool_id_new.common.service.login.LoginContract repository;

  public LoginPresenter(LoginContract.View2 view,
      com.landalia.mobile.tool_id_new.common.service.login.LoginContract repository) {
    this.view = view;
    this.repository = repository;
  }

  @Override public String getErrorMessage(int refreshType) {
    return repository.buildAuthorizeUrl(refreshType);
  }

  @Override public void authenticate(String code) {
    repository.authenticate(code, this);
  }

  @Override public void resetSession() {
    repository.clearSession();
  }

  @Override public void onComplete() {
    // An incomplete profile skips the token refresh and reports the user as internal with no
    // session id.
    if (repository.isProfileIncomplete()) {
      ((LoginActivity)view).sendEventWithValue("login", "login", "internal|(not set)");
      view.onLoginComplete();
      return;
    }
    Observable<String> observable = repository.refreshToken();
    // When refreshToken returns null, no event is sent and the view is not told that login
    // finished.
    if (observable != null) {
      // Either outcome completes login and only the event label differs: "customer|abc123" after a
      // token "abc123", or "customer|(not set)" on error.
      observable.subscribe(new io.reactivex.observers.DisposableObserver() {
        @Override public void onNext(Object o) {
          onSuccess((String) o);
        }

        @Override public void onError(Throwable t) {
          ((LoginActivity)view).sendEventWithValue("login", "login", getCustomerType() + "|(not set)");
          view.onLoginComplete();
        }

        public void onSuccess(String tokenSessionId) {
          ((LoginActivity)view).sendEventWithValue("login", "login", getCustomerType() + "|" + tokenSessionId);
          view.onLoginComplete();
        }

        // Completion without an item does nothing.
        @Override public void onComplete() {
        }
      });
    }
  }

  private String getCustomerType(){
    CustomerBase customerBase = repository.getUserProfile();
    // A logon id containing "examplecorp." marks an internal user; any other id, or no profile,
    // counts as a customer.
    if(customerBase != null && customerBase.getLogonId().contains("examplecorp.")){
      return "internal";
    }
    return "customer";
  }

  @Override public void onResult(int refreshType) {
    view.onLoginFailure(refreshType);
  }

  @Override public void onDataLoaded() {

  }

  @Override public void onDataFailed() {

  }
}
