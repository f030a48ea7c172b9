/*
 * Makes ScreenModule's multiple-selection view available through Dagger's Factory. get() forwards
 * the stored module through provide to proxyProvide, which calls the module and rejects a null
 * result. create builds the factory, and the static methods can be called with any ScreenModule
 * directly.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.filter.MultipleSelectionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies MultipleSelectionContract.MultipleSelectionView from ScreenModule. Each get() call invokes provideMultipleFilter again, because the result is never
 * stored.
 */
public final class LandingFilterFactory3 implements Factory<MultipleSelectionContract.MultipleSelectionView> {
  private final ScreenModule component;

  public LandingFilterFactory3(ScreenModule component) {
    this.component=component;
  }

  @Override
  public MultipleSelectionContract.MultipleSelectionView get() {
    return provide(component);
  }

  public static MultipleSelectionContract.MultipleSelectionView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static LandingFilterFactory3 create(ScreenModule instance) {
    return new LandingFilterFactory3(instance);
  }

  /**
   * With a null instance, the call to provideMultipleFilter throws a NullPointerException before
   * the check runs.
   */
  public static MultipleSelectionContract.MultipleSelectionView proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideMultipleFilter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
