package com.landalia.mobile.tool_id_new.di.factory;

import a.a.b_2;
import a.a.d_2;
import com.landalia.mobile.tool_id_new.common.queue.QueueApi;
import com.landalia.mobile.tool_id_new.common.queue.QueueService;
import javax.a.a_2;

/**
 * Wraps provideAccountAuthenticator to produce a QueueService from a QueueApi. Every b() call
 * builds a new one through the module.
 */
public final class ApiServiceFactory implements b_2<QueueService> {
    private final AppModule module;

    private final a_2<QueueApi> apiClient;

    @Override
    public Object b() {
        return createInstance();
    }

    public ApiServiceFactory(AppModule module, a_2<QueueApi> apiClient) {

        this.module = module;
        this.apiClient = apiClient;
    }

    public QueueService createInstance() {
        return createWithProviders(this.module, apiClient);
    }

    public static QueueService createWithProviders(
            AppModule module, a_2<QueueApi> apiClient) {

        // apiClient.b() runs first, so a failing QueueApi provider stops the build before
        // provideAccountAuthenticator runs.
        return provideNonNull(module, apiClient.b());
    }

    public static ApiServiceFactory create(AppModule module, a_2<QueueApi> apiClient) {

        return new ApiServiceFactory(module,apiClient);
    }
    
    public static QueueService provideNonNull(AppModule instance, QueueApi apiClient) {
        return d_2.a(instance.provideAccountAuthenticator(apiClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
