/*
 * Supplies BusinessCardRepository by resolving a ToolService, an AuthService, SharedPreferences
 * and a UserRepository and passing them to RepositoryModule.provideRemoteDataSource, which
 * constructs a new BusinessCardRepository from them. get() delegates to provide(), then to the
 * static provideWithProviders, which resolves the four providers, then to provideRemoteDataSource,
 * which rejects a null result. Because the module constructs on every call, each get() yields a
 * separate repository.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.SharedPreferences;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.repository.businesscard.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ToolService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteDataSourceFactory
  implements Factory<BusinessCardRepository>
{
  /**
   * Provider fields are resolved only inside provideWithProviders, never at construction.
   */
  private final Provider<ToolService> businessCardApi;
  private final Provider<AuthService> connectionMonitor;
  private final Provider<SharedPreferences> preferences;
  private final Provider<UserRepository> loginSession;
  /**
   * The module is held for the factory's lifetime and reused by every get().
   */
  private final RepositoryModule module;
  
  @Override
  public BusinessCardRepository get()
  {
    return provide();
  }
  
  /**
   * The argument order must match create() and provideRemoteDataSource: ToolService,
   * AuthService, SharedPreferences, UserRepository. All four are distinct types, so a swap
   * does not compile.
   */
  public RemoteDataSourceFactory(RepositoryModule module, Provider<ToolService> businessCardApi, Provider<AuthService> connectionMonitor, Provider<SharedPreferences> preferences, Provider<UserRepository> loginSession)
  {
    this.module = module;
    this.businessCardApi = businessCardApi;
    this.connectionMonitor = connectionMonitor;
    this.preferences = preferences;
    this.loginSession = loginSession;
  }
  
  public BusinessCardRepository provide()
  {
    return provideWithProviders(this.module, this.businessCardApi, this.connectionMonitor, this.preferences, this.loginSession);
  }
  
  public static BusinessCardRepository provideWithProviders(RepositoryModule module, Provider<ToolService> businessCardApi, Provider<AuthService> connectionMonitor, Provider<SharedPreferences> preferences, Provider<UserRepository> loginSession)
  {
    // Providers are resolved in argument order; if one throws, the later ones are not asked and no
    // repository is built.
    return provideRemoteDataSource(module, businessCardApi.get(), connectionMonitor.get(), preferences.get(), loginSession.get());
  }
  
  public static RemoteDataSourceFactory create(RepositoryModule module, Provider<ToolService> businessCardApi, Provider<AuthService> connectionMonitor, Provider<SharedPreferences> preferences, Provider<UserRepository> loginSession)
  {
    // Static counterpart of the constructor, storing the arguments unchanged.
    return new RemoteDataSourceFactory(module, businessCardApi, connectionMonitor, preferences, loginSession);
  }
  
  public static BusinessCardRepository provideRemoteDataSource(RepositoryModule in, ToolService businessCardApi, AuthService connectionMonitor, SharedPreferences preferences, UserRepository loginSession)
  {
    // The four values go to the BusinessCardRepository constructor in this order; a null from the
    // module throws NullPointerException with this message.
    return Preconditions.checkNotNull(in.provideRemoteDataSource(businessCardApi, connectionMonitor, preferences, loginSession), "Cannot return null from a non-@Nullable @Provides method");
  }
}
