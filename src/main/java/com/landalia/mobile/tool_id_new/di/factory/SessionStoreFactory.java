/*
 * Creates a RealmProductRepository on each request from a Realm, a UserRepository and a
 * LanguageProvider, all taken from providers and passed to the module's provideSyncRepository.
 * get() forwards through provideSessionStore to the static provideSessionStoreFromProviders, which
 * resolves the providers, and on to proxyProvideSessionStore, which checks the result for null.
 * The factory stores only the module and the three providers, so it keeps no state between calls.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.locale.LanguageProvider;
import com.landalia.mobile.tool_id_new.common.data.repository.RealmProductRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Supplies a RealmProductRepository through ProvidersModule.provideSyncRepository, from a Realm
 * instance, a UserRepository and a LanguageProvider.
 */
public final class SessionStoreFactory implements Factory<RealmProductRepository> {
    private final ProvidersModule module;
    private final Provider<Realm> realmProvider;
    /**
     * loginProvider supplies the UserRepository and syncStoreProvider the LanguageProvider; these
     * become the second and third arguments of provideSyncRepository.
     */
    private final Provider<UserRepository> loginProvider;
    private final Provider<LanguageProvider> syncStoreProvider;

    @Override
    public RealmProductRepository get() {
        return provideSessionStore();
    }

    /**
     * Stores the references without resolving or checking them.
     */
    public SessionStoreFactory(
            final ProvidersModule module,
            final Provider<Realm> realmProvider,
            final Provider<UserRepository> loginProvider,
            final Provider<LanguageProvider> syncStoreProvider) {
        this.module = module;
        this.realmProvider = realmProvider;
        this.loginProvider = loginProvider;
        this.syncStoreProvider = syncStoreProvider;
    }

    public RealmProductRepository provideSessionStore() {
        return provideSessionStoreFromProviders(module, realmProvider, loginProvider, syncStoreProvider);
    }

    public static RealmProductRepository provideSessionStoreFromProviders(
            final ProvidersModule module,
            final Provider<Realm> realmProvider,
            final Provider<UserRepository> loginProvider,
            final Provider<LanguageProvider> syncStoreProvider) {
        // Resolution order follows the parameters: Realm, then the UserRepository, then the
        // LanguageProvider. Each one is requested anew on every get().
        return proxyProvideSessionStore(module, realmProvider.get(), loginProvider.get(), syncStoreProvider.get());
    }

    /**
     * Takes the same parameters in the same order as the constructor; each call returns a new
     * factory.
     */
    public static SessionStoreFactory create(
            final ProvidersModule module,
            final Provider<Realm> realmProvider,
            final Provider<UserRepository> loginProvider,
            final Provider<LanguageProvider> syncStoreProvider) {
        return new SessionStoreFactory(module, realmProvider, loginProvider, syncStoreProvider);
    }

    /**
     * Forwards resolved values to provideSyncRepository and turns a null result into a
     * NullPointerException with the given message.
     */
    public static RealmProductRepository proxyProvideSessionStore(final ProvidersModule instance, final Realm realm, final UserRepository login, final LanguageProvider syncStore) {
        return Preconditions.checkNotNull(instance.provideSyncRepository(realm, login, syncStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
