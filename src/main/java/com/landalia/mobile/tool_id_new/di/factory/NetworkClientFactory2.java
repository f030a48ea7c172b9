/*
 * Supplies a ToolSnapshotApi from ProviderModule.buildApiService, which needs three inputs: an
 * OkHttpClient, a ToolSnapshotConverterFactory and an RxJava2CallAdapterFactory. get() goes
 * through proxyProvide, which resolves all three providers, and then through provideNonNull, which
 * calls the module and throws a NullPointerException if it returns null. No result is cached, so
 * every get() resolves the three inputs again and asks the module for a new ToolSnapshotApi.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotApi;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotConverterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Supplies ToolSnapshotApi from ProviderModule.buildApiService, which takes a OkHttpClient, the
 * ToolSnapshotConverterFactory and an h.
 */
public final class NetworkClientFactory2 implements Factory<ToolSnapshotApi> {
  private final ProviderModule module;

  /**
   * Resolved first of the three on each get().
   */
  private final Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Yields the ToolSnapshotConverterFactory, which ApiServiceFactory3 obtains from
   * ProviderModule.createApiServiceBuilder.
   */
  private final Provider<ToolSnapshotConverterFactory> apiProvider;

  /**
   * Despite the field name, this provider yields the RxJava2CallAdapterFactory handed to
   * buildApiService as its third argument.
   */
  private final Provider<RxJava2CallAdapterFactory> gsonProvider;

  public NetworkClientFactory2(ProviderModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<ToolSnapshotConverterFactory> apiProvider,
      Provider<RxJava2CallAdapterFactory> gsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.apiProvider = apiProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public ToolSnapshotApi get() {
    return proxyProvide(module, okHttpClientProvider, apiProvider, gsonProvider);
  }

  public static ToolSnapshotApi proxyProvide(ProviderModule instance,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ToolSnapshotConverterFactory> apiProvider, Provider<RxJava2CallAdapterFactory> gsonProvider) {
    // The providers are resolved in argument order: OkHttpClient, then converter factory, then
    // call adapter factory. If any of them throws, the later ones and buildApiService are not
    // reached.
    return provideNonNull(instance, okHttpClientProvider.get(), apiProvider.get(),
        gsonProvider.get());
  }

  public static NetworkClientFactory2 create(ProviderModule module,
      Provider<OkHttpClient> okHttpClientProvider,
      Provider<ToolSnapshotConverterFactory> apiProvider, Provider<RxJava2CallAdapterFactory> gsonProvider) {
    return new NetworkClientFactory2(module, okHttpClientProvider, apiProvider, gsonProvider);
  }

  /**
   * Argument order must match buildApiService: OkHttpClient, then the converter factory, then h.
   */
  public static ToolSnapshotApi provideNonNull(ProviderModule instance, OkHttpClient okHttpClient,
      ToolSnapshotConverterFactory factory, RxJava2CallAdapterFactory gson) {
    return Preconditions.checkNotNull(
        instance.buildApiService(okHttpClient, factory, gson),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
