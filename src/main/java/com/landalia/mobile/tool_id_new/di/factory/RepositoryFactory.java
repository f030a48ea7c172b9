/*
 * Supplies a RepairReturnSource by resolving a ToolRepository and a BusinessCardSource from their
 * providers and passing them to ComponentProviders.provideMessageBus, which builds the result.
 * Each get() resolves both providers and calls provideMessageBus again, and a null result is
 * rejected with a NullPointerException.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.toolrepo.BusinessCardSource;
import com.landalia.mobile.tool_id_new.common.toolrepo.ToolRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<RepairReturnSource> {
    private final ComponentProviders module;

    private final javax.inject.Provider<ToolRepository> apiProvider;

    private final javax.inject.Provider<BusinessCardSource> cacheProvider;

    public RepositoryFactory(ComponentProviders module, javax.inject.Provider<ToolRepository> apiProvider, javax.inject.Provider<BusinessCardSource> cacheProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public RepairReturnSource get() {
        return provideInstance(module, apiProvider, cacheProvider);
    }

    public static RepairReturnSource provideInstance(ComponentProviders module, javax.inject.Provider<ToolRepository> apiProvider, javax.inject.Provider<BusinessCardSource> cacheProvider) {
        // The ToolRepository provider is asked before the BusinessCardSource provider, and an
        // exception from either stops the call before provideMessageBus runs.
        return proxyProvideMessageBus(module, apiProvider.get(), cacheProvider.get());
    }

    public static RepositoryFactory create(ComponentProviders module, javax.inject.Provider<ToolRepository> apiProvider, javax.inject.Provider<BusinessCardSource> cacheProvider) {
        return new RepositoryFactory(module, apiProvider, cacheProvider);
    }

    /**
     * checkNotNull guarantees a non-null return: if provideMessageBus yields null, a
     * NullPointerException carrying the message given here is thrown.
     */
    public static RepairReturnSource proxyProvideMessageBus(ComponentProviders instance, ToolRepository api, BusinessCardSource cache) {
        return Preconditions.checkNotNull(instance.provideMessageBus(api, cache), "Cannot return null from a non-@Nullable @Provides method");
    }
}
