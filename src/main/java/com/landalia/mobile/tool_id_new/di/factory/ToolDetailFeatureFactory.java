package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.feature.logsync.MaterialApi;
import javax.inject.Provider;

/**
 * Supplies a MaterialApi through provideMaterialApi, which takes the MaterialCatalog held in the
 * field logger.
 */
public final class ToolDetailFeatureFactory implements Factory<MaterialApi> {
    private final AppModule module;

    private final Provider<MaterialCatalog> logger;

    @Override
    public Object get() {
        return createInstance();
    }

    public ToolDetailFeatureFactory(AppModule module, Provider<MaterialCatalog> logger) {

        this.module = module;
        this.logger = logger;
    }

    public MaterialApi createInstance() {
        return createWithProviders(this.module, logger);
    }

    public static MaterialApi createWithProviders(
            AppModule module, Provider<MaterialCatalog> logger) {

        // The catalogue is fetched on every build, so this class never reuses a MaterialApi.
        return provideNonNull(module, logger.b());
    }

    public static ToolDetailFeatureFactory create(AppModule module, Provider<MaterialCatalog> logger) {

        return new ToolDetailFeatureFactory(module,logger);
    }
    
    public static MaterialApi provideNonNull(AppModule instance, MaterialCatalog logger) {
        // provideMaterialApi must not return null.
        return Preconditions.checkNotNull(instance.provideMaterialApi(logger), "Cannot return null from a non-@Nullable @Provides method");
    }
}
