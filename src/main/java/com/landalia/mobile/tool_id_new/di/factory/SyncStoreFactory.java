/*
 * Produces a LanguageProvider by passing a Context and a Realm, resolved from providers on each
 * call, to the module's provideSessionRepository. get() runs through provideSyncStore and the
 * static provideSyncStoreFromProviders to proxyProvideSyncStore, which ensures a non-null result.
 * The static methods let the same value be built without a factory instance, either from providers
 * or from objects that are already resolved.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Yields a LanguageProvider from ProvidersModule.provideSessionRepository, given a Context and an
 * Realm instance.
 */
public final class SyncStoreFactory implements Factory<LanguageProvider> {
    private final ProvidersModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Realm> realmProvider;

    @Override
    public LanguageProvider get() {
        return provideSyncStore();
    }

    /**
     * Stores the module and both providers without resolving or checking them.
     */
    public SyncStoreFactory(
            final ProvidersModule module,
            final Provider<Context> contextProvider,
            final Provider<Realm> realmProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.realmProvider = realmProvider;
    }

    public LanguageProvider provideSyncStore() {
        return provideSyncStoreFromProviders(module, contextProvider, realmProvider);
    }

    public static LanguageProvider provideSyncStoreFromProviders(
            final ProvidersModule module,
            final Provider<Context> contextProvider,
            final Provider<Realm> realmProvider) {
        // The Context comes first, then Realm. Nothing is cached here, so repeated get() calls build
        // new objects unless the module or the providers reuse them.
        return proxyProvideSyncStore(module, contextProvider.get(), realmProvider.get());
    }

    /**
     * Static counterpart of the constructor; every call returns a new factory.
     */
    public static SyncStoreFactory create(
            final ProvidersModule module,
            final Provider<Context> contextProvider,
            final Provider<Realm> realmProvider) {
        return new SyncStoreFactory(module, contextProvider, realmProvider);
    }

    /**
     * Skips the providers and forwards the given Context and Realm. A null from
     * provideSessionRepository becomes a NullPointerException with the message shown.
     */
    public static LanguageProvider proxyProvideSyncStore(final ProvidersModule instance, final Context store, final Realm realm) {
        return Preconditions.checkNotNull(instance.provideSessionRepository(store, realm), "Cannot return null from a non-@Nullable @Provides method");
    }
}
