/*
 * Builds a ToolDataSource from a ToolLoader and an Android Context through
 * ComponentProviders.provideToolDataRepository. get() passes the stored providers to
 * proxyProvideToolDataSource, which resolves them and calls provideToolDataSource, where a null
 * result raises a NullPointerException. The ToolDataSource here is the feature.toolsearch type,
 * distinct from the common.datasource ToolDataSource that ToolRepositoryFactory3 consumes.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a ToolDataSource from ComponentProviders.provideToolDataRepository. It holds no instance,
 * so every get() repeats the module call.
 */
public final class ToolDataSourceFactory implements Factory<ToolDataSource> {
  private final ComponentProviders module;

  private final Provider<ToolLoader> dependenciesProvider;

  private final Provider<Context> contextProvider;

  public ToolDataSourceFactory(ComponentProviders module,
      Provider<ToolLoader> dependenciesProvider,
      Provider<Context> contextProvider) {
    this.module = module;
    this.dependenciesProvider = dependenciesProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ToolDataSource get() {
    return proxyProvideToolDataSource(module, dependenciesProvider, contextProvider);
  }

  public static ToolDataSource proxyProvideToolDataSource(ComponentProviders module,
      Provider<ToolLoader> dependenciesProvider,
      Provider<Context> contextProvider) {
    // ToolLoader is resolved first and Context second. A throwing ToolLoader provider leaves the
    // Context provider untouched and skips the module call.
    return provideToolDataSource(module, dependenciesProvider.get(), contextProvider.get());
  }

  public static ToolDataSourceFactory create(ComponentProviders module,
      Provider<ToolLoader> dependenciesProvider,
      Provider<Context> contextProvider) {
    return new ToolDataSourceFactory(module, dependenciesProvider, contextProvider);
  }

  public static ToolDataSource provideToolDataSource(ComponentProviders module,
      ToolLoader dependencies, Context context) {
    // The arguments go to provideToolDataRepository in the order ToolLoader, Context, matching the
    // module's parameter list.
    return Preconditions.checkNotNull(module.provideToolDataRepository(dependencies, context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
