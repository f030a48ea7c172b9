package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.queue.QueueApi;
import com.landalia.mobile.tool_id_new.common.queue.QueueService;
import javax.inject.Provider;

/**
 * Wraps provideAccountAuthenticator to produce a QueueService from a QueueApi. Every b() call
 * builds a new one through the module.
 */
public final class ApiServiceFactory implements Factory<QueueService> {
    private final AppModule module;

    private final Provider<QueueApi> apiClient;

    @Override
    public Object get() {
        return createInstance();
    }

    public ApiServiceFactory(AppModule module, Provider<QueueApi> apiClient) {

        this.module = module;
        this.apiClient = apiClient;
    }

    public QueueService createInstance() {
        return createWithProviders(this.module, apiClient);
    }

    public static QueueService createWithProviders(
            AppModule module, Provider<QueueApi> apiClient) {

        // apiClient.b() runs first, so a failing QueueApi provider stops the build before
        // provideAccountAuthenticator runs.
        return provideNonNull(module, apiClient.b());
    }

    public static ApiServiceFactory create(AppModule module, Provider<QueueApi> apiClient) {

        return new ApiServiceFactory(module,apiClient);
    }
    
    public static QueueService provideNonNull(AppModule instance, QueueApi apiClient) {
        return Preconditions.checkNotNull(instance.provideAccountAuthenticator(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
