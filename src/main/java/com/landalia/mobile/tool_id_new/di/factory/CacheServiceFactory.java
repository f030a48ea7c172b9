package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.data.activity.remote.ActivityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import e.n;
import javax.inject.Provider;

/**
 * Supplies ActivityApi through ProviderModule.locationRepository, fed the n from configProvider.
 */
public final class CacheServiceFactory implements Factory<ActivityApi> {
  private final ProviderModule module;

  private final Provider<n> configProvider;

  public CacheServiceFactory(ProviderModule module, Provider<n> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ActivityApi get() {
    return proxyProvide(module, configProvider);
  }

  /**
   * Resolves the n first, then calls the module. Both happen on every get(), with no caching here.
   */
  public static ActivityApi proxyProvide(ProviderModule instance,
      Provider<n> configProvider) {
    return provideNonNull(instance, configProvider.get());
  }

  public static CacheServiceFactory create(ProviderModule module,
      Provider<n> configProvider) {
    return new CacheServiceFactory(module, configProvider);
  }

  /**
   * A null from locationRepository becomes a NullPointerException.
   */
  public static ActivityApi provideNonNull(ProviderModule instance, n config) {
    return Preconditions.checkNotNull(
        instance.locationRepository(config),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
