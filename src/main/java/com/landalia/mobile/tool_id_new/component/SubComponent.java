/*
 * Declares what code built on top of the application graph can obtain: the tool info service,
 * which its implementation builds from its own repository chain, plus the same application-wide
 * services that AppComponent offers, each under a getSub-prefixed name. DaggerSubComponent serves
 * all but the tool info service by forwarding to an AppComponent and rejecting null results, so
 * those objects are shared by every SubComponent built on one AppComponent.
 */
package com.landalia.mobile.tool_id_new.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Component built on AppComponent: provides the tool info service and passes on the application dependencies.
 */
public interface SubComponent {
    ToolInfoService getSubConfigCache();

    SharedPreferences getSubSharedPreferences();

    UserRepository getSubLoginService();

    io.realm.Realm getSubRealm();

    Retrofit getSubRetrofitProvider();

    MaterialCatalog getSubPreferenceHelper();

    AuthService getSubConnectivity();

    ReportApi getSubRealmStore();

    MqttSession getSubSessionStore();

    DeviceManager getSubConfig();

    retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory getSubApiClient();

    OkHttpClient getSubHttpClient();

    Context getSubAppContext();

    TokenExpiryPreferences getSubTokenPreferences();

    ConfigHolder getSubNetworkStateUtil();
}
