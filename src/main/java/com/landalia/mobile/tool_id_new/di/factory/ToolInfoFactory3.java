package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies ToolInfoContract.ToolInfoView from ScreenModule. Each get() call invokes provideToolInfo again, because the result is never
 * stored.
 */
public final class ToolInfoFactory3 implements Factory<ToolInfoContract.ToolInfoView> {
  private final ScreenModule component;

  public ToolInfoFactory3(ScreenModule component) {
    this.component=component;
  }

  @Override
  public ToolInfoContract.ToolInfoView get() {
    return provide(component);
  }

  public static ToolInfoContract.ToolInfoView provide(ScreenModule instance) {
    return proxyProvide(instance);
  }

  public static ToolInfoFactory3 create(ScreenModule instance) {
    return new ToolInfoFactory3(instance);
  }

  public static ToolInfoContract.ToolInfoView proxyProvide(ScreenModule instance) {
    return Preconditions.checkNotNull(instance.provideToolInfo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
