/*
 * Produces a UserRepository on demand: each get() resolves a Context and a Realm from their
 * providers and hands both to the module's provideLoginSession, with a null check on the result.
 * The instance methods only forward their stored fields to the static pair, which can also be
 * called directly, either with providers or with resolved values.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Supplies a UserRepository from ProvidersModule.provideLoginSession, using a Context and a Realm
 * instance.
 */
public final class LoginModuleFactory implements Factory<UserRepository> {
    private final ProvidersModule module;
    private final Provider<Context> contextProvider;
    private final Provider<Realm> realmProvider;

    @Override
    public UserRepository get() {
        return provideLogin();
    }

    /**
     * Keeps the module and both providers unresolved. A null argument is not rejected here and
     * would only fail once get() dereferences it.
     */
    public LoginModuleFactory(
            final ProvidersModule module,
            final Provider<Context> contextProvider,
            final Provider<Realm> realmProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.realmProvider = realmProvider;
    }

    public UserRepository provideLogin() {
        return provideLoginFromProviders(module, contextProvider, realmProvider);
    }

    public static UserRepository provideLoginFromProviders(
            final ProvidersModule module,
            final Provider<Context> contextProvider,
            final Provider<Realm> realmProvider) {
        // The Context is resolved before Realm. Both are resolved on every get(), since this factory
        // keeps no instance.
        return proxyProvideLogin(module, contextProvider.get(), realmProvider.get());
    }

    public static LoginModuleFactory create(
            final ProvidersModule module,
            final Provider<Context> contextProvider,
            final Provider<Realm> realmProvider) {
        return new LoginModuleFactory(module, contextProvider, realmProvider);
    }

    /**
     * Takes values the caller has already resolved, so it skips the providers entirely. A null
     * from provideLoginSession becomes a NullPointerException with the message shown.
     */
    public static UserRepository proxyProvideLogin(final ProvidersModule instance, final Context store, final Realm realm) {
        return Preconditions.checkNotNull(instance.provideLoginSession(store, realm), "Cannot return null from a non-@Nullable @Provides method");
    }
}
