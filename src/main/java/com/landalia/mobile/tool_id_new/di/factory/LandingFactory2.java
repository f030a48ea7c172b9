/*
 * Supplies LandingView for injection by calling ScreenModule.provideLanding() on every get(). The
 * call chain is get(), provide(), proxyProvide(), and the factory keeps no result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.LandingContract.LandingView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingFactory2 implements Factory<LandingView> {
  private final ScreenModule component;

  public LandingFactory2(ScreenModule component) {
    this.component=component;
  }

  @Override
  public LandingView get() {
    return provide(component);
  }

  public static LandingView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static LandingFactory2 create(ScreenModule instance) {
    return new LandingFactory2(instance);
  }

  public static LandingView proxyProvide(ScreenModule instance) {
    // A null LandingView from the module fails here with NullPointerException and this message.
    return Preconditions.checkNotNull(instance.provideLanding(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
