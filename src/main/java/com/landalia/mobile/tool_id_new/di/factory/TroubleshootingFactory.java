/*
 * Supplies a TroubleshootMapper from PresenterFactory.createTroubleshootingView, which takes no
 * arguments, so this factory holds and resolves no providers. provideTroubleshooting forwards to
 * provideNonNullTroubleshooting, which rejects a null result with a NullPointerException.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TroubleshootingFactory implements Factory<TroubleshootMapper> {
  private final PresenterFactory module;

  public TroubleshootingFactory(PresenterFactory module) {
    this.module = module;
  }

  @Override
  public TroubleshootMapper get() {
    return provideTroubleshooting(module);
  }

  public static TroubleshootMapper provideTroubleshooting(PresenterFactory module) {
    return provideNonNullTroubleshooting(module);
  }

  public static TroubleshootingFactory create(PresenterFactory module) {
    return new TroubleshootingFactory(module);
  }

  public static TroubleshootMapper provideNonNullTroubleshooting(PresenterFactory module) {
    // Each call goes to the module again, since nothing is cached here.
    return Preconditions.checkNotNull(module.createTroubleshootingView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
