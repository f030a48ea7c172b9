/*
 * Builds the locale-selection presenter through PresenterFactory.createLocaleSelectionPresenter
 * from two OptionsProvider sources, a default locale string and a View2. The constructor and
 * create only store the providers, and no work happens until get(). get() resolves all four
 * providers in parameter order and passes the values to the module. It fails with a
 * NullPointerException if the module returns null.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocaleSelectionFactory implements Factory<LocaleSelectionContract.Presenter> {
  private final PresenterFactory module;

  private final Provider<OptionsProvider> loginRepository;

  /**
   * This has the same type as loginRepository, so only its position tells the two apart. Swapping
   * them in any call in this class would still compile but would give each source the other's
   * slot.
   */
  private final Provider<OptionsProvider> cachedLoginRepository;

  /**
   * The resolved string goes to the module without a null check from this factory. Only the
   * presenter the module returns is checked.
   */
  private final Provider<String> defaultLocale;

  private final Provider<LocaleSelectionContract.View2> localeHandler;

  public LocaleSelectionFactory(PresenterFactory module, Provider<OptionsProvider> loginRepository,
      Provider<OptionsProvider> cachedLoginRepository, Provider<String> defaultLocale,
      Provider<LocaleSelectionContract.View2> localeHandler) {
    this.module = module;
    this.loginRepository = loginRepository;
    this.cachedLoginRepository = cachedLoginRepository;
    this.defaultLocale = defaultLocale;
    this.localeHandler = localeHandler;
  }

  @Override
  public LocaleSelectionContract.Presenter get() {
    return provideLocaleSelection(module, loginRepository, cachedLoginRepository, defaultLocale, localeHandler);
  }

  public static LocaleSelectionContract.Presenter provideLocaleSelection(PresenterFactory module,
      Provider<OptionsProvider> loginRepository, Provider<OptionsProvider> cachedLoginRepository,
      Provider<String> defaultLocale, Provider<LocaleSelectionContract.View2> localeHandler) {
    // Java evaluates arguments left to right, so the providers are queried in the order
    // loginRepository, cachedLoginRepository, defaultLocale, localeHandler. A failure in an
    // earlier provider stops the build before later providers are touched.
    return provideNonNullLocaleSelection(module, loginRepository.get(), cachedLoginRepository.get(), defaultLocale.get(), localeHandler.get());
  }

  public static LocaleSelectionFactory create(PresenterFactory module,
      Provider<OptionsProvider> loginRepository, Provider<OptionsProvider> cachedLoginRepository,
      Provider<String> defaultLocale, Provider<LocaleSelectionContract.View2> localeHandler) {
    return new LocaleSelectionFactory(module, loginRepository, cachedLoginRepository, defaultLocale, localeHandler);
  }

  public static LocaleSelectionContract.Presenter provideNonNullLocaleSelection(
      PresenterFactory module, OptionsProvider loginRepository,
      OptionsProvider cachedLoginRepository, String defaultLocale,
      LocaleSelectionContract.View2 localeHandler) {
    return Preconditions.checkNotNull(module.createLocaleSelectionPresenter(loginRepository, cachedLoginRepository, defaultLocale, localeHandler), "Cannot return null from a non-@Nullable @Provides method");
  }
}
