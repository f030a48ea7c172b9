/*
 * Exposes AppModule2's stored Context as a Factory<Context>. The call goes from get() through
 * proxyProvide to provideNonNull, which returns getContext() or throws a NullPointerException when
 * the module was built with a null Context.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextFactory implements Factory<Context> {
  private final AppModule2 module;

  public ContextFactory(AppModule2 module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return proxyProvide(module);
  }

  public static Context proxyProvide(AppModule2 instance) {
    return provideNonNull(instance);
  }

  public static ContextFactory create(AppModule2 module) {
    return new ContextFactory(module);
  }

  public static Context provideNonNull(AppModule2 instance) {
    return Preconditions.checkNotNull(
        instance.getContext(),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
