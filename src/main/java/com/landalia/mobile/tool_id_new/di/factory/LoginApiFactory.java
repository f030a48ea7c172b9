package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.login.data.remote.api.LoginService;
import okhttp3.x;

public final class LoginApiFactory implements a.a.b_2<LoginService> {
  private final AppModule module;

  private final javax.a.a_2<x> clientProvider;

  private final javax.a.a_2<e.b.a.a_2> baseUrlProvider;

  private final javax.a.a_2<e.a.a.h> adapterProvider;

  @Override
  public Object b() {
    return get();
  }

  /**
   * The arguments are client, baseUrl and adapter, matching the order of
   * AppModule.provideLoginApi. The constructor stores them without reading them.
   */
  public LoginApiFactory(AppModule module, javax.a.a_2<x> clientProvider,
      javax.a.a_2<e.b.a.a_2> baseUrlProvider, javax.a.a_2<e.a.a.h> adapterProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.adapterProvider = adapterProvider;
  }

  public LoginService get() {
    return provideFromProviders(module, clientProvider, baseUrlProvider, adapterProvider);
  }

  public static LoginService provideFromProviders(AppModule module,
      javax.a.a_2<x> clientProvider, javax.a.a_2<e.b.a.a_2> baseUrlProvider,
      javax.a.a_2<e.a.a.h> adapterProvider) {
    // Each call reads the client, baseUrl and adapter providers in that order and builds a new
    // chain. This factory never shares a LoginService between calls.
    return provideLoginApi(module, clientProvider.b(), baseUrlProvider.b(), adapterProvider.b());
  }

  public static LoginApiFactory create(AppModule module, javax.a.a_2<x> clientProvider,
      javax.a.a_2<e.b.a.a_2> baseUrlProvider, javax.a.a_2<e.a.a.h> adapterProvider) {
    return new LoginApiFactory(module, clientProvider, baseUrlProvider, adapterProvider);
  }

  public static LoginService provideLoginApi(AppModule instance, x okHttpClient,
      e.b.a.a_2 baseUrl, e.a.a.h adapter) {
    return a.a.d_2.a(instance.provideLoginApi(okHttpClient, baseUrl, adapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
