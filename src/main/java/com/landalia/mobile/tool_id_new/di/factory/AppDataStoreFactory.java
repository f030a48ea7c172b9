/*
 * Adapts a ScreenModule to Dagger's Factory interface for NfcReader. get(), provide and
 * proxyProvide form one chain that ends in the module call, and create is a static alternative to
 * the constructor.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.nfc.NfcReader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NfcReader from ScreenModule. Each get() call invokes provideNfcReader again, because the result is never
 * stored.
 */
public final class AppDataStoreFactory implements Factory<NfcReader> {
  /**
   * Set once in the constructor with no null check, so a null module fails only when get() calls
   * into it.
   */
  private final ScreenModule component;

  public AppDataStoreFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public NfcReader get() {
    return provide(component);
  }

  public static NfcReader provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static AppDataStoreFactory create(ScreenModule instance) {
    return new AppDataStoreFactory(instance);
  }

  public static NfcReader proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideNfcReader(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
