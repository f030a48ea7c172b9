/*
 * Exposes ScreenModule's CommonUi as a Dagger Factory. The instance get() delegates to the static
 * provide, and provide to proxyProvide, so the module call and its null check live in one place.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.ui.CommonUi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies CommonUi from ScreenModule. Each get() call invokes provideCommonUi again, because the result is never
 * stored.
 */
public final class CommonUiFactory implements Factory<CommonUi> {
  private final ScreenModule component;

  public CommonUiFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public CommonUi get() {
    // Each call passes the same held module, so whether each call yields a new CommonUi depends on
    // provideCommonUi itself.
    return provide(component);
  }

  public static CommonUi provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static CommonUiFactory create(ScreenModule instance) {
    return new CommonUiFactory(instance);
  }

  public static CommonUi proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideCommonUi(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
