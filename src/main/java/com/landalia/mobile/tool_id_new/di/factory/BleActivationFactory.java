/*
 * Wraps ScreenModule.provideBleActivation() as a Factory of BleActivateView. The module given at
 * construction is the only state, and each get() runs provide() then proxyProvide(), calling the
 * module anew.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateContract.BleActivateView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleActivationFactory implements Factory<BleActivateView> {
  private final ScreenModule component;

  public BleActivationFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public BleActivateView get() {
    return provide(component);
  }

  public static BleActivateView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  /**
   * Static entry that only builds the factory; the module is not called until get() runs.
   */
  public static BleActivationFactory create(ScreenModule instance) {
    return new BleActivationFactory(instance);
  }

  public static BleActivateView proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideBleActivation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
