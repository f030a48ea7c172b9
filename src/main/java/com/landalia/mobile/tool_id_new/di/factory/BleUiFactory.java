/*
 * Supplies a BlePermissionHelper by calling ScreenModule.createBleManager() whenever get() is
 * invoked; the call passes through provide() and proxyProvide() with no caching between requests.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.ui.ble.permission.BlePermissionHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleUiFactory implements Factory<BlePermissionHelper> {
  private final ScreenModule component;

  public BleUiFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public BlePermissionHelper get() {
    return provide(component);
  }

  public static BlePermissionHelper provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static BleUiFactory create(ScreenModule instance) {
    return new BleUiFactory(instance);
  }

  public static BlePermissionHelper proxyProvide(ScreenModule instance) {
    // A null from createBleManager() ends in a NullPointerException carrying this message, so
    // callers of this method never receive null.
    return Preconditions.checkNotNull(instance.createBleManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
