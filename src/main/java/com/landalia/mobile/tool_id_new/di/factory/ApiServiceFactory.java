/*
 * Supplies a QueueService to the Dagger graph by taking a QueueApi from its provider and handing
 * it to ProvidersModule.provideQueueService. The calls get, createInstance and createWithProviders
 * form one chain that ends in provideNonNull, so every get builds a new result. The static create
 * method wires the module and the provider without resolving anything.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.queue.QueueApi;
import com.landalia.mobile.tool_id_new.common.queue.QueueService;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<QueueService> {
    /**
     * Module whose provideQueueService builds the result; it is kept for the lifetime of this
     * factory.
     */
    private final ProvidersModule module;

    private final Provider<QueueApi> apiClient;

    @Override
    public QueueService get() {
        return createInstance();
    }

    public ApiServiceFactory(ProvidersModule module, Provider<QueueApi> apiClient) {

        this.module = module;
        this.apiClient = apiClient;
    }

    public QueueService createInstance() {
        return createWithProviders(this.module, apiClient);
    }

    public static QueueService createWithProviders(
            ProvidersModule module, Provider<QueueApi> apiClient) {

        // apiClient.get() runs first, so a failing QueueApi provider stops the build before
        // provideAccountAuthenticator runs.
        return provideNonNull(module, apiClient.get());
    }

    public static ApiServiceFactory create(ProvidersModule module, Provider<QueueApi> apiClient) {

        return new ApiServiceFactory(module,apiClient);
    }
    
    public static QueueService provideNonNull(ProvidersModule instance, QueueApi apiClient) {
        // checkNotNull throws NullPointerException with the given message if provideQueueService
        // returns null, so callers never receive null.
        return Preconditions.checkNotNull(instance.provideQueueService(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
