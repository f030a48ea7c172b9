package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.product.remote.ProductApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies ProductApi via ProviderModule.syncRepository, passing it the Retrofit held by configProvider.
 */
public final class SyncRepositoryFactory2 implements Factory<ProductApi> {
  private final ProviderModule module;

  private final Provider<Retrofit> configProvider;

  public SyncRepositoryFactory2(ProviderModule module, Provider<Retrofit> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ProductApi get() {
    return proxyProvide(module, configProvider);
  }

  /**
   * configProvider.get() runs on every call, before the module method. Each ProductApi is built
   * from whatever Retrofit the provider yields at that moment.
   */
  public static ProductApi proxyProvide(ProviderModule instance,
      Provider<Retrofit> configProvider) {
    return provideNonNull(instance, configProvider.get());
  }

  public static SyncRepositoryFactory2 create(ProviderModule module,
      Provider<Retrofit> configProvider) {
    return new SyncRepositoryFactory2(module, configProvider);
  }

  public static ProductApi provideNonNull(ProviderModule instance, Retrofit config) {
    return Preconditions.checkNotNull(
        instance.syncRepository(config),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
