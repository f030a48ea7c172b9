/*
 * Supplies a StateSource by resolving a RepairReturnSource and a LoginContract from their
 * providers and passing them to ComponentProviders.provideStateSource. get() delegates to the
 * static provideInstance, which resolves both providers and calls the static proxy, where a null
 * result is rejected. Each request runs the module method again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.ui.state.StateSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UiComponentFactory implements Factory<StateSource> {
    private final ComponentProviders module;

    private final javax.inject.Provider<RepairReturnSource> repositoryProvider;

    private final javax.inject.Provider<LoginContract> sessionProvider;

    public UiComponentFactory(ComponentProviders module, javax.inject.Provider<RepairReturnSource> repositoryProvider, javax.inject.Provider<LoginContract> sessionProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public StateSource get() {
        return provideInstance(module, repositoryProvider, sessionProvider);
    }

    public static StateSource provideInstance(ComponentProviders module, javax.inject.Provider<RepairReturnSource> repositoryProvider, javax.inject.Provider<LoginContract> sessionProvider) {
        // RepairReturnSource is resolved before LoginContract, and if either provider throws,
        // provideStateSource does not run.
        return proxyProvideEventSink(module, repositoryProvider.get(), sessionProvider.get());
    }

    public static UiComponentFactory create(ComponentProviders module, javax.inject.Provider<RepairReturnSource> repositoryProvider, javax.inject.Provider<LoginContract> sessionProvider) {
        return new UiComponentFactory(module, repositoryProvider, sessionProvider);
    }

    /**
     * Calls provideStateSource and throws a NullPointerException with the given message on a null
     * result, so get() never returns null.
     */
    public static StateSource proxyProvideEventSink(ComponentProviders instance, RepairReturnSource repository, LoginContract session) {
        return Preconditions.checkNotNull(instance.provideStateSource(repository, session), "Cannot return null from a non-@Nullable @Provides method");
    }
}
