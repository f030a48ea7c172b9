/*
 * Dagger factory that produces the ErrorLogTree from AppModule2.provideTracker. get, createConfig,
 * resolveConfig and provideConfig each delegate down to that single call. A null from the module
 * is never returned; Preconditions.checkNotNull throws a NullPointerException with the given
 * message instead.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.logging.ErrorLogTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<ErrorLogTree> {
  private final AppModule2 module;

  @Override
  public ErrorLogTree get() {
    // Every call asks the module again, and this class caches nothing.
    return createConfig();
  }

  public ConfigFactory(AppModule2 module) {
    this.module = module;
  }

  public ErrorLogTree createConfig() {
    return resolveConfig(module);
  }

  public static ErrorLogTree resolveConfig(AppModule2 module) {
    return provideConfig(module);
  }

  public static ConfigFactory create(AppModule2 module) {
    return new ConfigFactory(module);
  }

  public static ErrorLogTree provideConfig(AppModule2 module) {
    return Preconditions.checkNotNull(module.provideTracker(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
