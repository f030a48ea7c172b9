/*
 * Provides LocaleSelectionContract.View2 by calling ScreenModule.provideLocaleSelectionDetail()
 * each time get() runs. The chain is get(), provide(), proxyProvide(), and the factory holds only
 * the module.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionContract.View2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleSelectionDetailFactory implements Factory<View2> {
  private final ScreenModule component;

  public LocaleSelectionDetailFactory(ScreenModule component) {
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
   * Only stores the module; provideLocaleSelectionDetail() is not called until the returned
   * factory's get().
   */
  public static LocaleSelectionDetailFactory create(ScreenModule instance) {
    return new LocaleSelectionDetailFactory(instance);
  }

  public static View2 proxyProvide(ScreenModule instance) {
    // A null result throws NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocaleSelectionDetail(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
