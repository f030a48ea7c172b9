/*
 * Wraps ProvidersModule.provideCompositeStore as a Factory<CachedProductRepository>. An instance
 * keeps the module and providers for a Realm, a UserRepository and a LanguageProvider. get() goes
 * through the Provider overload, which resolves them left to right and passes the values to the
 * overload that calls the module. LoginFlowFactory takes a CachedProductRepository provider, a
 * type this class supplies.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;
import com.landalia.mobile.tool_id_new.common.product.cache.CachedProductRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Supplies the CachedProductRepository that ProvidersModule.provideCompositeStore builds. Nothing is
 * cached here, so each get() resolves all three providers and asks ProvidersModule again.
 */
public final class LoginSessionFactory implements Factory<CachedProductRepository> {
  private final ProvidersModule appModule;

  private final Provider<Realm> realm;

  private final Provider<UserRepository> loginService;

  private final Provider<LanguageProvider> sessionStore;

  public LoginSessionFactory(ProvidersModule appModule, Provider<Realm> realm,
      Provider<UserRepository> loginService, Provider<LanguageProvider> sessionStore) {
    this.appModule = appModule;
    this.realm = realm;
    this.loginService = loginService;
    this.sessionStore = sessionStore;
  }

  @Override
  public CachedProductRepository get() {
    return provideLoginSession(appModule, realm, loginService, sessionStore);
  }

  public static CachedProductRepository provideLoginSession(ProvidersModule appModule,
      Provider<Realm> realm, Provider<UserRepository> loginService,
      Provider<LanguageProvider> sessionStore) {
    // The Realm provider is resolved first, then UserRepository, then LanguageProvider. Each get()
    // receives whatever those providers return at that moment, and an exception from one skips the
    // rest.
    return provideLoginSession(appModule, realm.get(), loginService.get(), sessionStore.get());
  }

  public static LoginSessionFactory create(ProvidersModule appModule, Provider<Realm> realm,
      Provider<UserRepository> loginService, Provider<LanguageProvider> sessionStore) {
    // Only stores the providers. Nothing is resolved until get(), so creation has no side effects
    // on Realm.
    return new LoginSessionFactory(appModule, realm, loginService, sessionStore);
  }

  public static CachedProductRepository provideLoginSession(ProvidersModule appModule, Realm realm,
      UserRepository loginService, LanguageProvider sessionStore) {
    // A null result from ProvidersModule becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(appModule.provideCompositeStore(realm, loginService, sessionStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
