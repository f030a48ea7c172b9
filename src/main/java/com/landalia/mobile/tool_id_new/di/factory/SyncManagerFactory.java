/*
 * Supplies a DeviceManager by reading an AdapterStateMonitor, a ReportApi and a MaterialCatalog
 * from three providers and handing them to AppModule.provideSyncManager, which builds a
 * DeviceManagerImpl from them. The providers are held as fields and read only when get() runs, so
 * building the factory triggers no work. A null from the module ends in a NullPointerException.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.ble.state.AdapterStateMonitor;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;

public final class SyncManagerFactory implements dagger.internal.Factory<DeviceManager> {
  private final AppModule module;

  private final javax.inject.Provider<AdapterStateMonitor> appDatabaseProvider;

  private final javax.inject.Provider<ReportApi> localDataStoreProvider;

  private final javax.inject.Provider<MaterialCatalog> networkMonitorProvider;

  public SyncManagerFactory(AppModule module,
      javax.inject.Provider<AdapterStateMonitor> appDatabaseProvider, javax.inject.Provider<ReportApi> localDataStoreProvider,
      javax.inject.Provider<MaterialCatalog> networkMonitorProvider) {
    this.module = module;
    this.appDatabaseProvider = appDatabaseProvider;
    this.localDataStoreProvider = localDataStoreProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override

  public DeviceManager get() {
    // No result is cached, so every get() produces a new DeviceManagerImpl along with whatever
    // dependencies the providers return at that moment.
    return provideFromProviders(module, appDatabaseProvider, localDataStoreProvider, networkMonitorProvider);
  }

  public static DeviceManager provideFromProviders(AppModule module,
      javax.inject.Provider<AdapterStateMonitor> appDatabaseProvider, javax.inject.Provider<ReportApi> localDataStoreProvider,
      javax.inject.Provider<MaterialCatalog> networkMonitorProvider) {
    // Java evaluates these arguments left to right, so the AdapterStateMonitor provider is read
    // first, then ReportApi, then MaterialCatalog; a provider that throws stops the later ones
    // from being read.
    return provideSyncManager(module, appDatabaseProvider.get(), localDataStoreProvider.get(), networkMonitorProvider.get());
  }

  public static SyncManagerFactory create(AppModule module,
      javax.inject.Provider<AdapterStateMonitor> appDatabaseProvider, javax.inject.Provider<ReportApi> localDataStoreProvider,
      javax.inject.Provider<MaterialCatalog> networkMonitorProvider) {
    return new SyncManagerFactory(module, appDatabaseProvider, localDataStoreProvider, networkMonitorProvider);
  }

  public static DeviceManager provideSyncManager(AppModule instance,
      AdapterStateMonitor appDatabase, ReportApi localDataStore, MaterialCatalog networkMonitor) {
    return dagger.internal.Preconditions.checkNotNull(instance.provideSyncManager(appDatabase, localDataStore, networkMonitor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
