/*
 * Supplies a ScanManager.Listener from ScreenModule.provideDmcScanResult(). get() forwards the
 * stored module through provide() to proxyProvide(), so each request calls the module again
 * without caching.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.ScanManager.Listener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DmcScanFactory2 implements Factory<Listener> {
  private final ScreenModule component;

  public DmcScanFactory2(ScreenModule component) {
    this.component=component;
  }

  @Override
  public Listener get() {
    return provide(component);
  }

  public static Listener provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static DmcScanFactory2 create(ScreenModule instance) {
    return new DmcScanFactory2(instance);
  }

  public static Listener proxyProvide(ScreenModule instance) {
    // A null listener from the module throws NullPointerException with this message instead of
    // being delivered.
    return Preconditions.checkNotNull(instance.provideDmcScanResult(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
