/*
 * Supplies ActivityTrackerSource by resolving a ToolLoader, a DataSource, a ReportApi and a
 * MaterialCatalog and passing them to ComponentProviders.provideReportBuilder. get() delegates to
 * provide(), which hands the stored providers to provideFromProviders; that resolves each one and
 * calls provideProductRepository, where a null result from the module is rejected. Nothing is
 * cached here, so each get() repeats the four lookups and the module call.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.persistence.activity.DataSource;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.activitytracker.ActivityTrackerSource;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolLoader;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProductRepositoryFactory
  implements Factory<ActivityTrackerSource>
{
  /**
   * Each field's type, not its name, says what it holds: networkClient holds MaterialCatalog,
   * preferences holds DataSource, storageManager holds ReportApi and featureGateway holds
   * ToolLoader.
   */
  private final Provider<MaterialCatalog> networkClient;
  private final Provider<DataSource> preferences;
  private final Provider<ReportApi> storageManager;
  private final Provider<ToolLoader> featureGateway;
  private final ComponentProviders module;
  
  @Override
  public ActivityTrackerSource get()
  {
    return provide();
  }
  
  /**
   * The parameter order differs from the field order. create() passes arguments in the same
   * sequence: module, ToolLoader, DataSource, ReportApi, MaterialCatalog.
   */
  public ProductRepositoryFactory(ComponentProviders provider, Provider<ToolLoader> toolLoaderProvider, Provider<DataSource> preferences, Provider<ReportApi> storagemanager, Provider<MaterialCatalog> networkClient)
  {
    this.module = provider;
    this.featureGateway = toolLoaderProvider;
    this.preferences = preferences;
    this.storageManager = storagemanager;
    this.networkClient = networkClient;
  }
  
  public ActivityTrackerSource provide()
  {
    // Fields are passed in the constructor's parameter order, which is also provideReportBuilder's
    // order.
    return provideFromProviders(this.module, this.featureGateway, this.preferences, this.storageManager, this.networkClient);
  }
  
  public static ActivityTrackerSource provideFromProviders(ComponentProviders componentProviders, Provider<ToolLoader> featureGateway, Provider<DataSource> preferences, Provider<ReportApi> storagemanager, Provider<MaterialCatalog> networkClientl)
  {
    // Providers are resolved left to right; the four types differ, so swapping arguments here
    // would not compile.
    return provideProductRepository(componentProviders, featureGateway.get(), preferences.get(), storagemanager.get(), networkClientl.get());
  }
  
  public static ProductRepositoryFactory create(ComponentProviders provider, Provider<ToolLoader> toolLoaderProvider, Provider<DataSource> preferences, Provider<ReportApi> storagemanager, Provider<MaterialCatalog> networkClient)
  {
    return new ProductRepositoryFactory(provider, toolLoaderProvider, preferences, storagemanager, networkClient);
  }
  
  public static ActivityTrackerSource provideProductRepository(ComponentProviders providers, ToolLoader toolLoader, DataSource preferences, ReportApi storagemanager, MaterialCatalog networkClient)
  {
    // checkNotNull throws NullPointerException with this message if provideReportBuilder returns
    // null.
    return Preconditions.checkNotNull(providers.provideReportBuilder(toolLoader, preferences, storagemanager, networkClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
