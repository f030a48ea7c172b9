/*
 * Supplies a PropSetListSource by taking a ToolIotRemoteDataSource from its provider and handing
 * it to ProvidersModule.provideFeatureService, which wraps it in a ToolIotRepository. Each get()
 * resolves the provider again and builds a new object; no instance is kept.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.maintenance.data.PropSetListSource;
import com.landalia.mobile.tool_id_new.feature.gson.ToolIotRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureServiceFactory implements Factory<PropSetListSource> {
    private final ProvidersModule module;

    private final Provider<ToolIotRemoteDataSource> processorProvider;

    public FeatureServiceFactory(ProvidersModule module,
                                 Provider<ToolIotRemoteDataSource> processorProvider) {
        this.module = module;
        this.processorProvider = processorProvider;
    }

    @Override
    public PropSetListSource get() {
        return providesFeatureService(module, processorProvider);
    }

    public static PropSetListSource providesFeatureService(ProvidersModule module,
                                                                    Provider<ToolIotRemoteDataSource> processorProvider) {
        // The provider is resolved on every call, so whether the same ToolIotRemoteDataSource is
        // reused depends on that provider, not on this class.
        return provideFeatureService(module, processorProvider.get());
    }

    public static FeatureServiceFactory create(ProvidersModule module,
                                               Provider<ToolIotRemoteDataSource> processorProvider) {
        return new FeatureServiceFactory(module, processorProvider);
    }

    public static PropSetListSource provideFeatureService(
            ProvidersModule instance, ToolIotRemoteDataSource toolIotRemoteDataSource) {
        // Turns a null result from the module into a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideFeatureService(toolIotRemoteDataSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
