/*
 * Yields a BleConnectionManager from the module's argument-free provideDeviceRegistry and throws a
 * NullPointerException with a fixed message if it returns null. ToolInfoFactory2 takes this type
 * as an input, so this factory can act as that provider.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.toolsearch.BleConnectionManager;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolRepositoryFactory2 implements Factory<BleConnectionManager> {
  private final ComponentProviders module;

  public ToolRepositoryFactory2(ComponentProviders module) {
    this.module = module;
  }

  @Override
  public BleConnectionManager get() {
    // Each call asks provideDeviceRegistry again, so sharing one instance depends on the module.
    return provideInstance(module);
  }

  public static BleConnectionManager provideInstance(ComponentProviders instance) {
    return provideChecked(instance);
  }

  public static BleConnectionManager provideChecked(ComponentProviders instance) {
    return Preconditions.checkNotNull(instance.provideDeviceRegistry(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ToolRepositoryFactory2 create(ComponentProviders module) {
    return new ToolRepositoryFactory2(module);
  }
}
