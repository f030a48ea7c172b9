/*
 * Hands Dagger the ToolPersonalisationView returned by ScreenModule.provideToolPersonalisation.
 * get() goes through proxyProvide to provideNonNull, which throws a NullPointerException when the
 * module returns null. This factory takes no other dependencies and keeps no result between calls.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolPersonalisationFactory
    implements Factory<ToolPersonalisationContract.ToolPersonalisationView> {
  /**
   * The only state. The view is requested from it again on each get().
   */
  private final ScreenModule module;

  public ToolPersonalisationFactory(ScreenModule module) {
    this.module = module;
  }

  @Override
  public ToolPersonalisationContract.ToolPersonalisationView get() {
    return proxyProvide(module);
  }

  public static ToolPersonalisationContract.ToolPersonalisationView proxyProvide(
      ScreenModule instance) {
    return provideNonNull(instance);
  }

  public static ToolPersonalisationFactory create(ScreenModule module) {
    return new ToolPersonalisationFactory(module);
  }

  public static ToolPersonalisationContract.ToolPersonalisationView provideNonNull(
      ScreenModule instance) {
    return Preconditions.checkNotNull(
        instance.provideToolPersonalisation(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
