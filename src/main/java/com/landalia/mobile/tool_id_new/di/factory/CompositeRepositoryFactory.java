/*
 * Builds a contact repository by resolving five dependencies from their providers and handing
 * them, with the ProvidersModule, to provideAuthSettings. The call chain is get(), then
 * provideCompositeRepository, then the static provideCompositeRepositoryFromProviders, then
 * proxyProvideCompositeRepository, which enforces a non-null result. The static methods let the
 * value be built without holding a factory, either from providers or from objects that are already
 * resolved.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.contact.repository.ContactRealmRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository2.ContactDataSource;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Produces the composite contact repository (ContactRepositoryImpl) through ProvidersModule.provideAuthSettings, combining a
 * ContactDataSource, a ContactRealmRepository, an AuthService, SharedPreferences and a ConfigHolder.
 */
public final class CompositeRepositoryFactory implements Factory<com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository> {
    /**
     * Module whose provideAuthSettings does the actual construction. It is stored without a null
     * check, so a null module only shows up when get() runs.
     */
    private final ProvidersModule module;
    /**
     * Each provider below is kept unresolved and is queried only inside
     * provideCompositeRepositoryFromProviders, so these dependencies are not built until a
     * repository is requested.
     */
    private final Provider<ContactDataSource> contactDataSourceProvider;
    private final Provider<ContactRealmRepository> contactRepositoryProvider;
    private final Provider<AuthService> authServiceProvider;
    private final Provider<SharedPreferences> preferencesProvider;
    private final Provider<ConfigHolder> configProvider;

    @Override
    public com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository get() {
        return provideCompositeRepository();
    }

    /**
     * Stores the module and the five providers unchanged; nothing is checked or resolved at
     * construction time.
     */
    public CompositeRepositoryFactory(
            final ProvidersModule module,
            final Provider<ContactDataSource> contactDataSourceProvider,
            final Provider<ContactRealmRepository> contactRepositoryProvider,
            final Provider<AuthService> authServiceProvider,
            final Provider<SharedPreferences> preferencesProvider,
            final Provider<ConfigHolder> configProvider) {
        this.module = module;
        this.contactDataSourceProvider = contactDataSourceProvider;
        this.contactRepositoryProvider = contactRepositoryProvider;
        this.authServiceProvider = authServiceProvider;
        this.preferencesProvider = preferencesProvider;
        this.configProvider = configProvider;
    }

    /**
     * Delegates to the static form with this factory's fields, so the instance path and the static
     * path produce the same result.
     */
    public com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository provideCompositeRepository() {
        return provideCompositeRepositoryFromProviders(module, contactDataSourceProvider, contactRepositoryProvider, authServiceProvider, preferencesProvider, configProvider);
    }

    public static com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository provideCompositeRepositoryFromProviders(
            final ProvidersModule module,
            final Provider<ContactDataSource> contactDataSourceProvider,
            final Provider<ContactRealmRepository> contactRepositoryProvider,
            final Provider<AuthService> authServiceProvider,
            final Provider<SharedPreferences> preferencesProvider,
            final Provider<ConfigHolder> configProvider) {
        // Arguments are evaluated left to right, so the ContactDataSource is obtained before the
        // ContactRealmRepository. Nothing is kept between calls, so whatever these providers cost is
        // paid on every get().
        return proxyProvideCompositeRepository(module, contactDataSourceProvider.get(), contactRepositoryProvider.get(), authServiceProvider.get(), preferencesProvider.get(), configProvider.get());
    }

    /**
     * Alternative to the constructor with the same parameter order. It returns a new factory on
     * each call, so two calls give two independent factories that share the same providers.
     */
    public static CompositeRepositoryFactory create(
            final ProvidersModule module,
            final Provider<ContactDataSource> contactDataSourceProvider,
            final Provider<ContactRealmRepository> contactRepositoryProvider,
            final Provider<AuthService> authServiceProvider,
            final Provider<SharedPreferences> preferencesProvider,
            final Provider<ConfigHolder> configProvider) {
        return new CompositeRepositoryFactory(module, contactDataSourceProvider, contactRepositoryProvider, authServiceProvider, preferencesProvider, configProvider);
    }

    /**
     * Works on values already taken from providers. It passes them to provideAuthSettings in the
     * same order and throws a NullPointerException with the message shown if that method returns
     * null. If the module method's parameter list changes, this argument list has to change with
     * it.
     */
    public static com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository proxyProvideCompositeRepository(final ProvidersModule instance, final ContactDataSource contactDataSource, final ContactRealmRepository contactRepository, final AuthService authService, final SharedPreferences preferences, final ConfigHolder config) {
        return Preconditions.checkNotNull(instance.provideAuthSettings(contactDataSource, contactRepository, authService, preferences, config), "Cannot return null from a non-@Nullable @Provides method");
    }
}
