/*
 * Declares the application-wide dependency graph as an interface: each getter hands out one shared
 * service, such as the HTTP client, Retrofit, the Realm database, shared preferences, token expiry
 * storage or the MQTT session, and inject fills the fields of a LandaliaApplication.
 * DaggerAppComponent implements it with cached providers, and DaggerSubComponent reads these same
 * getters to pass the objects on, so any getter added here must also be implemented there.
 */
package com.landalia.mobile.tool_id_new.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Application-wide component. Injects the application and provides the shared dependencies that dependent components use.
 */
public interface AppComponent {
    com.google.firebase.remoteconfig.FirebaseRemoteConfig getRemoteConfig();

    ConfigHolder getNetworkStateUtil();

    SharedPreferences getSharedPreferences();

    UserRepository getLoginService();

    io.realm.Realm getRealm();

    Retrofit getRetrofitProvider();

    MaterialCatalog getPreferenceHelper();

    TokenExpiryPreferences getTokenPreferences();

    AuthService getConnectivity();

    Context getAppContext();

    MqttSession getSessionStore();

    DeviceManager getConfigCache();

    retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory getApiClient();

    OkHttpClient getHttpClient();

    ReportApi getRealmStore();

    /**
     * Only LandaliaApplication can be injected; DaggerAppComponent sets its lifecycle manager and
     * logging setup from its cached providers.
     */
    void inject(LandaliaApplication landaliaApplication);
}
