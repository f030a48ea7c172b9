/*
 * Supplies a LocaleAdapter from ScreenModule.provideLocaleSelection(). get() routes the stored
 * module through provide() to proxyProvide() and calls the module again on every request.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocaleSelectionFactory2 implements Factory<LocaleAdapter> {
  private final ScreenModule component;

  public LocaleSelectionFactory2(ScreenModule component) {
    this.component=component;
  }

  @Override
  public LocaleAdapter get() {
    return provide(component);
  }

  public static LocaleAdapter provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static LocaleSelectionFactory2 create(ScreenModule instance) {
    return new LocaleSelectionFactory2(instance);
  }

  public static LocaleAdapter proxyProvide(ScreenModule instance) {
    // A null from the module throws NullPointerException with this message, so the adapter handed
    // out is never null.
    return Preconditions.checkNotNull(instance.provideLocaleSelection(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
