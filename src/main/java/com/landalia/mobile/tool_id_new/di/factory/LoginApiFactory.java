/*
 * Supplies the Retrofit login API by fetching an OkHttpClient, a GsonConverterFactory and an
 * RxJava2CallAdapterFactory from three providers and passing them to AppModule.provideLoginApi.
 * The AuthService imported here is the module.login remote interface, not the
 * common.auth.AuthService that LoginRepositoryFactory returns. A null from the module stops with a
 * NullPointerException.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService;
import okhttp3.OkHttpClient;

public final class LoginApiFactory implements dagger.internal.Factory<AuthService> {
  private final AppModule module;

  private final javax.inject.Provider<OkHttpClient> clientProvider;

  /**
   * Despite the field name, this provider yields the Gson converter factory that becomes the
   * chain's converter; the base URL itself comes from EnvironmentConfig.
   */
  private final javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> baseUrlProvider;

  private final javax.inject.Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> adapterProvider;

  public LoginApiFactory(AppModule module, javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> baseUrlProvider, javax.inject.Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> adapterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override

  public AuthService get() {
    // get() keeps no state of its own; the work happens in the static provideFromProviders, which
    // code holding only providers can call without an instance.
    return provideFromProviders(module, clientProvider, baseUrlProvider, adapterProvider);
  }

  public static AuthService provideFromProviders(AppModule module,
      javax.inject.Provider<OkHttpClient> clientProvider, javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> baseUrlProvider,
      javax.inject.Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> adapterProvider) {
    // Each call reads the client, baseUrl and adapter providers in that order and builds a new
    // chain. This factory never shares a AuthService between calls.
    return provideLoginApi(module, clientProvider.get(), baseUrlProvider.get(), adapterProvider.get());
  }

  public static LoginApiFactory create(AppModule module, javax.inject.Provider<OkHttpClient> clientProvider,
      javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> baseUrlProvider, javax.inject.Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> adapterProvider) {
    return new LoginApiFactory(module, clientProvider, baseUrlProvider, adapterProvider);
  }

  public static AuthService provideLoginApi(AppModule instance, OkHttpClient okHttpClient,
      retrofit2.converter.gson.GsonConverterFactory baseUrl, retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory adapter) {
    // Argument order follows provideLoginApi: client, then converter factory, then call adapter
    // factory.
    return dagger.internal.Preconditions.checkNotNull(instance.provideLoginApi(okHttpClient, baseUrl, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
