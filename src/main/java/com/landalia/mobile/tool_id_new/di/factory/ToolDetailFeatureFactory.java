package com.landalia.mobile.tool_id_new.di.factory;

import a.a.b_2;
import a.a.d_2;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.feature.logsync.MaterialApi;
import javax.a.a_2;

/**
 * Supplies a MaterialApi through provideMaterialApi, which takes the MaterialCatalog held in the
 * field logger.
 */
public final class ToolDetailFeatureFactory implements b_2<MaterialApi> {
    private final AppModule module;

    private final a_2<MaterialCatalog> logger;

    @Override
    public Object b() {
        return createInstance();
    }

    public ToolDetailFeatureFactory(AppModule module, a_2<MaterialCatalog> logger) {

        this.module = module;
        this.logger = logger;
    }

    public MaterialApi createInstance() {
        return createWithProviders(this.module, logger);
    }

    public static MaterialApi createWithProviders(
            AppModule module, a_2<MaterialCatalog> logger) {

        // The catalogue is fetched on every build, so this class never reuses a MaterialApi.
        return provideNonNull(module, logger.b());
    }

    public static ToolDetailFeatureFactory create(AppModule module, a_2<MaterialCatalog> logger) {

        return new ToolDetailFeatureFactory(module,logger);
    }
    
    public static MaterialApi provideNonNull(AppModule instance, MaterialCatalog logger) {
        // provideMaterialApi must not return null.
        return d_2.a(instance.provideMaterialApi(logger), "Cannot return null from a non-@Nullable @Provides method");
    }
}
