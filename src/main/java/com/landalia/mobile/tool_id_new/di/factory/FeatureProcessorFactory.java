/*
 * Supplies ToolIotRemoteDataSource instances through Dagger's Factory interface. It takes an
 * AuthService and a ToolIotApi from two providers and passes them to
 * ProvidersModule.provideToolIotRemoteDataSource. get() and the static helpers form one chain: the
 * providers are resolved, the module builds the object, and the result is checked for null.
 * Nothing is cached, so each get() asks both providers again and yields a new object.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.feature.gson.ToolIotApi;
import com.landalia.mobile.tool_id_new.feature.gson.ToolIotRemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureProcessorFactory implements Factory<ToolIotRemoteDataSource> {
    private final ProvidersModule module;

    /**
     * Supplies the AuthService, which is passed first to the module.
     */
    private final Provider<AuthService> dataProvider;

    private final Provider<ToolIotApi> sourceProvider;

    public FeatureProcessorFactory(ProvidersModule module, Provider<AuthService> dataProvider, Provider<ToolIotApi> sourceProvider) {
        this.module = module;
        this.dataProvider = dataProvider;
        this.sourceProvider = sourceProvider;
    }

    @Override
    public ToolIotRemoteDataSource get() {
        return providesFeatureProcessor(module, dataProvider, sourceProvider);
    }

    public static ToolIotRemoteDataSource providesFeatureProcessor(ProvidersModule module,
                                                  Provider<AuthService> dataProvider,
                                                  Provider<ToolIotApi> sourceProvider) {
        // AuthService is resolved before ToolIotApi; if the first provider throws, the second is
        // never asked.
        return provideFeatureProcessor(module, dataProvider.get(), sourceProvider.get());
    }

    public static FeatureProcessorFactory create(ProvidersModule module,
                                                 Provider<AuthService> dataProvider,
                                                 Provider<ToolIotApi> sourceProvider) {
        return new FeatureProcessorFactory(module, dataProvider, sourceProvider);
    }

    public static ToolIotRemoteDataSource provideFeatureProcessor(ProvidersModule instance,
                                                  AuthService authService, ToolIotApi toolIotApi) {
        // A null from the module becomes a NullPointerException carrying this message instead of
        // reaching the caller.
        return Preconditions.checkNotNull(instance.provideToolIotRemoteDataSource(authService, toolIotApi), "Cannot return null from a non-@Nullable @Provides method");
    }
}
