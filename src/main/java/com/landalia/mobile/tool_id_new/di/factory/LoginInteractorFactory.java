/*
 * Supplies a LocaleManager by passing two UserRepository values and a LoginContract to
 * ComponentProviders.provideLoginManager. get() hands the stored providers to
 * proxyProvideLoginInteractor, which resolves each one and calls provideLoginInteractor. There, a
 * null from the module is rejected with a NullPointerException. No instance is kept, so each get()
 * resolves all three providers and calls the module again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.service.LocaleManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LoginInteractorFactory implements Factory<LocaleManager> {
  private final ComponentProviders module;

  private final Provider<UserRepository> apiProvider;

  /**
   * Same type as apiProvider, so the two are told apart only by position. Swapping them in the
   * constructor or create() still compiles but swaps the module's first two arguments.
   */
  private final Provider<UserRepository> credentialsProvider;

  private final Provider<LoginContract> dmcRepositoryProvider;

  public LoginInteractorFactory(ComponentProviders module,
      Provider<UserRepository> apiProvider,
      Provider<UserRepository> credentialsProvider,
      Provider<LoginContract> dmcRepositoryProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.credentialsProvider = credentialsProvider;
    this.dmcRepositoryProvider = dmcRepositoryProvider;
  }

  @Override
  public LocaleManager get() {
    return proxyProvideLoginInteractor(module, apiProvider, credentialsProvider, dmcRepositoryProvider);
  }

  public static LocaleManager proxyProvideLoginInteractor(ComponentProviders module,
      Provider<UserRepository> apiProvider, Provider<UserRepository> credentialsProvider,
      Provider<LoginContract> dmcRepositoryProvider) {
    // Resolution runs api, then credentials, then dmcRepository. Each UserRepository provider is
    // called once per get(), even if both return the same object.
    return provideLoginInteractor(module, apiProvider.get(), credentialsProvider.get(), dmcRepositoryProvider.get());
  }

  public static LoginInteractorFactory create(ComponentProviders module,
      Provider<UserRepository> apiProvider,
      Provider<UserRepository> credentialsProvider,
      Provider<LoginContract> dmcRepositoryProvider) {
    return new LoginInteractorFactory(module, apiProvider, credentialsProvider, dmcRepositoryProvider);
  }

  public static LocaleManager provideLoginInteractor(ComponentProviders module, UserRepository api,
      UserRepository credentials, LoginContract dmcRepository) {
    return Preconditions.checkNotNull(module.provideLoginManager(api, credentials, dmcRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
