/*
 * Builds the value from a TroubleshootingRepository, a MaterialRepository, an OptionsProvider and
 * a LoginContract, each held as a provider so that it is only resolved at request time. Control
 * runs from get() through the static provideInstance, which resolves the four providers, to the
 * static proxyProvideTroubleshootingSource, which calls the module. The static methods take every
 * dependency as an argument, so they can be used without an instance of the factory.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.troubleshoot.data.TroubleshootingRepository;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a TroubleshootingInfoSource from provideUserStore, using four dependencies.
 * Each get() runs that module method again.
 */
public final class LoginSessionFactory3 implements Factory<TroubleshootingInfoSource> {
    /**
     * Holds provideUserStore, and this one module object is shared across all calls to get().
     */
    private final ComponentProviders module;

    private final javax.inject.Provider<TroubleshootingRepository> troubleshootingRepositoryProvider;

    private final javax.inject.Provider<MaterialRepository> materialRepositoryProvider;

    private final javax.inject.Provider<OptionsProvider> optionsProvider;

    private final javax.inject.Provider<LoginContract> loginContractProvider;

    /**
     * Keeps the four providers in the order provideUserStore expects them and calls none of them
     * during construction.
     */
    public LoginSessionFactory3(ComponentProviders module, javax.inject.Provider<TroubleshootingRepository> troubleshootingRepositoryProvider, javax.inject.Provider<MaterialRepository> materialRepositoryProvider, javax.inject.Provider<OptionsProvider> optionsProvider, javax.inject.Provider<LoginContract> loginContractProvider) {
        this.module = module;
        this.troubleshootingRepositoryProvider = troubleshootingRepositoryProvider;
        this.materialRepositoryProvider = materialRepositoryProvider;
        this.optionsProvider = optionsProvider;
        this.loginContractProvider = loginContractProvider;
    }

    @Override
    public TroubleshootingInfoSource get() {
        return provideInstance(module, troubleshootingRepositoryProvider, materialRepositoryProvider, optionsProvider, loginContractProvider);
    }

    /**
     * Maps tokenProvider to the TroubleshootingRepository, storeProvider to the
     * MaterialRepository, loginProvider to the OptionsProvider and sessionProvider to the
     * LoginContract, and calls their get() in that order. If one throws, the later ones and
     * provideUserStore are not reached.
     */
    public static TroubleshootingInfoSource provideInstance(ComponentProviders module, javax.inject.Provider<TroubleshootingRepository> tokenProvider, javax.inject.Provider<MaterialRepository> storeProvider, javax.inject.Provider<OptionsProvider> loginProvider, javax.inject.Provider<LoginContract> sessionProvider) {
        return proxyProvideTroubleshootingSource(module, tokenProvider.get(), storeProvider.get(), loginProvider.get(), sessionProvider.get());
    }

    /**
     * Same as calling the constructor with these arguments; it resolves nothing.
     */
    public static LoginSessionFactory3 create(ComponentProviders module, javax.inject.Provider<TroubleshootingRepository> tokenProvider, javax.inject.Provider<MaterialRepository> storeProvider, javax.inject.Provider<OptionsProvider> loginProvider, javax.inject.Provider<LoginContract> sessionProvider) {
        return new LoginSessionFactory3(module, tokenProvider, storeProvider, loginProvider, sessionProvider);
    }

    /**
     * Passes the already resolved values straight through, so a caller that holds ready instances
     * can skip the providers.
     */
    public static TroubleshootingInfoSource proxyProvideTroubleshootingSource(ComponentProviders instance, TroubleshootingRepository token, MaterialRepository store, OptionsProvider login, LoginContract session) {
        // checkNotNull turns a null from provideUserStore into a NullPointerException,
        // so the result is never null.
        return Preconditions.checkNotNull(instance.provideUserStore(token, store, login, session), "Cannot return null from a non-@Nullable @Provides method");
    }
}
