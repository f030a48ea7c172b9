/*
 * Supplies the login presenter to the injection graph by resolving a LoginActivity and a
 * login-service LoginContract and passing both to PresenterFactory.createLoginPresenter. Two
 * different types share the simple name LoginContract. The imported one is the UI contract that
 * owns Presenter, and the service one is written fully qualified. Each get() call resolves both
 * providers again and turns a null module result into a NullPointerException.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Builds LoginContract.Presenter via PresenterFactory.createLoginPresenter from a LoginActivity
 * and an com.landalia.mobile.tool_id_new.common.service.login.LoginContract.
 */
public final class LoginPresenterFactory implements Factory<LoginContract.Presenter> {
  private final PresenterFactory module;

  private final Provider<LoginActivity> loginActivity;

  /**
   * Written fully qualified because the imported LoginContract is the UI one, and a second type
   * with the same simple name cannot be imported alongside it.
   */
  private final Provider<com.landalia.mobile.tool_id_new.common.service.login.LoginContract> loginHelper;

  public LoginPresenterFactory(PresenterFactory module, Provider<LoginActivity> loginActivity,
      Provider<com.landalia.mobile.tool_id_new.common.service.login.LoginContract> loginHelper) {
    this.module = module;
    this.loginActivity = loginActivity;
    this.loginHelper = loginHelper;
  }

  @Override
  public LoginContract.Presenter get() {
    return provideLoginPresenter(module, loginActivity, loginHelper);
  }

  public static LoginContract.Presenter provideLoginPresenter(PresenterFactory module,
      Provider<LoginActivity> loginActivity, Provider<com.landalia.mobile.tool_id_new.common.service.login.LoginContract> loginHelper) {
    // loginActivity is resolved before loginHelper, following Java's left-to-right argument
    // evaluation.
    return provideNonNullLoginPresenter(module, loginActivity.get(), loginHelper.get());
  }

  public static LoginPresenterFactory create(PresenterFactory module,
      Provider<LoginActivity> loginActivity, Provider<com.landalia.mobile.tool_id_new.common.service.login.LoginContract> loginHelper) {
    return new LoginPresenterFactory(module, loginActivity, loginHelper);
  }

  public static LoginContract.Presenter provideNonNullLoginPresenter(PresenterFactory module,
      LoginActivity loginActivity, com.landalia.mobile.tool_id_new.common.service.login.LoginContract loginHelper) {
    // The module receives the activity first and the service contract second, and this must match
    // createLoginPresenter's parameter order.
    return Preconditions.checkNotNull(module.createLoginPresenter(loginActivity, loginHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
