/*
 * Yields a ToolIdWhitelist from the module's argument-free provideCacheIndex and throws a
 * NullPointerException if that returns null. A Factory is also a Provider, so an instance can fill
 * the ToolIdWhitelist input that NetworkClientFactory takes.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.i.reminder.ToolIdWhitelist;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ErrorHandlerFactory implements Factory<ToolIdWhitelist> {
  private final ComponentProviders module;

  public ErrorHandlerFactory(ComponentProviders module) {
    this.module = module;
  }

  @Override
  public ToolIdWhitelist get() {
    return provideInstance(module);
  }

  public static ToolIdWhitelist provideInstance(ComponentProviders instance) {
    return provideChecked(instance);
  }

  public static ToolIdWhitelist provideChecked(ComponentProviders instance) {
    // Each get() calls provideCacheIndex again, so reuse of one instance is up to the module.
    return Preconditions.checkNotNull(instance.provideCacheIndex(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ErrorHandlerFactory create(ComponentProviders module) {
    return new ErrorHandlerFactory(module);
  }
}
