/*
 * Produces a BleScanView from ScreenModule.provideScanView() whenever get() is called, routing
 * through provide() and proxyProvide(). The module held from construction is the only state, and
 * no result is cached between calls.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.scan.BleScanContract.BleScanView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingScanFactory implements Factory<BleScanView> {
  private final ScreenModule component;

  public LandingScanFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public BleScanView get() {
    return provide(component);
  }

  public static BleScanView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  /**
   * Wraps the module without calling it; provideScanView() runs only when get() is invoked.
   */
  public static LandingScanFactory create(ScreenModule instance) {
    return new LandingScanFactory(instance);
  }

  public static BleScanView proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideScanView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
