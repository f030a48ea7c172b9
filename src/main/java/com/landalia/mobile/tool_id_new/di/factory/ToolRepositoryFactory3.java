/*
 * Builds a MaterialRepository by resolving a BusinessCardRepository, an AuthService and a
 * ToolDataSource and passing them to ComponentProviders.provideSyncCache. get() sends the three
 * stored providers to proxyProvideToolRepository, which resolves them and calls
 * provideToolRepository. There, Preconditions.checkNotNull converts a null module result into a
 * NullPointerException with a fixed message. The ToolDataSource it takes is the common.datasource
 * type, not the feature.toolsearch one that ToolDataSourceFactory yields, so the two cannot be
 * wired together. Its MaterialRepository output is an input type of SyncManagerFactory2.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.data.product.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.datasource.ToolDataSource;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a MaterialRepository from ComponentProviders.provideSyncCache, combining a
 * BusinessCardRepository, an AuthService and a ToolDataSource. No instance is retained between
 * get() calls.
 */
public final class ToolRepositoryFactory3 implements Factory<MaterialRepository> {
  private final ComponentProviders module;

  /**
   * Supplies the BusinessCardRepository given to provideSyncCache as its first argument.
   */
  private final Provider<BusinessCardRepository> databaseProvider;

  private final Provider<AuthService> preferencesProvider;

  /**
   * Supplies the common.datasource.ToolDataSource passed as provideSyncCache's third argument.
   */
  private final Provider<ToolDataSource> networkMonitorProvider;

  public ToolRepositoryFactory3(ComponentProviders module,
      Provider<BusinessCardRepository> databaseProvider,
      Provider<AuthService> preferencesProvider,
      Provider<ToolDataSource> networkMonitorProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.preferencesProvider = preferencesProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public MaterialRepository get() {
    return proxyProvideToolRepository(module, databaseProvider, preferencesProvider, networkMonitorProvider);
  }

  public static MaterialRepository proxyProvideToolRepository(ComponentProviders module,
      Provider<BusinessCardRepository> databaseProvider,
      Provider<AuthService> preferencesProvider,
      Provider<ToolDataSource> networkMonitorProvider) {
    // Resolves BusinessCardRepository, then AuthService, then ToolDataSource. A throwing provider
    // prevents the module call.
    return provideToolRepository(module, databaseProvider.get(), preferencesProvider.get(), networkMonitorProvider.get());
  }

  /**
   * Equivalent to the constructor. The argument order is BusinessCardRepository, AuthService,
   * ToolDataSource, each a different type, so a mismatch fails to compile.
   */
  public static ToolRepositoryFactory3 create(ComponentProviders module,
      Provider<BusinessCardRepository> databaseProvider,
      Provider<AuthService> preferencesProvider,
      Provider<ToolDataSource> networkMonitorProvider) {
    return new ToolRepositoryFactory3(module, databaseProvider, preferencesProvider, networkMonitorProvider);
  }

  public static MaterialRepository provideToolRepository(ComponentProviders module,
      BusinessCardRepository database, AuthService preferences, ToolDataSource networkMonitor) {
    return Preconditions.checkNotNull(module.provideSyncCache(database, preferences, networkMonitor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
