/*
 * Adapts ProviderModule.toolRepository to Dagger's Factory<TroubleshootingApi>. Each get() first
 * resolves a Retrofit from configProvider and then calls the module through provideNonNull. A null
 * result becomes a NullPointerException carrying the @Provides message.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.TroubleshootingApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies TroubleshootingApi through ProviderModule.toolRepository, fed the Retrofit from
 * configProvider.
 */
public final class DataStoreFactory implements Factory<TroubleshootingApi> {
  private final ProviderModule module;

  /**
   * Queried on every get(). If this provider throws, the module method is never called.
   */
  private final Provider<Retrofit> configProvider;

  public DataStoreFactory(ProviderModule module, Provider<Retrofit> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public TroubleshootingApi get() {
    return proxyProvide(module, configProvider);
  }

  public static TroubleshootingApi proxyProvide(ProviderModule instance,
      Provider<Retrofit> configProvider) {
    // The Retrofit is resolved before toolRepository runs, and it is not kept between calls.
    return provideNonNull(instance, configProvider.get());
  }

  public static DataStoreFactory create(ProviderModule module,
      Provider<Retrofit> configProvider) {
    return new DataStoreFactory(module, configProvider);
  }

  /**
   * Usable directly when a Retrofit is already in hand, bypassing the provider.
   */
  public static TroubleshootingApi provideNonNull(ProviderModule instance, Retrofit config) {
    return Preconditions.checkNotNull(
        instance.toolRepository(config),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
