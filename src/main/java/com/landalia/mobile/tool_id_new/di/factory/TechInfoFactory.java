/*
 * Provides a TechInfoContract.Presenter to Dagger by resolving a MaterialRepository and a view and
 * passing them to PresenterFactory.createTechInfoPresenter. A null result is rejected.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TechInfoFactory
  implements Factory<TechInfoContract.Presenter>
{
  private final PresenterFactory module;
  /**
   * Carries the MaterialRepository, set from materialRepositoryProvider.
   */
  private final Provider<MaterialRepository> repositoryProvider;
  private final Provider<TechInfoContract.View2> techInfoViewProvider;
  
  public TechInfoFactory(PresenterFactory presenterFactory, Provider<MaterialRepository> materialRepositoryProvider, Provider<TechInfoContract.View2> viewProvider)
  {
    module = presenterFactory;
    repositoryProvider = materialRepositoryProvider;
    techInfoViewProvider = viewProvider;
  }
  
  public static TechInfoFactory create(PresenterFactory presenterFactory, Provider<MaterialRepository> materialRepositoryProvider, Provider<TechInfoContract.View2> viewProvider)
  {
    return new TechInfoFactory(presenterFactory, materialRepositoryProvider, viewProvider);
  }
  
  public static TechInfoContract.Presenter createWithProviders(PresenterFactory presenterFactory, Provider<MaterialRepository> materialRepositoryProvider, Provider<TechInfoContract.View2> viewProvider)
  {
    // Both providers are queried on every call, repository first, so this class caches nothing.
    return providePresenter(presenterFactory, materialRepositoryProvider.get(), viewProvider.get());
  }
  
  public static TechInfoContract.Presenter providePresenter(PresenterFactory presenterFactory, MaterialRepository materialRepository, TechInfoContract.View2 view)
  {
    // If the module returns null, NullPointerException is thrown with this message.
    return Preconditions.checkNotNull(presenterFactory.createTechInfoPresenter(materialRepository, view), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public TechInfoContract.Presenter get()
  {
    // Arguments go in the order createWithProviders expects: repository, then view.
    return createWithProviders(module, repositoryProvider, techInfoViewProvider);
  }
}
