package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.servicerequest.network.RepairOrderEmailApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unlike the other factories in this package, this one holds a ProviderModule, not a
 * ProvidersModule. It builds the RepairOrderEmailApi through that module's businessCardApi method.
 */
public final class ServiceRequestFactory3 implements Factory<RepairOrderEmailApi> {
    private final ProviderModule module;
    private final Provider<retrofit2.Retrofit> apiClientProvider;

    @Override
    public RepairOrderEmailApi get() {
        return provideBusinessCard();
    }

    public ServiceRequestFactory3(
            final ProviderModule module,
            final Provider<retrofit2.Retrofit> apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    public RepairOrderEmailApi provideBusinessCard() {
        return provideBusinessCardFromProvider(module, apiClientProvider);
    }

    public static RepairOrderEmailApi provideBusinessCardFromProvider(
            final ProviderModule module,
            final Provider<retrofit2.Retrofit> apiClientProvider) {
        // The retrofit2.Retrofit value is fetched from its provider on each call.
        return proxyProvideBusinessCard(module, apiClientProvider.get());
    }

    public static ServiceRequestFactory3 create(
            final ProviderModule module,
            final Provider<retrofit2.Retrofit> apiClientProvider) {
        return new ServiceRequestFactory3(module, apiClientProvider);
    }

    public static RepairOrderEmailApi proxyProvideBusinessCard(final ProviderModule instance, final retrofit2.Retrofit apiClient) {
        // A null result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.serviceRequestApi(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
