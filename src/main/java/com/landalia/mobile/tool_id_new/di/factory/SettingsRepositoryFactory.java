/*
 * Supplies an AddressDataSource by resolving five dependencies from providers and handing them to
 * ProvidersModule.provideSettingsRepository. The two address inputs are different
 * AddressRepository types, one from the realm package and one from the repository package. get()
 * forwards to provideSettingsRepository, then to the static
 * provideSettingsRepositoryFromProviders, which resolves every provider, and then to
 * proxyProvideSettingsRepository, which rejects a null result; no value is cached between calls.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.persistence.address.AddressDataSource;
import com.landalia.mobile.tool_id_new.common.address.realm.AddressRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<AddressDataSource> {
    private final ProvidersModule module;
    /**
     * Provider of the realm-package AddressRepository, which is passed as the first module
     * argument.
     */
    private final Provider<AddressRepository> loginDataProvider;
    /**
     * Provider of the repository-package AddressRepository, passed second. The fully qualified
     * name keeps it apart from the imported type that has the same simple name.
     */
    private final Provider<com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository> cacheProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    /**
     * clockProvider yields the AuthService and dispatcherProvider the ConfigHolder; these are the
     * fourth and fifth module arguments.
     */
    private final Provider<AuthService> clockProvider;
    private final Provider<ConfigHolder> dispatcherProvider;

    @Override
    public AddressDataSource get() {
        return provideSettingsRepository();
    }

    /**
     * Keeps all six references unresolved and unchecked until get() is called.
     */
    public SettingsRepositoryFactory(
            final ProvidersModule module,
            final Provider<AddressRepository> loginDataProvider,
            final Provider<com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository> cacheProvider,
            final Provider<SharedPreferences> preferencesProvider,
            final Provider<AuthService> clockProvider,
            final Provider<ConfigHolder> dispatcherProvider) {
        this.module = module;
        this.loginDataProvider = loginDataProvider;
        this.cacheProvider = cacheProvider;
        this.preferencesProvider = preferencesProvider;
        this.clockProvider = clockProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    public AddressDataSource provideSettingsRepository() {
        return provideSettingsRepositoryFromProviders(module, loginDataProvider, cacheProvider, preferencesProvider, clockProvider, dispatcherProvider);
    }

    public static AddressDataSource provideSettingsRepositoryFromProviders(
            final ProvidersModule module,
            final Provider<AddressRepository> loginDataProvider,
            final Provider<com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository> cacheProvider,
            final Provider<SharedPreferences> preferencesProvider,
            final Provider<AuthService> clockProvider,
            final Provider<ConfigHolder> dispatcherProvider) {
        // Providers are resolved left to right, from the realm AddressRepository to the
        // ConfigHolder, and all five are queried again on every get().
        return proxyProvideSettingsRepository(module, loginDataProvider.get(), cacheProvider.get(), preferencesProvider.get(), clockProvider.get(), dispatcherProvider.get());
    }

    public static SettingsRepositoryFactory create(
            final ProvidersModule module,
            final Provider<AddressRepository> loginDataProvider,
            final Provider<com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository> cacheProvider,
            final Provider<SharedPreferences> preferencesProvider,
            final Provider<AuthService> clockProvider,
            final Provider<ConfigHolder> dispatcherProvider) {
        return new SettingsRepositoryFactory(module, loginDataProvider, cacheProvider, preferencesProvider, clockProvider, dispatcherProvider);
    }

    /**
     * Takes resolved values and passes them unchanged to provideSettingsRepository. A null result
     * becomes a NullPointerException with the given message.
     */
    public static AddressDataSource proxyProvideSettingsRepository(final ProvidersModule instance, final AddressRepository loginData, final com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository cache, final SharedPreferences preferences, final AuthService clock, final ConfigHolder dispatcher) {
        return Preconditions.checkNotNull(instance.provideSettingsRepository(loginData, cache, preferences, clock, dispatcher), "Cannot return null from a non-@Nullable @Provides method");
    }
}
