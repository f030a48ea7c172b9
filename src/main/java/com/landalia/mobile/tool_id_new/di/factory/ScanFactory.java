/*
 * Offers ScreenModule's NfcView through Dagger's Factory by chaining get() to the static provide
 * and provide to proxyProvide, the one place that calls the module and checks for null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.scan.NfcContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies NfcContract.NfcView from ScreenModule. Each get() call invokes provideNfcView again, because the result is never
 * stored.
 */
public final class ScanFactory implements Factory<NfcContract.NfcView> {
  private final ScreenModule component;

  public ScanFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public NfcContract.NfcView get() {
    return provide(component);
  }

  public static NfcContract.NfcView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static ScanFactory create(ScreenModule instance) {
    return new ScanFactory(instance);
  }

  public static NfcContract.NfcView proxyProvide(ScreenModule instance) {
    // A null view throws a NullPointerException with this message instead of reaching the code
    // that asked for it.
    return Preconditions.checkNotNull(instance.provideNfcView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
