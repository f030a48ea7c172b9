/*
 * Supplies a LoginContract by resolving eight dependencies and handing them to
 * ComponentProviders.provideSession. get() forwards the stored providers to
 * proxyProvideDmcRepository. That method calls get() on each provider in parameter order and
 * passes the values to provideDmcRepository, where a null result is rejected. Nothing is cached
 * here, so every get() resolves all eight providers again and calls provideSession anew. The
 * LoginContract it yields is an input type of LoginInteractorFactory, and its two OptionsProvider
 * inputs are the type LoginDataFactory yields.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DmcRepositoryFactory implements Factory<LoginContract> {
  private final ComponentProviders module;

  private final Provider<AuthService> preferencesProvider;

  private final Provider<OptionsProvider> loginRepositoryProvider;

  /**
   * localeProvider has the same type as loginRepositoryProvider, so swapping them in a constructor
   * or create() call still compiles but puts provideSession's two OptionsProvider arguments in the
   * wrong slots.
   */
  private final Provider<OptionsProvider> localeProvider;

  private final Provider<AddressRepository> scanStoreProvider;

  private final Provider<ContactRepository> deviceStoreProvider;

  private final Provider<Settings2> settingsProvider;

  private final Provider<ReportApi> timeProviderProvider;

  private final Provider<TokenExpiryPreferences> errorReporterProvider;

  /**
   * Parameter order must match create() and the call sites exactly. timeProviderProvider holds a
   * ReportApi and errorReporterProvider a TokenExpiryPreferences, so go by the declared types when
   * wiring.
   */
  public DmcRepositoryFactory(ComponentProviders module,
      Provider<AuthService> preferencesProvider,
      Provider<OptionsProvider> loginRepositoryProvider,
      Provider<OptionsProvider> localeProvider,
      Provider<AddressRepository> scanStoreProvider,
      Provider<ContactRepository> deviceStoreProvider,
      Provider<Settings2> settingsProvider,
      Provider<ReportApi> timeProviderProvider,
      Provider<TokenExpiryPreferences> errorReporterProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.localeProvider = localeProvider;
    this.scanStoreProvider = scanStoreProvider;
    this.deviceStoreProvider = deviceStoreProvider;
    this.settingsProvider = settingsProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.errorReporterProvider = errorReporterProvider;
  }

  @Override
  public LoginContract get() {
    return proxyProvideDmcRepository(module, preferencesProvider, loginRepositoryProvider, localeProvider, scanStoreProvider, deviceStoreProvider, settingsProvider, timeProviderProvider, errorReporterProvider);
  }

  public static LoginContract proxyProvideDmcRepository(ComponentProviders module,
      Provider<AuthService> preferencesProvider,
      Provider<OptionsProvider> loginRepositoryProvider,
      Provider<OptionsProvider> localeProvider,
      Provider<AddressRepository> scanStoreProvider,
      Provider<ContactRepository> deviceStoreProvider,
      Provider<Settings2> settingsProvider,
      Provider<ReportApi> timeProviderProvider,
      Provider<TokenExpiryPreferences> errorReporterProvider) {
    // Providers are resolved left to right, AuthService first and TokenExpiryPreferences last. If
    // any get() throws, the later ones are not called and provideSession is never reached.
    return provideDmcRepository(module, preferencesProvider.get(), loginRepositoryProvider.get(), localeProvider.get(), scanStoreProvider.get(), deviceStoreProvider.get(), settingsProvider.get(), timeProviderProvider.get(), errorReporterProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, keeping the same nine-argument order.
   */
  public static DmcRepositoryFactory create(ComponentProviders module,
      Provider<AuthService> preferencesProvider,
      Provider<OptionsProvider> loginRepositoryProvider,
      Provider<OptionsProvider> localeProvider,
      Provider<AddressRepository> scanStoreProvider,
      Provider<ContactRepository> deviceStoreProvider,
      Provider<Settings2> settingsProvider,
      Provider<ReportApi> timeProviderProvider,
      Provider<TokenExpiryPreferences> errorReporterProvider) {
    return new DmcRepositoryFactory(module, preferencesProvider, loginRepositoryProvider, localeProvider, scanStoreProvider, deviceStoreProvider, settingsProvider, timeProviderProvider, errorReporterProvider);
  }

  public static LoginContract provideDmcRepository(ComponentProviders module, AuthService preferences,
      OptionsProvider loginRepository, OptionsProvider locale,
      AddressRepository scanStore, ContactRepository deviceStore, Settings2 settings,
      ReportApi timeProvider, TokenExpiryPreferences errorReporter) {
    // The eight values are passed positionally in the same order as the providers. A null from
    // provideSession raises a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideSession(preferences, loginRepository, locale, scanStore, deviceStore, settings, timeProvider, errorReporter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
