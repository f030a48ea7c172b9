/*
 * Exposes ScreenModule.provideFilter() as a Factory of FilterContract.SingleSelectionView. The
 * only state is the module, and each get() runs provide() then proxyProvide(), reaching the module
 * once per request.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.filter.FilterContract.SingleSelectionView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LandingFilterFactory2 implements Factory<SingleSelectionView> {
  private final ScreenModule component;

  public LandingFilterFactory2(ScreenModule component) {
    this.component=component;
  }

  @Override
  public SingleSelectionView get() {
    return provide(component);
  }

  public static SingleSelectionView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static LandingFilterFactory2 create(ScreenModule instance) {
    return new LandingFilterFactory2(instance);
  }

  public static SingleSelectionView proxyProvide(ScreenModule instance) {
    // A null from provideFilter() raises NullPointerException with this message rather than
    // returning null to the injector.
    return Preconditions.checkNotNull(instance.provideFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
