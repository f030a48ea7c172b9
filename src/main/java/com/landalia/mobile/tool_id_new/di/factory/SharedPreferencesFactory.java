/*
 * Supplies the default SharedPreferences for the Context stored in AppModule2, reached through
 * provideSharedPreferences. provideNonNull throws a NullPointerException if the module returns
 * null. The factory keeps only the module.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule2 module;

  public SharedPreferencesFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return proxyProvide(module);
  }

  public static SharedPreferences proxyProvide(AppModule2 instance) {
    return provideNonNull(instance);
  }

  public static SharedPreferencesFactory create(AppModule2 module) {
    return new SharedPreferencesFactory(module);
  }

  /**
   * Reads the module's stored Context, not a resolved Context provider.
   */
  public static SharedPreferences provideNonNull(AppModule2 instance) {
    return Preconditions.checkNotNull(
        instance.provideSharedPreferences(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
