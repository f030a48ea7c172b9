/*
 * Builds a ContactRealmRepository from a Context, a Realm and an AuthService by calling the
 * module's provideAuthLocalSource. The providers are held unresolved and are queried only inside
 * provideRealmStoreFromProviders, which get() reaches through provideRealmStore.
 * proxyProvideRealmStore then rejects a null result, and this class caches nothing, so each call
 * returns whatever the module returns.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.contact.repository.ContactRealmRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Yields a ContactRealmRepository from ProvidersModule.provideAuthLocalSource, using a Context, a Realm
 * instance and an AuthService.
 */
public final class RealmStoreFactory implements Factory<ContactRealmRepository> {
    private final ProvidersModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Realm> realmProvider;
    /**
     * Holds the AuthService provider under the name clockProvider. The value it yields is passed
     * as the third argument of provideAuthLocalSource.
     */
    private final Provider<AuthService> clockProvider;

    @Override
    public ContactRealmRepository get() {
        return provideRealmStore();
    }

    /**
     * Stores the four references as given; nothing is resolved until get() runs.
     */
    public RealmStoreFactory(
            final ProvidersModule module,
            final Provider<Context> contextProvider,
            final Provider<Realm> realmProvider,
            final Provider<AuthService> clockProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.realmProvider = realmProvider;
        this.clockProvider = clockProvider;
    }

    public ContactRealmRepository provideRealmStore() {
        return provideRealmStoreFromProviders(module, contextProvider, realmProvider, clockProvider);
    }

    public static ContactRealmRepository provideRealmStoreFromProviders(
            final ProvidersModule module,
            final Provider<Context> contextProvider,
            final Provider<Realm> realmProvider,
            final Provider<AuthService> clockProvider) {
        // Providers are resolved left to right: the Context first, then Realm, then the AuthService.
        // Each get() resolves all three again.
        return proxyProvideRealmStore(module, contextProvider.get(), realmProvider.get(), clockProvider.get());
    }

    /**
     * Static counterpart of the constructor, with the same parameter order.
     */
    public static RealmStoreFactory create(
            final ProvidersModule module,
            final Provider<Context> contextProvider,
            final Provider<Realm> realmProvider,
            final Provider<AuthService> clockProvider) {
        return new RealmStoreFactory(module, contextProvider, realmProvider, clockProvider);
    }

    /**
     * Uses values that are already resolved, so no provider is touched. A null from
     * provideAuthLocalSource causes a NullPointerException with the given message.
     */
    public static ContactRealmRepository proxyProvideRealmStore(final ProvidersModule instance, final Context store, final Realm realm, final AuthService clock) {
        return Preconditions.checkNotNull(instance.provideAuthLocalSource(store, realm, clock), "Cannot return null from a non-@Nullable @Provides method");
    }
}
