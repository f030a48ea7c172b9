/*
 * Lets ToolListApi be requested through the Factory interface. get() calls provide(), which passes
 * the stored providers to the static provideWithProviders; that resolves the remote
 * BusinessCardRepository, the local RealmToolRepository and SharedPreferences, and
 * provideDataRepository hands them to the module and rejects a null result. Since the module
 * constructs a new ToolListRepository on each call, every get() returns a fresh instance.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.SharedPreferences;
import com.landalia.mobile.tool_id_new.common.tool.list.ToolListApi;
import com.landalia.mobile.tool_id_new.common.data.repository.realm2.RealmToolRepository;
import com.landalia.mobile.tool_id_new.common.repository.businesscard.BusinessCardRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ToolListApi, which the module builds as a ToolListRepository over the remote and
 * local sources plus SharedPreferences.
 */
public final class DataRepositoryFactory
  implements Factory<ToolListApi>
{
  /**
   * Fields are declared in a different order from the constructor parameters; only the constructor
   * and call order matter.
   */
  private final Provider<RealmToolRepository> localDataSource;
  private final Provider<SharedPreferences> preferences;
  private final Provider<BusinessCardRepository> remoteDataSource;
  private final RepositoryModule module;
  
  @Override
  public ToolListApi get()
  {
    return provide();
  }
  
  /**
   * Parameter order is remote, local, preferences, matching create() and provideDataRepository;
   * the three types differ, so a mix-up does not compile.
   */
  public DataRepositoryFactory(RepositoryModule module, Provider<BusinessCardRepository> remoteDataSource, Provider<RealmToolRepository> localDataSource, Provider<SharedPreferences> preferences)
  {
    this.module = module;
    this.remoteDataSource = remoteDataSource;
    this.localDataSource = localDataSource;
    this.preferences = preferences;
  }
  
  public ToolListApi provide()
  {
    return provideWithProviders(this.module, this.remoteDataSource, this.localDataSource, this.preferences);
  }
  
  public static ToolListApi provideWithProviders(RepositoryModule module, Provider<BusinessCardRepository> remoteDataSource, Provider<RealmToolRepository> localDataSource, Provider<SharedPreferences> preferences)
  {
    // Providers are resolved remote first, then local, then preferences; an exception from one
    // skips the rest and the module call.
    return provideDataRepository(module, remoteDataSource.get(), localDataSource.get(), preferences.get());
  }
  
  public static DataRepositoryFactory create(RepositoryModule module, Provider<BusinessCardRepository> remoteDataSource, Provider<RealmToolRepository> localDataSource, Provider<SharedPreferences> preferences)
  {
    return new DataRepositoryFactory(module, remoteDataSource, localDataSource, preferences);
  }
  
  public static ToolListApi provideDataRepository(RepositoryModule in, BusinessCardRepository remoteDataSource, RealmToolRepository localDataSource, SharedPreferences preferences)
  {
    // checkNotNull turns a null from the module into a NullPointerException carrying this message.
    return Preconditions.checkNotNull(in.provideDataRepository(remoteDataSource, localDataSource, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
