/*
 * Supplies a CapabilityApi by calling ProvidersModule.provideFeatureCache with no other inputs.
 * get() and the static helpers all end in proxyProvideFeatureProvider, which calls the module
 * again on each request.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.logsync.CapabilityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureProviderFactory implements Factory<CapabilityApi> {
    private final ProvidersModule module;

    @Override
    public CapabilityApi get() {
        return provideFeatureProvider();
    }

    public FeatureProviderFactory(final ProvidersModule module) {
        this.module = module;
    }

    public CapabilityApi provideFeatureProvider() {
        return provideFeatureProviderFromModule(module);
    }

    public static CapabilityApi provideFeatureProviderFromModule(final ProvidersModule module) {
        return proxyProvideFeatureProvider(module);
    }

    public static FeatureProviderFactory create(final ProvidersModule module) {
        return new FeatureProviderFactory(module);
    }

    /**
     * Throws a NullPointerException with the given message when provideFeatureCache returns null,
     * so no null reaches the code being injected.
     */
    public static CapabilityApi proxyProvideFeatureProvider(final ProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideFeatureCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
