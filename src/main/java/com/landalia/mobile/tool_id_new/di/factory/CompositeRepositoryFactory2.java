/*
 * Produces a RemoteActivityRepository on demand. It resolves an AuthService, an ActivityApi and a
 * MaterialCatalog from their providers and passes them, in that order, to the module's
 * provideProgressSync. A null from that module method becomes a NullPointerException, so a caller
 * of get() either receives a repository or sees an exception. The static methods follow the same
 * path for callers that hold providers or already resolved values.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.remote.ActivityApi;
import com.landalia.mobile.tool_id_new.common.remote.RemoteActivityRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies a RemoteActivityRepository built by ProvidersModule.provideProgressSync. Go by the types, not
 * the field names: databaseProvider yields the AuthService, storeProvider the ActivityApi and
 * settingsProvider the MaterialCatalog.
 */
public final class CompositeRepositoryFactory2 implements Factory<RemoteActivityRepository> {
    /**
     * Module instance that builds the repository; the same object is used on every get() call.
     */
    private final ProvidersModule module;

    private final Provider<AuthService> databaseProvider;

    private final Provider<ActivityApi> storeProvider;

    private final Provider<MaterialCatalog> settingsProvider;

    public CompositeRepositoryFactory2(ProvidersModule module, Provider<AuthService> databaseProvider,
                                       Provider<ActivityApi> storeProvider,
                                       Provider<MaterialCatalog> settingsProvider) {

        this.module = module;
        this.databaseProvider = databaseProvider;
        this.storeProvider = storeProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public RemoteActivityRepository get() {
        // Nothing is cached: each call reads all three providers again and asks the module for a
        // repository, so any reuse depends on the providers and on the module method.
        return provideCompositeRepository(module, databaseProvider, storeProvider, settingsProvider);
    }

    public static RemoteActivityRepository provideCompositeRepository(ProvidersModule instance,
                                                                      Provider<AuthService> databaseProvider,
                                                                      Provider<ActivityApi> storeProvider,
                                                                      Provider<MaterialCatalog> settingsProvider) {
        // Providers are read left to right, AuthService first and MaterialCatalog last; if one
        // throws, the later ones are not read.
        return proxyProvideCompositeRepository(instance, databaseProvider.get(), storeProvider.get(),
                settingsProvider.get());
    }

    public static CompositeRepositoryFactory2 create(ProvidersModule module, Provider<AuthService> databaseProvider,
                                                     Provider<ActivityApi> storeProvider,
                                                     Provider<MaterialCatalog> settingsProvider) {
        return new CompositeRepositoryFactory2(module, databaseProvider, storeProvider, settingsProvider);
    }

    public static RemoteActivityRepository proxyProvideCompositeRepository(ProvidersModule instance,
                                                                           AuthService authService, ActivityApi activityApi, MaterialCatalog materialCatalog) {
        // checkNotNull returns its first argument unchanged when it is non-null and otherwise
        // throws NullPointerException carrying the message below.
        return Preconditions.checkNotNull(instance.provideProgressSync(authService, activityApi, materialCatalog),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
