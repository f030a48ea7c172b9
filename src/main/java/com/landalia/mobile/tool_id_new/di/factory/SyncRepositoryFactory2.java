package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.product.remote.ProductApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import e.n;
import javax.inject.Provider;

/**
 * Supplies ProductApi via ProviderModule.syncRepository, passing it the n held by configProvider.
 */
public final class SyncRepositoryFactory2 implements Factory<ProductApi> {
  private final ProviderModule module;

  private final Provider<n> configProvider;

  public SyncRepositoryFactory2(ProviderModule module, Provider<n> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public ProductApi get() {
    return proxyProvide(module, configProvider);
  }

  /**
   * configProvider.get() runs on every call, before the module method. Each ProductApi is built
   * from whatever n the provider yields at that moment.
   */
  public static ProductApi proxyProvide(ProviderModule instance,
      Provider<n> configProvider) {
    return provideNonNull(instance, configProvider.get());
  }

  public static SyncRepositoryFactory2 create(ProviderModule module,
      Provider<n> configProvider) {
    return new SyncRepositoryFactory2(module, configProvider);
  }

  public static ProductApi provideNonNull(ProviderModule instance, n config) {
    return Preconditions.checkNotNull(
        instance.syncRepository(config),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
