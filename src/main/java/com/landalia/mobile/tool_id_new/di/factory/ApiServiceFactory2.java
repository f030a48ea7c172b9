/*
 * Builds a RepairOrderApi on demand by handing a retrofit2.Retrofit to
 * ProviderModule.databaseHelper. get() delegates to proxyProvideApiService, which resolves the
 * Retrofit and calls provideApiService. That last step rejects a null result with a
 * NullPointerException. No instance is kept, so each get() yields whatever the module returns for
 * that call.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiServiceFactory2 implements Factory<RepairOrderApi> {
  /**
   * The module here is a ProviderModule, not ComponentProviders, and databaseHelper is the only
   * method called on it.
   */
  private final ProviderModule module;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public ApiServiceFactory2(ProviderModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RepairOrderApi get() {
    return proxyProvideApiService(module, retrofitProvider);
  }

  public static RepairOrderApi proxyProvideApiService(ProviderModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    // The retrofit2.Retrofit value is fetched anew on each get() and passed straight to databaseHelper.
    return provideApiService(module, retrofitProvider.get());
  }

  public static ApiServiceFactory2 create(ProviderModule module,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new ApiServiceFactory2(module, retrofitProvider);
  }

  public static RepairOrderApi provideApiService(ProviderModule module, retrofit2.Retrofit retrofit) {
    return Preconditions.checkNotNull(module.databaseHelper(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
