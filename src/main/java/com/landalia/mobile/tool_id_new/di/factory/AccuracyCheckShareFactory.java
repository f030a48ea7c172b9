/*
 * Wraps a ScreenModule in a Dagger Factory. get() passes the held module to the static provide,
 * which forwards it to proxyProvide, where the module method runs and its result is null-checked.
 * The static methods also work without a factory instance.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.ShareContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ShareContract.View2 from ScreenModule. Each get() call invokes provideAccuracyCheckShare again, because the result is never
 * stored.
 */
public final class AccuracyCheckShareFactory implements Factory<ShareContract.View2> {
  private final ScreenModule component;

  public AccuracyCheckShareFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public ShareContract.View2 get() {
    return provide(component);
  }

  public static ShareContract.View2 provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static AccuracyCheckShareFactory create(ScreenModule instance) {
    return new AccuracyCheckShareFactory(instance);
  }

  public static ShareContract.View2 proxyProvide(ScreenModule instance) {
    // A null result throws a NullPointerException with this message, so get() never returns null.
    return Preconditions.checkNotNull(instance.provideAccuracyCheckShare(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
