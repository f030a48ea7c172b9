/*
 * Supplies an OptionsProvider by passing a UserRepository and an Android Context to
 * ComponentProviders.provideLoginCredentials. get() goes through proxyProvideLoginData, which
 * resolves both providers, to provideLoginData, which rejects a null result. Nothing is cached, so
 * each get() makes a fresh module call. The OptionsProvider type it yields is the one
 * DmcRepositoryFactory takes twice.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginDataFactory implements Factory<OptionsProvider> {
  private final ComponentProviders module;

  private final Provider<UserRepository> apiProvider;

  private final Provider<Context> contextProvider;

  public LoginDataFactory(ComponentProviders module,
      Provider<UserRepository> apiProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public OptionsProvider get() {
    return proxyProvideLoginData(module, apiProvider, contextProvider);
  }

  public static OptionsProvider proxyProvideLoginData(ComponentProviders module,
      Provider<UserRepository> apiProvider, Provider<Context> contextProvider) {
    // UserRepository is resolved first, then Context, matching the module's parameter order.
    return provideLoginData(module, apiProvider.get(), contextProvider.get());
  }

  public static LoginDataFactory create(ComponentProviders module,
      Provider<UserRepository> apiProvider,
      Provider<Context> contextProvider) {
    return new LoginDataFactory(module, apiProvider, contextProvider);
  }

  public static OptionsProvider provideLoginData(ComponentProviders module, UserRepository api,
      Context context) {
    // A null return from provideLoginCredentials becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideLoginCredentials(api, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
