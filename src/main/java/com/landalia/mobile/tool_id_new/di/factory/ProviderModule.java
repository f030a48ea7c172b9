package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.common.data.activity.remote.ActivityApi;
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
import okhttp3.x;

/**
 * Each method up to buildApiService asks the same serviceBuilder for one API interface by its
 * Class object. The method names say nothing about the result; the return type is what each one
 * provides.
 */
public class ProviderModule {

    RepairOrderApi databaseHelper(e.n serviceBuilder) {
        return serviceBuilder.a(RepairOrderApi.class);
    }

    TroubleshootingApi toolRepository(e.n serviceBuilder) {
        return serviceBuilder.a(TroubleshootingApi.class);
    }

    ActivityApi locationRepository(e.n serviceBuilder) {
        return serviceBuilder.a(ActivityApi.class);
    }

    ProductApi syncRepository(e.n serviceBuilder) {
        return serviceBuilder.a(ProductApi.class);
    }

    QueueApi preferencesStore(e.n serviceBuilder) {
        return serviceBuilder.a(QueueApi.class);
    }

    ContactService businessCardDao(e.n serviceBuilder) {
        return serviceBuilder.a(ContactService.class);
    }

    ProductService businessCardApi(e.n serviceBuilder) {
        return serviceBuilder.a(ProductService.class);
    }

    RepairOrderService businessCardStore(e.n serviceBuilder) {
        return serviceBuilder.a(RepairOrderService.class);
    }

    AddressApi sessionStore(e.n serviceBuilder) {
        return serviceBuilder.a(AddressApi.class);
    }

    RepairOrderEmailApi serviceRequestApi(e.n serviceBuilder) {
        return serviceBuilder.a(RepairOrderEmailApi.class);
    }

    ToolIotApi featureConfigStore(e.n serviceBuilder) {
        return serviceBuilder.a(ToolIotApi.class);
    }

    /**
     * Creates a new ToolSnapshotConverterFactory on every call. Sharing one instance depends on
     * how the caller scopes it.
     */
    ToolSnapshotConverterFactory createApiServiceBuilder() {
        return new ToolSnapshotConverterFactory();
    }

    /**
     * Unlike the others, this does not take a shared serviceBuilder. It builds its own chain from
     * EnvironmentConfig.apiUrl, converterFactory, interceptor and client, in that order, before
     * requesting ToolSnapshotApi.
     */
    ToolSnapshotApi buildApiService(x client, ToolSnapshotConverterFactory converterFactory, e.a.a.h interceptor) {
        return new e.n.a_2()
                .a(EnvironmentConfig.apiUrl)
                .a(converterFactory)
                .a(interceptor)
                .a(client)
                .a()
                .a(ToolSnapshotApi.class);
    }
}
