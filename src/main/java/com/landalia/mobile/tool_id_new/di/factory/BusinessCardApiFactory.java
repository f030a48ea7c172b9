/*
 * Wraps RepositoryModule so that a ToolService can be requested through the Factory interface;
 * get(), provide(), provideWithProvider and provideBusinessCardApi each only forward, and the last
 * rejects a null from the module.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.businesscard.remote.ToolService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * Supplies ToolService through RepositoryModule.provideBusinessCardApi. The Retrofit provider is resolved
 * again on every get().
 */
public final class BusinessCardApiFactory
  implements Factory<ToolService>
{
  private final Provider<Retrofit> retrofit;
  /**
   * The module instance is held for the factory's lifetime and reused on every call.
   */
  private final RepositoryModule module;
  
  @Override
  public ToolService get()
  {
    return provide();
  }
  
  public BusinessCardApiFactory(RepositoryModule module, Provider<Retrofit> retrofit)
  {
    this.module = module;
    this.retrofit = retrofit;
  }
  
  public ToolService provide()
  {
    return provideWithProvider(this.module, this.retrofit);
  }
  
  public static ToolService provideWithProvider(RepositoryModule repositoryModule, Provider<Retrofit> retrofit)
  {
    // The Retrofit instance is looked up per call, so nothing is held between calls.
    return provideBusinessCardApi(repositoryModule, retrofit.get());
  }
  
  /**
   * Same as calling the constructor directly; the arguments are stored as given.
   */
  public static BusinessCardApiFactory create(RepositoryModule repositoryModule, Provider<Retrofit> retrofit)
  {
    return new BusinessCardApiFactory(repositoryModule, retrofit);
  }
  
  public static ToolService provideBusinessCardApi(RepositoryModule in, Retrofit retrofit)
  {
    // The module builds the service with retrofit.create(ToolService.class); a null result would
    // throw NullPointerException here.
    return Preconditions.checkNotNull(in.provideBusinessCardApi(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
