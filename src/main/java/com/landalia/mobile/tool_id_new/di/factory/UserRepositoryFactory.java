package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.data.tools.DataRepository;
import com.landalia.mobile.tool_id_new.common.domain.toolinfo.Settings;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the Settings type, which the module builds as a ToolInfoServiceImpl over
 * DataRepository.
 */
public final class UserRepositoryFactory
  implements Factory<Settings>
{
  private final RepositoryModule module;
  private final Provider<DataRepository> dataRepository;
  
  @Override
  public Settings get()
  {
    return provide();
  }
  
  public UserRepositoryFactory(RepositoryModule module, Provider<DataRepository> dataRepository)
  {
    this.module = module;
    this.dataRepository = dataRepository;
  }
  
  public Settings provide()
  {
    return provideWithProvider(this.module, this.dataRepository);
  }
  
  public static Settings provideWithProvider(RepositoryModule inProvider2, Provider<DataRepository> dataRepository)
  {
    // The DataRepository provider is resolved on every call, so each get() leads to a new module
    // call.
    return provideUserRepository(inProvider2, dataRepository.get());
  }
  
  public static UserRepositoryFactory create(RepositoryModule repositoryModule, Provider<DataRepository> dataRepository)
  {
    return new UserRepositoryFactory(repositoryModule, dataRepository);
  }
  
  public static Settings provideUserRepository(RepositoryModule in, DataRepository dataRepository)
  {
    // If provideUserRepository returns null, this throws a NullPointerException with this message.
    return Preconditions.checkNotNull(in.provideUserRepository(dataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
