package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the tech info presenter, built from the material repository and the view.
 */
public final class TechInfoFactory
  implements Factory<TechInfoContract.Presenter>
{
  private final PresenterFactory module;
  private final Provider<MaterialRepository> repositoryProvider;
  /**
   * Supplies the view, not a presenter.
   */
  private final Provider<TechInfoContract.View2> presenterProvider;
  
  public TechInfoFactory(PresenterFactory paramPresenterFactory, Provider<MaterialRepository> paramProvider, Provider<TechInfoContract.View2> paramProvider1)
  {
    module = paramPresenterFactory;
    repositoryProvider = paramProvider;
    presenterProvider = paramProvider1;
  }
  
  public static TechInfoFactory create(PresenterFactory paramPresenterFactory, Provider<MaterialRepository> paramProvider, Provider<TechInfoContract.View2> paramProvider1)
  {
    return new TechInfoFactory(paramPresenterFactory, paramProvider, paramProvider1);
  }
  
  public static TechInfoContract.Presenter createWithProviders(PresenterFactory paramPresenterFactory, Provider<MaterialRepository> paramProvider, Provider<TechInfoContract.View2> paramProvider1)
  {
    // The repository is resolved before the view, and each get() repeats both lookups.
    return providePresenter(paramPresenterFactory, paramProvider.get(), paramProvider1.get());
  }
  
  public static TechInfoContract.Presenter providePresenter(PresenterFactory paramPresenterFactory, MaterialRepository paramMaterialRepository, TechInfoContract.View2 paramView2)
  {
    // Fails fast with NullPointerException if createTechInfoPresenter returns null.
    return Preconditions.checkNotNull(paramPresenterFactory.createTechInfoPresenter(paramMaterialRepository, paramView2), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public TechInfoContract.Presenter get()
  {
    return createWithProviders(module, repositoryProvider, presenterProvider);
  }
}
