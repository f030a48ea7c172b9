/*
 * Supplies a LogcatTree from AppModule2.provideLogger, which constructs a new tree on each call.
 * provideNonNull throws a NullPointerException if the module returns null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.logging.LogcatTree;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<LogcatTree> {
  private final AppModule2 module;

  public StorageFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public LogcatTree get() {
    return proxyProvide(module);
  }

  public static LogcatTree proxyProvide(AppModule2 instance) {
    return provideNonNull(instance);
  }

  public static StorageFactory create(AppModule2 module) {
    return new StorageFactory(module);
  }

  public static LogcatTree provideNonNull(AppModule2 instance) {
    return Preconditions.checkNotNull(
        instance.provideLogger(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
