/*
 * Adapts ProviderModule.featureConfigStore to Dagger's Factory<ToolIotApi>. The path runs get(),
 * then proxyProvide, which resolves the Retrofit, then provideNonNull, which calls the module and
 * turns a null return into a NullPointerException. The factory keeps no state beyond the module
 * and the provider.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.gson.ToolIotApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies ToolIotApi via ProviderModule.featureConfigStore, fed the Retrofit from configProvider.
 */
public final class FeatureServiceFactory2 implements Factory<ToolIotApi> {
  private final ProviderModule module;

  /**
   * Resolved anew on each get(). Whether the same Retrofit comes back each time depends on the
   * provider's own scoping.
   */
  private final Provider<Retrofit> configProvider;

  public FeatureServiceFactory2(ProviderModule module, Provider<Retrofit> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ToolIotApi get() {
    return proxyProvide(module, configProvider);
  }

  public static ToolIotApi proxyProvide(ProviderModule instance,
      Provider<Retrofit> configProvider) {
    return provideNonNull(instance, configProvider.get());
  }

  public static FeatureServiceFactory2 create(ProviderModule module,
      Provider<Retrofit> configProvider) {
    return new FeatureServiceFactory2(module, configProvider);
  }

  /**
   * Lets a caller that already holds a Retrofit build a ToolIotApi without going through a
   * provider.
   */
  public static ToolIotApi provideNonNull(ProviderModule instance, Retrofit config) {
    return Preconditions.checkNotNull(
        instance.featureConfigStore(config),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
