package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.module.landing.ui.settings.SettingsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory for the landing settings presenter, built from Settings2 and the settings view.
 */
public final class LandingSettingsFactory
  implements Factory<SettingsContract.Presenter>
{
  private final PresenterFactory module;
  private final Provider<Settings2> repositoryProvider;
  /**
   * Holds the view provider despite the presenter name.
   */
  private final Provider<SettingsContract.View> presenterProvider;
  
  public LandingSettingsFactory(PresenterFactory paramPresenterFactory, Provider<Settings2> paramProvider, Provider<SettingsContract.View> paramProvider1)
  {
    module = paramPresenterFactory;
    repositoryProvider = paramProvider;
    presenterProvider = paramProvider1;
  }
  
  public static LandingSettingsFactory create(PresenterFactory paramPresenterFactory, Provider<Settings2> paramProvider, Provider<SettingsContract.View> paramProvider1)
  {
    return new LandingSettingsFactory(paramPresenterFactory, paramProvider, paramProvider1);
  }
  
  public static SettingsContract.Presenter createWithProviders(PresenterFactory paramPresenterFactory, Provider<Settings2> paramProvider, Provider<SettingsContract.View> paramProvider1)
  {
    // Both providers are resolved on every call before the module runs.
    return providePresenter(paramPresenterFactory, paramProvider.get(), paramProvider1.get());
  }
  
  public static SettingsContract.Presenter providePresenter(PresenterFactory paramPresenterFactory, Settings2 paramSettings2, SettingsContract.View paramView2)
  {
    // A null presenter from createSettingsPresenter raises NullPointerException with this message.
    return Preconditions.checkNotNull(paramPresenterFactory.createSettingsPresenter(paramSettings2, paramView2), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public SettingsContract.Presenter get()
  {
    return createWithProviders(module, repositoryProvider, presenterProvider);
  }
}
