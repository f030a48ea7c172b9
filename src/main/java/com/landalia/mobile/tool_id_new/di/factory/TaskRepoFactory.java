/*
 * Joins a remote and a local snapshot source into a DataSource via
 * ProvidersModule.provideNotificationService, exposed as a Factory<DataSource>. get() goes through
 * the Provider overload, which resolves the remote provider and then the local one. It passes both
 * to the value overload, where the module builds the result and null is rejected. The providers
 * take the types that TaskSyncerFactory and LocalTaskStoreFactory produce, so those factories can
 * feed it.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repository.cache.DataSource;
import com.landalia.mobile.tool_id_new.common.snapshot.cache.ToolSnapshotLocalDataSource;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotRemoteDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the DataSource that ProvidersModule.provideNotificationService combines from a remote and a
 * local snapshot source. Each get() resolves both providers, so both sources are obtained again
 * unless their providers cache.
 */
public final class TaskRepoFactory implements Factory<DataSource> {
  private final ProvidersModule appModule;

  /**
   * Source of the ToolSnapshotRemoteDataSource, passed first to the module.
   */
  private final Provider<ToolSnapshotRemoteDataSource> taskSyncer;

  /**
   * Source of the ToolSnapshotLocalDataSource, passed second.
   */
  private final Provider<ToolSnapshotLocalDataSource> localTaskStore;

  public TaskRepoFactory(ProvidersModule appModule, Provider<ToolSnapshotRemoteDataSource> taskSyncer,
      Provider<ToolSnapshotLocalDataSource> localTaskStore) {
    this.appModule = appModule;
    this.taskSyncer = taskSyncer;
    this.localTaskStore = localTaskStore;
  }

  @Override
  public DataSource get() {
    return provideTaskRepo(appModule, taskSyncer, localTaskStore);
  }

  public static DataSource provideTaskRepo(ProvidersModule appModule,
      Provider<ToolSnapshotRemoteDataSource> taskSyncer,
      Provider<ToolSnapshotLocalDataSource> localTaskStore) {
    // Remote is resolved before local. With LocalTaskStoreFactory behind the second provider, each
    // call here also resolves a Realm and an AuthService.
    return provideTaskRepo(appModule, taskSyncer.get(), localTaskStore.get());
  }

  public static TaskRepoFactory create(ProvidersModule appModule,
      Provider<ToolSnapshotRemoteDataSource> taskSyncer,
      Provider<ToolSnapshotLocalDataSource> localTaskStore) {
    // Only stores the providers. Their differing types keep a swapped argument from compiling.
    return new TaskRepoFactory(appModule, taskSyncer, localTaskStore);
  }

  public static DataSource provideTaskRepo(ProvidersModule appModule,
      ToolSnapshotRemoteDataSource taskSyncer, ToolSnapshotLocalDataSource localTaskStore) {
    // A null from ProvidersModule throws NullPointerException with this message.
    return Preconditions.checkNotNull(appModule.provideNotificationService(taskSyncer, localTaskStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
