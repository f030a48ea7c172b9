/*
 * Adapts a ProviderModule method to Dagger's Factory<ActivityApi>. Control runs from get() to
 * proxyProvide, which resolves the Retrofit, and then to provideNonNull, which calls the module
 * and throws a NullPointerException if it gets null back. The static create and proxyProvide let
 * callers build the factory, or obtain a value, without holding an instance.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.remote.ActivityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies ActivityApi through ProviderModule.locationRepository, fed the Retrofit from configProvider.
 */
public final class CacheServiceFactory implements Factory<ActivityApi> {
  private final ProviderModule module;

  /**
   * The Retrofit comes from this provider's get(). Whether repeated calls see the same Retrofit
   * depends on how the provider behind it is scoped, not on this class.
   */
  private final Provider<Retrofit> configProvider;

  public CacheServiceFactory(ProviderModule module, Provider<Retrofit> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ActivityApi get() {
    return proxyProvide(module, configProvider);
  }

  /**
   * Resolves the Retrofit first, then calls the module. Both happen on every get(), with no caching here.
   */
  public static ActivityApi proxyProvide(ProviderModule instance,
      Provider<Retrofit> configProvider) {
    return provideNonNull(instance, configProvider.get());
  }

  public static CacheServiceFactory create(ProviderModule module,
      Provider<Retrofit> configProvider) {
    return new CacheServiceFactory(module, configProvider);
  }

  /**
   * Takes an already-resolved Retrofit, so a caller that holds one can skip the provider.
   */
  public static ActivityApi provideNonNull(ProviderModule instance, Retrofit config) {
    return Preconditions.checkNotNull(
        instance.locationRepository(config),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
