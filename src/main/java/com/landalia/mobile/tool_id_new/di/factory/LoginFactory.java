/*
 * Builds a LoginWebViewClient by resolving a LoginActivity from its provider and passing it to
 * ScreenModule.createLoginPresenter(). The factory stores the module and the provider. get() calls
 * provide(), which resolves the activity on each call and forwards it to proxyProvide(). Nothing
 * is cached between requests.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginWebViewClient;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginFactory implements Factory<LoginWebViewClient> {
  private final ScreenModule component;

  private final Provider<LoginActivity> loginActivityProvider;

  public LoginFactory(ScreenModule component, Provider<LoginActivity> loginActivityProvider) {
    this.component=component;
    this.loginActivityProvider=loginActivityProvider;
  }

  @Override
  public LoginWebViewClient get() {
    return provide(component, loginActivityProvider);
  }

  public static LoginWebViewClient provide(ScreenModule instance,
      Provider<LoginActivity> loginActivityProvider) {
    // The activity provider is resolved here, once per request, before the module is called.
    return proxyProvide(instance, loginActivityProvider.get());
  }

  public static LoginFactory create(ScreenModule instance,
      Provider<LoginActivity> loginActivityProvider) {
    return new LoginFactory(instance, loginActivityProvider);
  }

  public static LoginWebViewClient proxyProvide(ScreenModule instance, LoginActivity loginActivity) {
    // A null client from createLoginPresenter() throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createLoginPresenter(loginActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
