/*
 * Supplies a SettingsContract.Presenter to Dagger on demand. get() reads a Settings2 and a view
 * from their providers and passes both to PresenterFactory.createSettingsPresenter, which builds
 * the presenter.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.module.landing.ui.settings.SettingsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LandingSettingsFactory
  implements Factory<SettingsContract.Presenter>
{
  private final PresenterFactory module;
  /**
   * Supplies the Settings2 argument, set from the constructor's settingsProvider.
   */
  private final Provider<Settings2> repositoryProvider;
  private final Provider<SettingsContract.View> settingsViewProvider;
  
  public LandingSettingsFactory(PresenterFactory presenterFactory, Provider<Settings2> settingsProvider, Provider<SettingsContract.View> viewProvider)
  {
    module = presenterFactory;
    repositoryProvider = settingsProvider;
    settingsViewProvider = viewProvider;
  }
  
  public static LandingSettingsFactory create(PresenterFactory presenterFactory, Provider<Settings2> settingsProvider, Provider<SettingsContract.View> viewProvider)
  {
    return new LandingSettingsFactory(presenterFactory, settingsProvider, viewProvider);
  }
  
  public static SettingsContract.Presenter createWithProviders(PresenterFactory presenterFactory, Provider<Settings2> settingsProvider, Provider<SettingsContract.View> viewProvider)
  {
    // Each call pulls values from both providers, settings first and then the view, so this class
    // caches no argument or presenter between calls.
    return providePresenter(presenterFactory, settingsProvider.get(), viewProvider.get());
  }
  
  public static SettingsContract.Presenter providePresenter(PresenterFactory presenterFactory, Settings2 settings, SettingsContract.View view)
  {
    // If createSettingsPresenter returns null, Preconditions.checkNotNull throws
    // NullPointerException with this message, so null never reaches an injection point.
    return Preconditions.checkNotNull(presenterFactory.createSettingsPresenter(settings, view), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public SettingsContract.Presenter get()
  {
    return createWithProviders(module, repositoryProvider, settingsViewProvider);
  }
}
