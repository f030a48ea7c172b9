/*
 * Yields a MechanicalProductCheck from the module's provideScanResult, which takes no inputs, and
 * throws a NullPointerException with a fixed message if that returns null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.MechanicalProductCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ScanRepositoryFactory implements Factory<MechanicalProductCheck> {
  private final ComponentProviders module;

  public ScanRepositoryFactory(ComponentProviders module) {
    this.module = module;
  }

  @Override
  public MechanicalProductCheck get() {
    // No result is cached here; each get() asks the module again, so whether callers share one
    // instance depends on provideScanResult.
    return provideInstance(module);
  }

  public static MechanicalProductCheck provideInstance(ComponentProviders instance) {
    return provideChecked(instance);
  }

  public static MechanicalProductCheck provideChecked(ComponentProviders instance) {
    return Preconditions.checkNotNull(instance.provideScanResult(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ScanRepositoryFactory create(ComponentProviders module) {
    return new ScanRepositoryFactory(module);
  }
}
