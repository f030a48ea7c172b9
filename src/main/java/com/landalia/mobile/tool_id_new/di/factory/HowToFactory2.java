/*
 * Turns ScreenModule.provideHowTo() into a Factory of HowToView. The module captured at
 * construction is consulted anew on every get() via provide() and proxyProvide().
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToContract.HowToView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HowToFactory2 implements Factory<HowToView> {
  private final ScreenModule component;

  public HowToFactory2(ScreenModule component) {
    this.component=component;
  }

  @Override
  public HowToView get() {
    return provide(component);
  }

  /**
   * Static form of get() for callers that hold a module but no factory instance; it resolves
   * nothing itself.
   */
  public static HowToView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static HowToFactory2 create(ScreenModule instance) {
    return new HowToFactory2(instance);
  }

  public static HowToView proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideHowTo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
