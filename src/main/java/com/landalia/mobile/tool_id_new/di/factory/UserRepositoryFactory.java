/*
 * Lets a ToolInfoService be requested through the Factory interface: get() passes through
 * provide() and provideWithProvider to provideUserRepository, which asks the module and rejects a
 * null result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.tool.list.ToolListApi;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the ToolInfoService type, which the module builds as a ToolInfoServiceImpl over
 * ToolListApi.
 */
public final class UserRepositoryFactory
  implements Factory<ToolInfoService>
{
  /**
   * Fields are final and set only in the constructor, so one factory always uses the same module
   * and provider.
   */
  private final RepositoryModule module;
  private final Provider<ToolListApi> dataRepository;
  
  @Override
  public ToolInfoService get()
  {
    return provide();
  }
  
  /**
   * Both arguments are stored as given; the ToolListApi provider is not asked until get().
   */
  public UserRepositoryFactory(RepositoryModule module, Provider<ToolListApi> dataRepository)
  {
    this.module = module;
    this.dataRepository = dataRepository;
  }
  
  public ToolInfoService provide()
  {
    return provideWithProvider(this.module, this.dataRepository);
  }
  
  public static ToolInfoService provideWithProvider(RepositoryModule module, Provider<ToolListApi> dataRepository)
  {
    // The ToolListApi provider is resolved on every call, so each get() leads to a new module
    // call.
    return provideUserRepository(module, dataRepository.get());
  }
  
  public static UserRepositoryFactory create(RepositoryModule repositoryModule, Provider<ToolListApi> dataRepository)
  {
    return new UserRepositoryFactory(repositoryModule, dataRepository);
  }
  
  public static ToolInfoService provideUserRepository(RepositoryModule in, ToolListApi dataRepository)
  {
    // A null from provideUserRepository makes checkNotNull throw NullPointerException with this
    // message; otherwise the module's result is returned unchanged.
    return Preconditions.checkNotNull(in.provideUserRepository(dataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
