/*
 * Supplies the Retrofit instance by resolving an OkHttpClient, a GsonConverterFactory and an
 * RxJava2CallAdapterFactory and passing them to ApiModule.provideRetrofit. Each get() goes through
 * provideInstance to the static helpers and resolves all three providers again. Whether the client
 * and converter are shared between Retrofit instances therefore depends on those providers.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final ApiModule module;
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<GsonConverterFactory> converterProvider;
    /**
     * Typed by its fully qualified name, because the adapter class is not imported.
     */
    private final Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> adapterProvider;

    public RetrofitFactory(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterProvider, Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> adapterProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.converterProvider = converterProvider;
        this.adapterProvider = adapterProvider;
    }

    public Retrofit provideInstance() {
        return provideRetrofitFromProviders(this.module, this.clientProvider, this.converterProvider, this.adapterProvider);
    }

    /**
     * Arguments are evaluated left to right, so the client provider is asked first, then the
     * converter, then the call adapter.
     */
    public static Retrofit provideRetrofitFromProviders(ApiModule instance, Provider<OkHttpClient> okHttpClientProvider, Provider<GsonConverterFactory> gsonConverterFactoryProvider, Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> rxAdapterFactoryProvider) {
        return provideRetrofitChecked(instance, okHttpClientProvider.get(), gsonConverterFactoryProvider.get(), rxAdapterFactoryProvider.get());
    }

    /**
     * Only stores the module and the providers.
     */
    public static RetrofitFactory create(ApiModule module, Provider<OkHttpClient> clientProvider, Provider<GsonConverterFactory> converterProvider, Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> adapterProvider) {
        return new RetrofitFactory(module, clientProvider, converterProvider, adapterProvider);
    }

    /**
     * provideRetrofit reads EnvironmentConfig.apiUrl at this point; a null Retrofit becomes a
     * NullPointerException with the message below.
     */
    public static Retrofit provideRetrofitChecked(ApiModule instance, OkHttpClient okHttpClient, GsonConverterFactory gsonConverterFactory, retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory rxAdapterFactory) {
        return Preconditions.checkNotNull(instance.provideRetrofit(okHttpClient, gsonConverterFactory, rxAdapterFactory), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Retrofit get() {
        return this.provideInstance();
    }
}
