/*
 * Supplies an OkHttpClient from ApiModule.provideOkHttpClient. Neither this factory nor the module
 * keeps a client, so every get() builds a new one with its own connection pool.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
    private final ApiModule module;

    public OkHttpClientFactory(ApiModule module) {
        this.module = module;
    }

    public OkHttpClient provideInstance() {
        return provideOkHttpClient(this.module);
    }

    public static OkHttpClient provideOkHttpClient(ApiModule instance) {
        return provideOkHttpClientChecked(instance);
    }

    public static OkHttpClientFactory create(ApiModule module) {
        return new OkHttpClientFactory(module);
    }

    /**
     * A null client from the module becomes a NullPointerException with the message below.
     */
    public static OkHttpClient provideOkHttpClientChecked(ApiModule instance) {
        return Preconditions.checkNotNull(instance.provideOkHttpClient(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OkHttpClient get() {
        return this.provideInstance();
    }
}
