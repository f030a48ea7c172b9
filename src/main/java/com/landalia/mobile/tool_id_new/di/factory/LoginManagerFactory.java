/*
 * Adapts ProvidersModule.provideCompositeRepository into a Factory<RemoteProductRepository>. The
 * factory stores the module and providers for a ProductApi, a UserRepository, a LanguageProvider
 * and an AuthService. get() passes them to the static Provider overload, which resolves them in
 * that order and hands the results to the overload that calls the module and checks for null. The
 * static overloads can also be called directly without an instance.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;
import com.landalia.mobile.tool_id_new.common.product.remote.ProductApi;
import com.landalia.mobile.tool_id_new.common.product.remote.RemoteProductRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the RemoteProductRepository that ProvidersModule.provideCompositeRepository builds from four
 * dependencies. This class keeps no instance, so each get() resolves all four again.
 */
public final class LoginManagerFactory implements Factory<RemoteProductRepository> {
  private final ProvidersModule appModule;

  private final Provider<ProductApi> loginApi;

  private final Provider<UserRepository> loginService;

  private final Provider<LanguageProvider> sessionStore;

  private final Provider<AuthService> toolIdStore;

  public LoginManagerFactory(ProvidersModule appModule, Provider<ProductApi> loginApi,
      Provider<UserRepository> loginService, Provider<LanguageProvider> sessionStore,
      Provider<AuthService> toolIdStore) {
    this.appModule = appModule;
    this.loginApi = loginApi;
    this.loginService = loginService;
    this.sessionStore = sessionStore;
    this.toolIdStore = toolIdStore;
  }

  @Override
  public RemoteProductRepository get() {
    return provideLoginManager(appModule, loginApi, loginService, sessionStore, toolIdStore);
  }

  public static RemoteProductRepository provideLoginManager(ProvidersModule appModule,
      Provider<ProductApi> loginApi, Provider<UserRepository> loginService,
      Provider<LanguageProvider> sessionStore, Provider<AuthService> toolIdStore) {
    // Arguments resolve left to right, so ProductApi, UserRepository, LanguageProvider and
    // AuthService are obtained in that order. Reordering the parameters changes that order.
    return provideLoginManager(appModule, loginApi.get(), loginService.get(), sessionStore.get(), toolIdStore.get());
  }

  public static LoginManagerFactory create(ProvidersModule appModule, Provider<ProductApi> loginApi,
      Provider<UserRepository> loginService, Provider<LanguageProvider> sessionStore,
      Provider<AuthService> toolIdStore) {
    // Argument order must match the constructor: API, user repository, language provider, auth
    // service. All four are distinct types, so a swap fails to compile rather than miswiring.
    return new LoginManagerFactory(appModule, loginApi, loginService, sessionStore, toolIdStore);
  }

  public static RemoteProductRepository provideLoginManager(ProvidersModule appModule, ProductApi loginApi,
      UserRepository loginService, LanguageProvider sessionStore, AuthService toolIdStore) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // RemoteProductRepository handed to consumers.
    return Preconditions.checkNotNull(appModule.provideCompositeRepository(loginApi, loginService, sessionStore, toolIdStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
