/*
 * Supplies a SensorApi to the Dagger graph by calling the no-argument
 * ProvidersModule.provideFeatureStore through get, createInstance and createWithProviders, so each
 * get calls the module method again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.feature.logsync.SensorApi;

public final class ToolFeatureFactory implements Factory<SensorApi> {
    private final ProvidersModule module;

    @Override
    public SensorApi get() {
        return createInstance();
    }

    public ToolFeatureFactory(ProvidersModule module) {

        this.module = module;
    }

    public SensorApi createInstance() {
        return createWithProviders(this.module);
    }

    public static SensorApi createWithProviders(ProvidersModule module) {

        return provideNonNull(module);
    }

    public static ToolFeatureFactory create(ProvidersModule module) {

        return new ToolFeatureFactory(module);
    }
    
    public static SensorApi provideNonNull(ProvidersModule instance) {
        // checkNotNull turns a null from provideFeatureStore into a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(instance.provideFeatureStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
