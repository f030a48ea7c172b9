package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the screen the module was made for as the View interface the receiving presenter
 * factory asks for. The cast is checked when get() is called, so a screen that does not
 * implement the interface fails with ClassCastException at injection.
 */
public final class ScreenViewFactory<T> implements Factory<T> {
  private final ScreenModule component;

  public ScreenViewFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    return (T) Preconditions.checkNotNull(component.provideScreen(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static <T> ScreenViewFactory<T> create(ScreenModule instance) {
    return new ScreenViewFactory<>(instance);
  }
}
