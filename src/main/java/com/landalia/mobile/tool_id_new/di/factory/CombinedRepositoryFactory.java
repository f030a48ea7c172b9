/*
 * Produces the combined activity DataSource on demand. get() resolves the local and the remote
 * repository from their providers, hands both to the module method and rejects a null result. The
 * static helpers run the same steps without a factory instance: one from a module plus providers,
 * the other from values already resolved.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.persistence.activity.DataSource;
import com.landalia.mobile.tool_id_new.common.storage.model.ActivityRepository;
import com.landalia.mobile.tool_id_new.common.remote.RemoteActivityRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies the DataSource built by ProvidersModule.provideDataRepository. It combines the local
 * ActivityRepository with the RemoteActivityRepository, and each get() reads both providers anew.
 */
public final class CombinedRepositoryFactory implements Factory<DataSource> {
    /**
     * Module whose provideDataRepository does the combining; the same instance serves every get()
     * call.
     */
    private final ProvidersModule module;

    private final Provider<ActivityRepository> repositoryProvider;

    /**
     * Yields the RemoteActivityRepository, which becomes the second argument of
     * provideDataRepository.
     */
    private final Provider<RemoteActivityRepository> compositeProvider;

    public CombinedRepositoryFactory(ProvidersModule module, Provider<ActivityRepository> repositoryProvider,
                                     Provider<RemoteActivityRepository> compositeProvider) {

        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.compositeProvider = compositeProvider;
    }

    @Override
    public DataSource get() {
        return provideCombinedRepository(module, repositoryProvider, compositeProvider);
    }

    public static DataSource provideCombinedRepository(ProvidersModule instance,
                                                       Provider<ActivityRepository> repositoryProvider,
                                                       Provider<RemoteActivityRepository> compositeProvider) {
        // Arguments are evaluated left to right, so the local repository is requested first; if
        // that provider throws, the remote provider is not asked at all.
        return proxyProvideCombinedRepository(instance, repositoryProvider.get(),
                compositeProvider.get());
    }

    public static CombinedRepositoryFactory create(ProvidersModule module,
                                                   Provider<ActivityRepository> repositoryProvider,
                                                   Provider<RemoteActivityRepository> compositeProvider) {
        // Static equivalent of the constructor, taking the module and both providers.
        return new CombinedRepositoryFactory(module, repositoryProvider, compositeProvider);
    }

    public static DataSource proxyProvideCombinedRepository(ProvidersModule instance,
                                                            ActivityRepository repository, RemoteActivityRepository compositeRepository) {
        // A null from provideDataRepository throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideDataRepository(repository, compositeRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
