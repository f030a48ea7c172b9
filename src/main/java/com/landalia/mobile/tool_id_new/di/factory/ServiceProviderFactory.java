/*
 * Supplies an ExporterFactory by calling ProvidersModule.provideAnalyticsTracker with no other
 * inputs. Every get() travels through provideService and the static helpers to
 * proxyProvideService, which calls the module anew.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.export.ExporterFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceProviderFactory implements Factory<ExporterFactory> {
    private final ProvidersModule module;

    @Override
    public ExporterFactory get() {
        return provideService();
    }

    /**
     * The module is stored without a null check.
     */
    public ServiceProviderFactory(final ProvidersModule module) {
        this.module = module;
    }

    public ExporterFactory provideService() {
        return provideServiceFromModule(module);
    }

    public static ExporterFactory provideServiceFromModule(final ProvidersModule module) {
        return proxyProvideService(module);
    }

    public static ServiceProviderFactory create(final ProvidersModule module) {
        return new ServiceProviderFactory(module);
    }

    /**
     * A null from provideAnalyticsTracker is reported as a NullPointerException with the given
     * message and is never returned.
     */
    public static ExporterFactory proxyProvideService(final ProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideAnalyticsTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
