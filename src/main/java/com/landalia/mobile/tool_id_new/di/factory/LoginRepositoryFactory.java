/*
 * Supplies the common.auth AuthService by taking the Retrofit login API from its provider and
 * passing it to AppModule.provideLoginRepository, which wraps it in a TokenManager. Two unrelated
 * types share the name AuthService, so the remote one is always written with its full package
 * here.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;

public final class LoginRepositoryFactory implements dagger.internal.Factory<AuthService> {
  private final AppModule module;

  private final javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService> loginApiProvider;

  public LoginRepositoryFactory(AppModule module,
      javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService> loginApiProvider) {
    this.module = module;

    this.loginApiProvider = loginApiProvider;
  }

  @Override
  public AuthService get() {
    // Each get() pulls the login API from the provider afresh; if that provider is a
    // LoginApiFactory, a new Retrofit chain is built as well.
    return provideFromProvider(module, loginApiProvider);
  }

  public static AuthService provideFromProvider(AppModule module,
      javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService> loginApiProvider) {
    return provideLoginRepository(module, loginApiProvider.get());
  }

  public static LoginRepositoryFactory create(AppModule module,
      javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService> loginApiProvider) {
    return new LoginRepositoryFactory(module, loginApiProvider);
  }

  public static AuthService provideLoginRepository(AppModule instance,
      com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService loginApi) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideLoginRepository(loginApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
