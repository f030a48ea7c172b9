package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ToolListContract.ToolListNavigator from ScreenModule. Each get() call invokes provideToolListNavigator again, because the result is never
 * stored.
 */
public final class ToolListFactory2 implements Factory<ToolListContract.ToolListNavigator> {
  private final ScreenModule component;

  public ToolListFactory2(ScreenModule component) {
    this.component=component;
  }

  @Override
  public ToolListContract.ToolListNavigator get() {
    return provide(component);
  }

  public static ToolListContract.ToolListNavigator provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static ToolListFactory2 create(ScreenModule instance) {
    return new ToolListFactory2(instance);
  }

  public static ToolListContract.ToolListNavigator proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideToolListNavigator(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
