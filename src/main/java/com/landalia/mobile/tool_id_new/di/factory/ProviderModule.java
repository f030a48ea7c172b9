/*
 * Turns Retrofit instances into typed API clients: most methods take a ready Retrofit and call
 * create with one service interface, so that Retrofit's base URL, converters and client decide how
 * each API talks to the server. The two remaining methods build the snapshot path separately,
 * creating a ToolSnapshotConverterFactory and then a Retrofit of their own on
 * EnvironmentConfig.apiUrl that yields ToolSnapshotApi. No method caches its result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.common.remote.ActivityApi;
import com.landalia.mobile.tool_id_new.common.address.repository.AddressApi;
import com.landalia.mobile.tool_id_new.common.product.remote.ProductApi;
import com.landalia.mobile.tool_id_new.common.queue.QueueApi;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderApi;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotApi;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotConverterFactory;
import com.landalia.mobile.tool_id_new.common.troubleshooting.mapper.TroubleshootingApi;
import com.landalia.mobile.tool_id_new.feature.gson.ToolIotApi;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ContactService;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ProductService;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.RepairOrderService;
import com.landalia.mobile.tool_id_new.module.servicerequest.network.RepairOrderEmailApi;
import okhttp3.OkHttpClient;

public class ProviderModule {

    /**
     * Method names such as databaseHelper or sessionStore do not match what they return; the
     * return type alone tells which interface Retrofit builds, and create throws
     * IllegalArgumentException if that type is not an interface.
     */
    RepairOrderApi databaseHelper(retrofit2.Retrofit serviceBuilder) {
        return serviceBuilder.create(RepairOrderApi.class);
    }

    TroubleshootingApi toolRepository(retrofit2.Retrofit serviceBuilder) {
        return serviceBuilder.create(TroubleshootingApi.class);
    }

    ActivityApi locationRepository(retrofit2.Retrofit serviceBuilder) {
        return serviceBuilder.create(ActivityApi.class);
    }

    ProductApi syncRepository(retrofit2.Retrofit serviceBuilder) {
        return serviceBuilder.create(ProductApi.class);
    }

    QueueApi preferencesStore(retrofit2.Retrofit serviceBuilder) {
        return serviceBuilder.create(QueueApi.class);
    }

    ContactService businessCardDao(retrofit2.Retrofit serviceBuilder) {
        return serviceBuilder.create(ContactService.class);
    }

    ProductService businessCardApi(retrofit2.Retrofit serviceBuilder) {
        return serviceBuilder.create(ProductService.class);
    }

    RepairOrderService businessCardStore(retrofit2.Retrofit serviceBuilder) {
        return serviceBuilder.create(RepairOrderService.class);
    }

    AddressApi sessionStore(retrofit2.Retrofit serviceBuilder) {
        return serviceBuilder.create(AddressApi.class);
    }

    RepairOrderEmailApi serviceRequestApi(retrofit2.Retrofit serviceBuilder) {
        return serviceBuilder.create(RepairOrderEmailApi.class);
    }

    ToolIotApi featureConfigStore(retrofit2.Retrofit serviceBuilder) {
        return serviceBuilder.create(ToolIotApi.class);
    }

    /**
     * Returns a new converter factory on every call; buildApiService takes it as its
     * converterFactory argument.
     */
    ToolSnapshotConverterFactory createApiServiceBuilder() {
        return new ToolSnapshotConverterFactory();
    }

    /**
     * The parameter named interceptor is a call adapter factory, not an OkHttp interceptor; client
     * supplies the HTTP layer, and Retrofit rejects an apiUrl whose path lacks a trailing '/'.
     */
    ToolSnapshotApi buildApiService(OkHttpClient client, ToolSnapshotConverterFactory converterFactory, retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory interceptor) {
        return new retrofit2.Retrofit.Builder()
                .baseUrl(EnvironmentConfig.apiUrl)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(interceptor)
                .client(client)
                .build()
                .create(ToolSnapshotApi.class);
    }
}
