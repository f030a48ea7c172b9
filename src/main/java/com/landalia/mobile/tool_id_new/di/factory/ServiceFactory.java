/*
 * get() runs through getFromProvider, which resolves the Retrofit provider, and then through
 * provideService, which makes the module call. The static methods let a caller supply either a
 * provider or a ready Retrofit without creating a factory.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.address.repository.AddressApi;

/**
 * Dagger factory for AddressApi, built by ProviderModule.sessionStore from the value of the retrofit2.Retrofit
 * provider.
 */
public final class ServiceFactory implements dagger.internal.Factory<AddressApi> {

    private final ProviderModule module;

    private final javax.inject.Provider<retrofit2.Retrofit> retrofitProvider;

    public ServiceFactory(ProviderModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public AddressApi get() {
        return getFromProvider(module, retrofitProvider);
    }

    public static AddressApi getFromProvider(ProviderModule module, javax.inject.Provider<retrofit2.Retrofit> provider) {
        // The Retrofit provider is asked on every call; this class keeps no AddressApi between
        // calls.
        return provideService(module, provider.get());
    }

    public static ServiceFactory create(ProviderModule module, javax.inject.Provider<retrofit2.Retrofit> retrofitProvider) {
        return new ServiceFactory(module, retrofitProvider);
    }

    public static AddressApi provideService(ProviderModule module, retrofit2.Retrofit retrofit) {
        // If sessionStore returns null, checkNotNull throws NullPointerException with this
        // message.
        return dagger.internal.Preconditions.checkNotNull(module.sessionStore(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

}
