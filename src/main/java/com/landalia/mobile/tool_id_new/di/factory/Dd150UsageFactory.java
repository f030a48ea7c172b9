/*
 * Supplies DD150UsageInfoContract.View2 by forwarding each get() through provide() and
 * proxyProvide() to ScreenModule.provideDd150ToolUsage(), holding no state beyond that module.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.DD150UsageInfoContract.View2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class Dd150UsageFactory implements Factory<View2> {
  private final ScreenModule component;

  public Dd150UsageFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public View2 get() {
    return provide(component);
  }

  public static View2 provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static Dd150UsageFactory create(ScreenModule instance) {
    return new Dd150UsageFactory(instance);
  }

  public static View2 proxyProvide(ScreenModule instance) {
    // A null module result fails fast with NullPointerException and this message, so values
    // obtained through this path are never null.
    return Preconditions.checkNotNull(instance.provideDd150ToolUsage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
