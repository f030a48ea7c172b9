/*
 * Creates an AddressSelection on each request from a Realm and an AuthService, both taken from
 * providers, through the module's provideAuthStore. The instance path runs get(),
 * provideRealmCache, provideRealmCacheFromProviders and ends in proxyProvideRealmCache, which
 * enforces a non-null result. The factory holds only the module and the two providers.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.address.realm.AddressSelection;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Supplies an AddressSelection from ProvidersModule.provideAuthStore, given a Realm instance and an
 * AuthService.
 */
public final class RealmCacheFactory implements Factory<AddressSelection> {
    private final ProvidersModule module;
    private final Provider<Realm> realmProvider;
    private final Provider<AuthService> authServiceProvider;

    @Override
    public AddressSelection get() {
        return provideRealmCache();
    }

    /**
     * Neither the module nor the providers are checked or resolved here; resolution waits until
     * each get().
     */
    public RealmCacheFactory(
            final ProvidersModule module,
            final Provider<Realm> realmProvider,
            final Provider<AuthService> authServiceProvider) {
        this.module = module;
        this.realmProvider = realmProvider;
        this.authServiceProvider = authServiceProvider;
    }

    public AddressSelection provideRealmCache() {
        return provideRealmCacheFromProviders(module, realmProvider, authServiceProvider);
    }

    public static AddressSelection provideRealmCacheFromProviders(
            final ProvidersModule module,
            final Provider<Realm> realmProvider,
            final Provider<AuthService> authServiceProvider) {
        // The Realm instance is resolved before the AuthService, and both are requested again on each
        // get().
        return proxyProvideRealmCache(module, realmProvider.get(), authServiceProvider.get());
    }

    /**
     * Equivalent to the constructor; it returns a fresh factory on every call.
     */
    public static RealmCacheFactory create(
            final ProvidersModule module,
            final Provider<Realm> realmProvider,
            final Provider<AuthService> authServiceProvider) {
        return new RealmCacheFactory(module, realmProvider, authServiceProvider);
    }

    /**
     * For callers that already hold a Realm and an AuthService. A null from provideAuthStore
     * becomes a NullPointerException with the message shown.
     */
    public static AddressSelection proxyProvideRealmCache(final ProvidersModule instance, final Realm realm, final AuthService authService) {
        return Preconditions.checkNotNull(instance.provideAuthStore(realm, authService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
