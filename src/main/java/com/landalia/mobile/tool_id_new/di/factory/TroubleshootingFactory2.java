/*
 * Hands Dagger the TroubleshootContract.View2 returned by ScreenModule.provideTroubleshooting. The
 * path runs get(), proxyProvide, then provideNonNull, which rejects a null result with a
 * NullPointerException carrying the @Provides message.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TroubleshootingFactory2 implements Factory<TroubleshootContract.View2> {
  /**
   * The only state. The module is asked again on each get().
   */
  private final ScreenModule module;

  public TroubleshootingFactory2(ScreenModule module) {
    this.module = module;
  }

  @Override
  public TroubleshootContract.View2 get() {
    return proxyProvide(module);
  }

  public static TroubleshootContract.View2 proxyProvide(ScreenModule instance) {
    return provideNonNull(instance);
  }

  public static TroubleshootingFactory2 create(ScreenModule module) {
    return new TroubleshootingFactory2(module);
  }

  public static TroubleshootContract.View2 provideNonNull(ScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideTroubleshooting(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
