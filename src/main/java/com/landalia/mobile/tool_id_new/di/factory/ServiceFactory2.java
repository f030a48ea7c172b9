/*
 * Produces a QueueApi by reading a Retrofit instance from its provider and passing it to
 * ProviderModule.preferencesStore; a null result becomes a NullPointerException. Every get() call
 * repeats both steps.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.queue.QueueApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class ServiceFactory2 implements Factory<QueueApi> {
    /**
     * The type is ProviderModule, not the ProvidersModule used by the other factories here.
     */
    private final ProviderModule module;
    private final Provider<Retrofit> networkConfigProvider;

    public ServiceFactory2(ProviderModule module, Provider<Retrofit> networkConfigProvider) {
        this.module = module;
        this.networkConfigProvider = networkConfigProvider;
    }

    @Override
    public QueueApi get() {
        return provideDataSource(module, networkConfigProvider);
    }

    public static QueueApi provideDataSource(ProviderModule instance,
                                             Provider<Retrofit> networkConfigProvider) {
        // The Retrofit provider is read once per call; whether the same Retrofit comes back each
        // time depends on that provider.
        return proxyProvideDataSource(instance, networkConfigProvider.get());
    }

    public static ServiceFactory2 create(ProviderModule module,
                                         Provider<Retrofit> networkConfigProvider) {
        return new ServiceFactory2(module, networkConfigProvider);
    }

    public static QueueApi proxyProvideDataSource(ProviderModule instance, Retrofit networkConfig) {
        return Preconditions.checkNotNull(instance.preferencesStore(networkConfig),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
