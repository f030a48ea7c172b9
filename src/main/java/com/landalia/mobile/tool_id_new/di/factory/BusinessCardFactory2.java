/*
 * Supplies a ProductService by asking ProviderModule.businessCardApi for one, using a
 * retrofit2.Retrofit taken from a provider. get() runs through provideBusinessCard and
 * provideBusinessCardFromProvider to proxyProvideBusinessCard, so nothing is cached and every
 * get() calls the module again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.businesscard.remote.ProductService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BusinessCardFactory2 implements Factory<ProductService> {
    private final ProviderModule module;
    private final Provider<retrofit2.Retrofit> apiClientProvider;

    @Override
    public ProductService get() {
        return provideBusinessCard();
    }

    public BusinessCardFactory2(
            final ProviderModule module,
            final Provider<retrofit2.Retrofit> apiClientProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
    }

    /**
     * Instance entry used by get(); it passes the stored module and provider to the static path.
     */
    public ProductService provideBusinessCard() {
        return provideBusinessCardFromProvider(module, apiClientProvider);
    }

    public static ProductService provideBusinessCardFromProvider(
            final ProviderModule module,
            final Provider<retrofit2.Retrofit> apiClientProvider) {
        // The retrofit2.Retrofit value is fetched from its provider on each call.
        return proxyProvideBusinessCard(module, apiClientProvider.get());
    }

    public static BusinessCardFactory2 create(
            final ProviderModule module,
            final Provider<retrofit2.Retrofit> apiClientProvider) {
        return new BusinessCardFactory2(module, apiClientProvider);
    }

    /**
     * If businessCardApi returns null, this throws a NullPointerException carrying the given
     * message, so callers never receive null.
     */
    public static ProductService proxyProvideBusinessCard(final ProviderModule instance, final retrofit2.Retrofit apiClient) {
        return Preconditions.checkNotNull(instance.businessCardApi(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
