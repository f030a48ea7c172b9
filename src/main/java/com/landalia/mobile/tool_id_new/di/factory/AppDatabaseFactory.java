/*
 * Supplies an AdapterStateMonitor on demand by taking a Context from its provider, passing it to
 * AppModule.provideAppDatabase and rejecting a null result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.ble.state.AdapterStateMonitor;

public final class AppDatabaseFactory implements dagger.internal.Factory<AdapterStateMonitor> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public AppDatabaseFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdapterStateMonitor get() {
    // Holds no cache, so each get() takes a Context from the provider again and, given AppModule's
    // body, builds a new AdapterStateMonitor.
    return provideFromProvider(module, contextProvider);
  }

  public static AdapterStateMonitor provideFromProvider(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return provideAppDatabase(module, contextProvider.get());
  }

  public static AppDatabaseFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new AppDatabaseFactory(module, contextProvider);
  }

  public static AdapterStateMonitor provideAppDatabase(AppModule instance, Context context) {
    // A null from the module becomes a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideAppDatabase(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
