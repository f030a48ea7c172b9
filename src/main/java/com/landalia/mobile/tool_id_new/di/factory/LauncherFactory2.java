/*
 * Supplies LauncherView through ScreenModule.provideLauncher(). get() hands the stored module to
 * provide(), which calls proxyProvide(), so the module method runs once per request.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.login.ui.launcher.LauncherContract.LauncherView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LauncherFactory2 implements Factory<LauncherView> {
  private final ScreenModule component;

  public LauncherFactory2(ScreenModule component) {
    this.component=component;
  }

  @Override
  public LauncherView get() {
    return provide(component);
  }

  public static LauncherView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static LauncherFactory2 create(ScreenModule instance) {
    return new LauncherFactory2(instance);
  }

  public static LauncherView proxyProvide(ScreenModule instance) {
    // A null from provideLauncher() throws NullPointerException with this message, so a
    // LauncherView from this factory is never null.
    return Preconditions.checkNotNull(instance.provideLauncher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
