/*
 * Supplies a Realm to Dagger through AppModule2.provideRealm, passing the Context from
 * contextProvider. get() runs through proxyProvide and provideNonNull, and a null result is turned
 * into a NullPointerException.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Supplies Realm through AppModule2.provideRealm, which falls back to RealmCache.resetRealm when Realm.getDefaultInstance()
 * throws.
 */
public final class RealmFactory implements Factory<Realm> {
  private final AppModule2 module;

  /**
   * Resolved on every get(), and used only by the fallback path in provideRealm.
   */
  private final Provider<Context> contextProvider;

  public RealmFactory(AppModule2 module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Realm get() {
    return proxyProvide(module, contextProvider);
  }

  public static Realm proxyProvide(AppModule2 instance, Provider<Context> contextProvider) {
    // Each call resolves the Context again and asks the module for a Realm, so no Realm is kept
    // here between calls.
    return provideNonNull(instance, contextProvider.get());
  }

  public static RealmFactory create(AppModule2 module, Provider<Context> contextProvider) {
    return new RealmFactory(module, contextProvider);
  }

  public static Realm provideNonNull(AppModule2 instance, Context context) {
    // The null check covers the fallback too, so if RealmCache.resetRealm returns null the caller
    // gets a NullPointerException.
    return Preconditions.checkNotNull(
        instance.provideRealm(context),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
