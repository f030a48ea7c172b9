/*
 * Wraps ScreenModule.provideLegacyToolUsage() as a Factory of ToolUsageContract.ToolUsageListener.
 * Each get() passes the module stored at construction through provide() and proxyProvide(), and
 * nothing is cached.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.ToolUsageContract.ToolUsageListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegacyUsageFactory implements Factory<ToolUsageListener> {
  private final ScreenModule component;

  public LegacyUsageFactory(ScreenModule component) {
    this.component=component;
  }

  @Override
  public ToolUsageListener get() {
    return provide(component);
  }

  public static ToolUsageListener provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static LegacyUsageFactory create(ScreenModule instance) {
    return new LegacyUsageFactory(instance);
  }

  public static ToolUsageListener proxyProvide(ScreenModule instance) {
    // The non-null check runs on every request: a null listener from the module becomes a
    // NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLegacyToolUsage(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
