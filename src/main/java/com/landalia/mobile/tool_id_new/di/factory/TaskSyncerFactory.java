/*
 * Adapts ProvidersModule.provideMergedLicenseRepository into a
 * Factory<ToolSnapshotRemoteDataSource>. The instance holds the module and providers for an
 * AuthService and a ToolSnapshotApi. get() routes through the Provider overload, which resolves
 * both providers and calls the value overload, where the module builds the source and null is
 * rejected.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotApi;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ToolSnapshotRemoteDataSource that ProvidersModule.provideSnapshotRemoteDataSource builds.
 * Each get() resolves both providers again.
 */
public final class TaskSyncerFactory implements Factory<ToolSnapshotRemoteDataSource> {
  private final ProvidersModule appModule;

  private final Provider<ToolSnapshotApi> taskRemoteApi;

  private final Provider<AuthService> toolIdStore;

  /**
   * Parameters run AuthService then ToolSnapshotApi, the opposite of the field declaration order.
   * create() uses the same order, and the distinct types keep a swap from compiling.
   */
  public TaskSyncerFactory(ProvidersModule appModule, Provider<AuthService> toolIdStore,
      Provider<ToolSnapshotApi> taskRemoteApi) {
    this.appModule = appModule;
    this.toolIdStore = toolIdStore;
    this.taskRemoteApi = taskRemoteApi;
  }

  @Override
  public ToolSnapshotRemoteDataSource get() {
    return provideTaskSyncer(appModule, toolIdStore, taskRemoteApi);
  }

  public static ToolSnapshotRemoteDataSource provideTaskSyncer(ProvidersModule appModule,
      Provider<AuthService> toolIdStore, Provider<ToolSnapshotApi> taskRemoteApi) {
    // AuthService is resolved before ToolSnapshotApi, and the module receives them in that order.
    return provideTaskSyncer(appModule, toolIdStore.get(), taskRemoteApi.get());
  }

  public static TaskSyncerFactory create(ProvidersModule appModule, Provider<AuthService> toolIdStore,
      Provider<ToolSnapshotApi> taskRemoteApi) {
    return new TaskSyncerFactory(appModule, toolIdStore, taskRemoteApi);
  }

  public static ToolSnapshotRemoteDataSource provideTaskSyncer(ProvidersModule appModule,
      AuthService toolIdStore, ToolSnapshotApi taskRemoteApi) {
    // A null from the module throws NullPointerException with this message, so get() never returns
    // null.
    return Preconditions.checkNotNull(appModule.provideMergedLicenseRepository(toolIdStore, taskRemoteApi), "Cannot return null from a non-@Nullable @Provides method");
  }
}
