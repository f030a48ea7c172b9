/*
 * Bridges ProvidersModule.provideCompositeService into a Factory<ToolDataSource>. The constructor
 * or create() captures the module plus providers for the remote and cached product repositories.
 * get() delegates to the Provider-taking static overload, which resolves both providers and calls
 * the overload that asks the module and rejects null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.datasource.ToolDataSource;
import com.landalia.mobile.tool_id_new.common.product.cache.CachedProductRepository;
import com.landalia.mobile.tool_id_new.common.product.remote.RemoteProductRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ToolDataSource that ProvidersModule.provideCompositeService builds from a remote and a
 * cached product repository. Each get() calls both providers, so their results are rebuilt unless
 * those providers cache.
 */
public final class LoginFlowFactory implements Factory<ToolDataSource> {
  private final ProvidersModule appModule;

  /**
   * Resolved on every get() to supply the first, remote argument of provideCompositeService.
   */
  private final Provider<RemoteProductRepository> loginManager;

  /**
   * Resolved after loginManager on every get() to supply the second, cached argument.
   */
  private final Provider<CachedProductRepository> loginSession;

  public LoginFlowFactory(ProvidersModule appModule, Provider<RemoteProductRepository> loginManager,
      Provider<CachedProductRepository> loginSession) {
    this.appModule = appModule;
    this.loginManager = loginManager;
    this.loginSession = loginSession;
  }

  @Override
  public ToolDataSource get() {
    return provideLoginFlow(appModule, loginManager, loginSession);
  }

  public static ToolDataSource provideLoginFlow(ProvidersModule appModule,
      Provider<RemoteProductRepository> loginManager,
      Provider<CachedProductRepository> loginSession) {
    // Arguments are evaluated left to right, so the remote repository is obtained first. If either
    // provider throws, the module is never asked.
    return provideLoginFlow(appModule, loginManager.get(), loginSession.get());
  }

  public static LoginFlowFactory create(ProvidersModule appModule,
      Provider<RemoteProductRepository> loginManager,
      Provider<CachedProductRepository> loginSession) {
    // No provider is called here, only later from get(), so building the factory does not depend
    // on the providers being ready.
    return new LoginFlowFactory(appModule, loginManager, loginSession);
  }

  public static ToolDataSource provideLoginFlow(ProvidersModule appModule,
      RemoteProductRepository loginManager, CachedProductRepository loginSession) {
    // A null from ProvidersModule throws NullPointerException here.
    return Preconditions.checkNotNull(appModule.provideCompositeService(loginManager, loginSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
