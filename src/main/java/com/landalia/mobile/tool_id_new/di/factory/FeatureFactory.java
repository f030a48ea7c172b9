/*
 * Produces ToolStatusSource objects. It resolves a Context, a TroubleshootingInfoSource and a
 * ToolDataSource from their providers and hands them to
 * ComponentProviders.provideFeatureController, which builds a ToolStatusProvider. Each get() reads
 * the providers again, and a null result raises NullPointerException.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureFactory implements Factory<ToolStatusSource> {
    private final ComponentProviders module;

    /**
     * Supplies the Android Context that becomes the first constructor argument of
     * ToolStatusProvider.
     */
    private final Provider<Context> contextProvider;

    /**
     * Yields the TroubleshootingInfoSource, the second argument of provideFeatureController.
     */
    private final Provider<TroubleshootingInfoSource> clientProvider;

    /**
     * Yields the ToolDataSource from the toolsearch feature, the third argument.
     */
    private final Provider<ToolDataSource> controllerProvider;

    public FeatureFactory(ComponentProviders module, Provider<Context> contextProvider,
                          Provider<TroubleshootingInfoSource> clientProvider, Provider<ToolDataSource> controllerProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.controllerProvider = controllerProvider;
    }

    @Override
    public ToolStatusSource get() {
        return provideFeature(module, contextProvider, clientProvider, controllerProvider);
    }

    public static ToolStatusSource provideFeature(ComponentProviders instance,
                                                  Provider<Context> contextProvider, Provider<TroubleshootingInfoSource> clientProvider,
                                                  Provider<ToolDataSource> controllerProvider) {
        // Providers are asked in argument order: context first, then the troubleshooting source,
        // then the tool data source.
        return proxyProvideFeature(instance, contextProvider.get(), clientProvider.get(),
                controllerProvider.get());
    }

    public static FeatureFactory create(ComponentProviders module, Provider<Context> contextProvider,
                                        Provider<TroubleshootingInfoSource> clientProvider, Provider<ToolDataSource> controllerProvider) {
        return new FeatureFactory(module, contextProvider, clientProvider, controllerProvider);
    }

    public static ToolStatusSource proxyProvideFeature(ComponentProviders instance, Context context,
                                                       TroubleshootingInfoSource client, ToolDataSource controller) {
        // A null return from the module method throws NullPointerException here instead of
        // reaching callers of get().
        return Preconditions.checkNotNull(instance.provideFeatureController(context, client, controller),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
