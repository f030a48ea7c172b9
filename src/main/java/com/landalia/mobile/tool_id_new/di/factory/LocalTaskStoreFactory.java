/*
 * Adapts ProvidersModule.provideNotificationStore to Dagger's Provider interface for
 * ToolSnapshotLocalDataSource. An instance holds the module and two providers. get() hands them to
 * the static Provider overload, which resolves each provider and passes the results to the
 * overload that calls the module and checks for null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.snapshot.cache.ToolSnapshotLocalDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Supplies the ToolSnapshotLocalDataSource that ProvidersModule.provideNotificationStore builds from the
 * realm provider's value and an AuthService. There is no caching, so each get() resolves both
 * providers again.
 */
public final class LocalTaskStoreFactory implements Factory<ToolSnapshotLocalDataSource> {
  private final ProvidersModule appModule;

  private final Provider<Realm> realm;

  private final Provider<AuthService> toolIdStore;

  public LocalTaskStoreFactory(ProvidersModule appModule, Provider<Realm> realm,
      Provider<AuthService> toolIdStore) {
    this.appModule = appModule;
    this.realm = realm;
    this.toolIdStore = toolIdStore;
  }

  @Override
  public ToolSnapshotLocalDataSource get() {
    return provideLocalTaskStore(appModule, realm, toolIdStore);
  }

  public static ToolSnapshotLocalDataSource provideLocalTaskStore(ProvidersModule appModule,
      Provider<Realm> realm, Provider<AuthService> toolIdStore) {
    // Java evaluates arguments left to right, so the Realm provider is resolved before the
    // AuthService provider. An exception from either one stops the call before ProvidersModule is
    // reached.
    return provideLocalTaskStore(appModule, realm.get(), toolIdStore.get());
  }

  public static LocalTaskStoreFactory create(ProvidersModule appModule, Provider<Realm> realm,
      Provider<AuthService> toolIdStore) {
    // This only stores the providers. Nothing is resolved until get(), so creating the factory
    // never calls them.
    return new LocalTaskStoreFactory(appModule, realm, toolIdStore);
  }

  public static ToolSnapshotLocalDataSource provideLocalTaskStore(ProvidersModule appModule, Realm realm,
      AuthService toolIdStore) {
    // Preconditions.checkNotNull turns a null result into a NullPointerException with this
    // message, so callers of get() never receive null.
    return Preconditions.checkNotNull(appModule.provideNotificationStore(realm, toolIdStore), "Cannot return null from a non-@Nullable @Provides method");
  }
}
