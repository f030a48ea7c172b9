/*
 * Builds the objects that the factories in this package request: a Context-based
 * AdapterStateMonitor and MaterialCatalog, a MeasureReporter over an MqttSession, a
 * DeviceManagerImpl wired from the first three, and a TokenManager over a Retrofit login API. None
 * of its methods cache, so each call returns a new instance.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;
import com.landalia.ble.state.AdapterStateMonitor;
import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.auth.TokenManager;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.device.DeviceManagerImpl;
import com.landalia.mobile.tool_id_new.common.upload.MeasureReporter;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import okhttp3.OkHttpClient;

public class AppModule {

    AdapterStateMonitor provideAppDatabase(Context context) {
        return new AdapterStateMonitor(context);
    }

    MaterialCatalog provideNetworkMonitor(Context context) {
        return new MaterialCatalog(context);
    }

    /**
     * The argument order must match DeviceManagerImpl's constructor: the AdapterStateMonitor, then
     * the ReportApi, then the MaterialCatalog.
     */
    DeviceManager provideSyncManager(AdapterStateMonitor appDatabase,
                                           ReportApi localDataStore,
                                           MaterialCatalog networkMonitor) {
        return new DeviceManagerImpl(appDatabase, localDataStore, networkMonitor);
    }

    ReportApi provideLocalDataStore(MqttSession repository) {
        return new MeasureReporter(repository);
    }

    /**
     * Two AuthService types meet here: the return type is common.auth.AuthService, while the
     * parameter is the Retrofit interface from module.login.data.remote.api, which is handed to
     * TokenManager.
     */
    AuthService provideLoginRepository(com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService loginApi) {
        return new TokenManager(loginApi);
    }

    /**
     * The chain receives EnvironmentConfig.baseUrl first, then the injected baseUrl argument, then
     * adapter and client, before the token API (module.login.data.remote.api.AuthService) is requested. The parameter named baseUrl is of type
     * retrofit2.converter.gson.GsonConverterFactory, not a string.
     */
    com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService provideLoginApi(OkHttpClient okHttpClient, retrofit2.converter.gson.GsonConverterFactory baseUrl, retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory adapter) {
        // Retrofit.Builder.baseUrl rejects a URL whose path does not end in '/', so a malformed
        // EnvironmentConfig.baseUrl fails here with IllegalArgumentException.
        return new retrofit2.Retrofit.Builder()
              .baseUrl(EnvironmentConfig.baseUrl)
              .addConverterFactory(baseUrl)
              .addCallAdapterFactory(adapter)
                .client(okHttpClient)
              .build()
              .create(com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService.class);
    }
}
