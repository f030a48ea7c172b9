/*
 * Yields a CommandFactory from the module's argument-free provideStateHolder and throws a
 * NullPointerException with a fixed message when that returns null. ToolInfoFactory2 takes this
 * result type as an input, and this factory can supply it as a provider.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.hidamo.CommandFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ToolListFactory implements Factory<CommandFactory> {
  private final ComponentProviders module;

  public ToolListFactory(ComponentProviders module) {
    this.module = module;
  }

  @Override
  public CommandFactory get() {
    // Nothing is cached, so every call reaches provideStateHolder again.
    return provideInstance(module);
  }

  public static CommandFactory provideInstance(ComponentProviders instance) {
    return provideChecked(instance);
  }

  public static CommandFactory provideChecked(ComponentProviders instance) {
    return Preconditions.checkNotNull(instance.provideStateHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ToolListFactory create(ComponentProviders module) {
    return new ToolListFactory(module);
  }
}
