/*
 * Bridges ScreenModule and Dagger for ConnectivityWatcher. The instance path get() and the static
 * path provide(module) both end in proxyProvide, which makes the only call to the module.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.network.ConnectivityWatcher;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ConnectivityWatcher from ScreenModule. Each get() call invokes provideConnectivityWatcher again, because the result is never
 * stored.
 */
public final class CommonServiceFactory2 implements Factory<ConnectivityWatcher> {
  private final ScreenModule component;

  public CommonServiceFactory2(ScreenModule component) {
    this.component=component;
  }

  @Override
  public ConnectivityWatcher get() {
    return provide(component);
  }

  public static ConnectivityWatcher provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  /**
   * Gives the same result as the constructor; no ConnectivityWatcher is produced until get() is
   * called.
   */
  public static CommonServiceFactory2 create(ScreenModule instance) {
    return new CommonServiceFactory2(instance);
  }

  public static ConnectivityWatcher proxyProvide(ScreenModule instance) {
    // Preconditions.checkNotNull returns the value unchanged when present and throws a
    // NullPointerException with the message when it is null.
    return Preconditions.checkNotNull(instance.provideConnectivityWatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
