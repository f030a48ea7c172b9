package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.businesscard.remote.RepairOrderService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Unlike the other factories in this package, this one holds a ProviderModule, not a
 * ProvidersModule. It builds the RepairOrderService through that module's businessCardApi method.
 */
public final class BusinessCardFactory4 implements Factory<RepairOrderService> {
    private final ProviderModule module;
    private final Provider<retrofit2.Retrofit> apiClientProvider;

    @Override
    public RepairOrderService get() {
        return provideBusinessCard();
    }

    public BusinessCardFactory4(
            final ProviderModule module,
            final Provider<retrofit2.Retrofit> apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    public RepairOrderService provideBusinessCard() {
        return provideBusinessCardFromProvider(module, apiClientProvider);
    }

    public static RepairOrderService provideBusinessCardFromProvider(
            final ProviderModule module,
            final Provider<retrofit2.Retrofit> apiClientProvider) {
        // The retrofit2.Retrofit value is fetched from its provider on each call.
        return proxyProvideBusinessCard(module, apiClientProvider.get());
    }

    public static BusinessCardFactory4 create(
            final ProviderModule module,
            final Provider<retrofit2.Retrofit> apiClientProvider) {
        return new BusinessCardFactory4(module, apiClientProvider);
    }

    public static RepairOrderService proxyProvideBusinessCard(final ProviderModule instance, final retrofit2.Retrofit apiClient) {
        // A null result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.businessCardStore(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
