/*
 * Exposes ScreenModule.provideDmcScan() as a Factory of ScanContract.View2, calling the module on
 * each get() through provide() and proxyProvide().
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.ui.ScanContract.View2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DmcScanUiFactory implements Factory<View2> {
  /**
   * The only state; every get() reads it to reach the module.
   */
  private final ScreenModule component;

  public DmcScanUiFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public View2 get() {
    return provide(component);
  }

  public static View2 provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  /**
   * Builds the factory around the given module; no view is produced until get() runs.
   */
  public static DmcScanUiFactory create(ScreenModule instance) {
    return new DmcScanUiFactory(instance);
  }

  public static View2 proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideDmcScan(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
