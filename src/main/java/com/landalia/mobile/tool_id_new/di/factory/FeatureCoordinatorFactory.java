/*
 * Supplies a MaintenanceDataSource by resolving a DataSource, a MaterialCatalog and a
 * PropSetListSource from their providers and passing them, in that order, to
 * ComponentProviders.provideSessionController. get() delegates to the static provideInstance,
 * which resolves the providers and hands the values to the static proxy, where a null result is
 * turned into an exception. No instance is kept between calls.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.repository.cache.DataSource;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.MaintenanceDataSource;
import com.landalia.mobile.tool_id_new.feature.maintenance.data.PropSetListSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureCoordinatorFactory implements Factory<MaintenanceDataSource> {
    private final ComponentProviders module;

    private final javax.inject.Provider<DataSource> navigatorProvider;

    private final javax.inject.Provider<MaterialCatalog> clientProvider;

    private final javax.inject.Provider<PropSetListSource> presenterProvider;

    /**
     * Only stores references and calls no provider, so building the factory does not touch the
     * dependencies.
     */
    public FeatureCoordinatorFactory(ComponentProviders module, javax.inject.Provider<DataSource> navigatorProvider, javax.inject.Provider<MaterialCatalog> clientProvider, javax.inject.Provider<PropSetListSource> presenterProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.clientProvider = clientProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public MaintenanceDataSource get() {
        return provideInstance(module, navigatorProvider, clientProvider, presenterProvider);
    }

    public static MaintenanceDataSource provideInstance(ComponentProviders module, javax.inject.Provider<DataSource> navigatorProvider, javax.inject.Provider<MaterialCatalog> clientProvider, javax.inject.Provider<PropSetListSource> presenterProvider) {
        // Resolution runs left to right, DataSource first, and a failure in any provider stops the
        // chain before provideSessionController is called. Each call asks every provider again.
        return proxyProvideSessionController(module, navigatorProvider.get(), clientProvider.get(), presenterProvider.get());
    }

    public static FeatureCoordinatorFactory create(ComponentProviders module, javax.inject.Provider<DataSource> navigatorProvider, javax.inject.Provider<MaterialCatalog> clientProvider, javax.inject.Provider<PropSetListSource> presenterProvider) {
        return new FeatureCoordinatorFactory(module, navigatorProvider, clientProvider, presenterProvider);
    }

    /**
     * Wraps provideSessionController in checkNotNull, so a null return surfaces as a
     * NullPointerException with the fixed message instead of reaching a caller.
     */
    public static MaintenanceDataSource proxyProvideSessionController(ComponentProviders instance, DataSource navigator, MaterialCatalog client, PropSetListSource presenter) {
        return Preconditions.checkNotNull(instance.provideSessionController(navigator, client, presenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
