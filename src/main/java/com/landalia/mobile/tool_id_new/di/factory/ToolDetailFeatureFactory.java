/*
 * Supplies a MaterialApi to the Dagger graph by passing a MaterialCatalog to
 * ProvidersModule.provideAccountAuthenticator. get goes through createInstance and the static
 * createWithProviders, which fetches the MaterialCatalog and calls provideNonNull. No result is
 * cached.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.feature.logsync.MaterialApi;
import javax.inject.Provider;

public final class ToolDetailFeatureFactory implements Factory<MaterialApi> {
    private final ProvidersModule module;

    /**
     * Provider of the MaterialCatalog argument, resolved once per get.
     */
    private final Provider<MaterialCatalog> logger;

    @Override
    public MaterialApi get() {
        return createInstance();
    }

    public ToolDetailFeatureFactory(ProvidersModule module, Provider<MaterialCatalog> logger) {

        this.module = module;
        this.logger = logger;
    }

    public MaterialApi createInstance() {
        return createWithProviders(this.module, logger);
    }

    public static MaterialApi createWithProviders(
            ProvidersModule module, Provider<MaterialCatalog> logger) {

        return provideNonNull(module, logger.get());
    }

    public static ToolDetailFeatureFactory create(ProvidersModule module, Provider<MaterialCatalog> logger) {

        return new ToolDetailFeatureFactory(module,logger);
    }
    
    public static MaterialApi provideNonNull(ProvidersModule instance, MaterialCatalog logger) {
        // A null from provideAccountAuthenticator throws NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAccountAuthenticator(logger), "Cannot return null from a non-@Nullable @Provides method");
    }
}
