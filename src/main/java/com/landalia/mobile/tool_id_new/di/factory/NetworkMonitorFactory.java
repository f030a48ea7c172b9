/*
 * Supplies a MaterialCatalog by taking a Context from its provider and passing it to
 * AppModule.provideNetworkMonitor, which constructs a new MaterialCatalog from it.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;

public final class NetworkMonitorFactory implements dagger.internal.Factory<MaterialCatalog> {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public NetworkMonitorFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MaterialCatalog get() {
    // Nothing is cached here; each call gets a Context and asks the module for a fresh object.
    return provideFromProvider(module, contextProvider);
  }

  public static MaterialCatalog provideFromProvider(AppModule module,
      javax.inject.Provider<Context> contextProvider) {
    return provideNetworkMonitor(module, contextProvider.get());
  }

  public static NetworkMonitorFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new NetworkMonitorFactory(module, contextProvider);
  }

  public static MaterialCatalog provideNetworkMonitor(AppModule instance, Context context) {
    // A null return from the module throws NullPointerException with this message.
    return dagger.internal.Preconditions.checkNotNull(instance.provideNetworkMonitor(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
