/*
 * Supplies a UserRepository from AppModule2.provideLoginManager, which needs both a Context and a
 * Realm. The path runs get(), then proxyProvide, which resolves both providers, then
 * provideNonNull, which calls the module and throws a NullPointerException on a null result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

public final class LoginManagerFactory2 implements Factory<UserRepository> {
  private final AppModule2 module;

  private final Provider<Context> contextProvider;

  /**
   * If this is a RealmFactory, each resolution goes through AppModule2.provideRealm, so the
   * repository may receive either the default Realm or the one from RealmCache.resetRealm.
   */
  private final Provider<Realm> realmProvider;

  public LoginManagerFactory2(AppModule2 module, Provider<Context> contextProvider,
      Provider<Realm> realmProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.realmProvider = realmProvider;
  }

  @Override
  public UserRepository get() {
    return proxyProvide(module, contextProvider, realmProvider);
  }

  /**
   * Context is resolved before Realm. Each get() asks both providers again and builds a new
   * repository.
   */
  public static UserRepository proxyProvide(AppModule2 instance, Provider<Context> contextProvider,
      Provider<Realm> realmProvider) {
    return provideNonNull(instance, contextProvider.get(), realmProvider.get());
  }

  public static LoginManagerFactory2 create(AppModule2 module, Provider<Context> contextProvider,
      Provider<Realm> realmProvider) {
    return new LoginManagerFactory2(module, contextProvider, realmProvider);
  }

  /**
   * Lets a caller with a Context and a Realm already in hand skip both providers.
   */
  public static UserRepository provideNonNull(AppModule2 instance, Context context, Realm realm) {
    return Preconditions.checkNotNull(
        instance.provideLoginManager(context, realm),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
