package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;

/**
 * Supplies the extra the screen module was made with: the selection type or option key, e.g.
 * "COUNTRY". It is null for screens opened without one, so this binding is nullable.
 */
public final class ScreenExtraFactory implements Factory<String> {
  private final ScreenModule component;

  public ScreenExtraFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public String get() {
    return provide(component);
  }

  public static String provide(ScreenModule instance) {
    return instance.provideExtra();
  }

  public static ScreenExtraFactory create(ScreenModule instance) {
    return new ScreenExtraFactory(instance);
  }
}
