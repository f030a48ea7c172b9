/*
 * Exposes RepositoryModule.provideLocalDataSource as a Factory for RealmToolRepository. get() runs
 * provide(), then provideWithProviders, which unwraps the Realm and AuthService providers, then
 * provideLocalDataSource, which calls the module and checks its result for null. The module builds
 * a new RealmToolRepository on each call, so two get() calls return two different repositories.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.data.repository.realm2.RealmToolRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Supplies RealmToolRepository. Each get() looks up the Realm and AuthService providers and
 * calls the module again, so no instance is kept here.
 */
public final class LocalDataSourceFactory
  implements Factory<RealmToolRepository>
{
  private final Provider<Realm> realm;
  /**
   * Provider for the AuthService that RealmToolRepository receives as its second constructor
   * argument.
   */
  private final Provider<AuthService> connectionMonitor;
  private final RepositoryModule module;
  
  @Override
  public RealmToolRepository get()
  {
    return provide();
  }
  
  /**
   * Arguments are stored as given; nothing is resolved until get().
   */
  public LocalDataSourceFactory(RepositoryModule module, Provider<Realm> realm, Provider<AuthService> connectionMonitor)
  {
    this.module = module;
    this.realm = realm;
    this.connectionMonitor = connectionMonitor;
  }
  
  public RealmToolRepository provide()
  {
    return provideWithProviders(this.module, this.realm, this.connectionMonitor);
  }
  
  public static RealmToolRepository provideWithProviders(RepositoryModule module, Provider<Realm> realm, Provider<AuthService> connectionMonitor)
  {
    // The providers are queried in argument order: Realm first, then AuthService.
    return provideLocalDataSource(module, realm.get(), connectionMonitor.get());
  }
  
  public static LocalDataSourceFactory create(RepositoryModule module, Provider<Realm> realm, Provider<AuthService> connectionMonitor)
  {
    return new LocalDataSourceFactory(module, realm, connectionMonitor);
  }
  
  public static RealmToolRepository provideLocalDataSource(RepositoryModule in, Realm realm, AuthService connectionMonitor)
  {
    // A null from the module ends in a NullPointerException with this message.
    return Preconditions.checkNotNull(in.provideLocalDataSource(realm, connectionMonitor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
