/*
 * Supplies the GsonConverterFactory built by ApiModule.provideGsonConverterFactory. It has no
 * inputs, and nothing is cached, so each get() rebuilds Gson and its registered deserializers from
 * scratch.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.converter.gson.GsonConverterFactory;

public final class GsonConverterFactoryFactory implements Factory<GsonConverterFactory> {
    private final ApiModule module;

    public GsonConverterFactoryFactory(ApiModule module) {
        this.module = module;
    }

    public GsonConverterFactory provideInstance() {
        return provideGsonConverterFactory(this.module);
    }

    /**
     * Named after the module method, but it goes through the null-checked helper instead of
     * calling the module directly.
     */
    public static GsonConverterFactory provideGsonConverterFactory(ApiModule instance) {
        return provideGsonConverterFactoryChecked(instance);
    }

    public static GsonConverterFactoryFactory create(ApiModule module) {
        return new GsonConverterFactoryFactory(module);
    }

    /**
     * Throws a NullPointerException with the message below if the module returns null.
     */
    public static GsonConverterFactory provideGsonConverterFactoryChecked(ApiModule instance) {
        return Preconditions.checkNotNull(instance.provideGsonConverterFactory(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GsonConverterFactory get() {
        return this.provideInstance();
    }
}
