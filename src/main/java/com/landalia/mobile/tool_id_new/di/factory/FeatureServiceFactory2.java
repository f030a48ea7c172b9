package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.gson.ToolIotApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import e.n;
import javax.inject.Provider;

/**
 * Supplies ToolIotApi via ProviderModule.featureConfigStore, fed the n from configProvider.
 */
public final class FeatureServiceFactory2 implements Factory<ToolIotApi> {
  private final ProviderModule module;

  private final Provider<n> configProvider;

  public FeatureServiceFactory2(ProviderModule module, Provider<n> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ToolIotApi get() {
    return proxyProvide(module, configProvider);
  }

  /**
   * The config is fetched from its provider on each call and the module is called afresh. Nothing
   * is reused between get() calls here.
   */
  public static ToolIotApi proxyProvide(ProviderModule instance,
      Provider<n> configProvider) {
    return provideNonNull(instance, configProvider.get());
  }

  public static FeatureServiceFactory2 create(ProviderModule module,
      Provider<n> configProvider) {
    return new FeatureServiceFactory2(module, configProvider);
  }

  public static ToolIotApi provideNonNull(ProviderModule instance, n config) {
    return Preconditions.checkNotNull(
        instance.featureConfigStore(config),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
