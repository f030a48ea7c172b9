/*
 * Yields a VersionChecker from the module's argument-free provideAppInfo and throws a
 * NullPointerException with a fixed message if that call returns null. Each get() calls the module
 * again and keeps no result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.util.VersionChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<VersionChecker> {
  private final ComponentProviders module;

  public SettingsFactory(ComponentProviders module) {
    this.module = module;
  }

  @Override
  public VersionChecker get() {
    return provideInstance(module);
  }

  public static VersionChecker provideInstance(ComponentProviders instance) {
    return provideChecked(instance);
  }

  public static VersionChecker provideChecked(ComponentProviders instance) {
    // provideChecked needs only the module, so provideInstance does nothing but forward to it.
    return Preconditions.checkNotNull(instance.provideAppInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SettingsFactory create(ComponentProviders module) {
    return new SettingsFactory(module);
  }
}
