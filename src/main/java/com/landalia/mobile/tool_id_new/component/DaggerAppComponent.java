/*
 * Implements AppComponent by wiring module factories into a graph of lazily created, cached
 * providers. The Builder collects the three modules, and build() fills in defaults and calls the
 * private constructor, which runs initialize once to create every provider in dependency order.
 * Each provider is wrapped by Dagger's DoubleCheck, so a binding's factory runs on its first
 * get(), and every later get(), whether from a getter or from another binding, returns that same
 * object for the life of this component. Getters only call get(), and inject hands two of the
 * cached objects to the application.
 */
package com.landalia.mobile.tool_id_new.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalia.ble.state.AdapterStateMonitor;
import com.landalia.mobile.tool_id_new.common.ApplicationMembersInjector;
import com.landalia.mobile.tool_id_new.common.LandaliaApplication;
import com.landalia.mobile.tool_id_new.common.cache.CacheLifecycle;
import com.landalia.mobile.tool_id_new.common.cache.LifecycleManager;
import com.landalia.mobile.tool_id_new.common.logging.ErrorLogTree;
import com.landalia.mobile.tool_id_new.common.logging.LogcatTree;
import com.landalia.mobile.tool_id_new.common.logging.LoggingSetup;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.di.factory.ApiModule;
import com.landalia.mobile.tool_id_new.di.factory.AppDatabaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.AppModule;
import com.landalia.mobile.tool_id_new.di.factory.AppModule2;
import com.landalia.mobile.tool_id_new.di.factory.ComponentProvidesFactory;
import com.landalia.mobile.tool_id_new.di.factory.ConfigFactory;
import com.landalia.mobile.tool_id_new.di.factory.ContextFactory;
import com.landalia.mobile.tool_id_new.di.factory.DeviceManagerFactory;
import com.landalia.mobile.tool_id_new.di.factory.GatewayFactory;
import com.landalia.mobile.tool_id_new.di.factory.InitializerManagerFactory;
import com.landalia.mobile.tool_id_new.di.factory.ItemListFactory;
import com.landalia.mobile.tool_id_new.di.factory.LocalDataStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.GsonConverterFactoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginApiFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginManagerFactory2;
import com.landalia.mobile.tool_id_new.di.factory.LoginRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.NetworkMonitorFactory;
import com.landalia.mobile.tool_id_new.di.factory.OkHttpClientFactory;
import com.landalia.mobile.tool_id_new.di.factory.RealmFactory;
import com.landalia.mobile.tool_id_new.di.factory.RemoteConfigFactory;
import com.landalia.mobile.tool_id_new.di.factory.RetrofitFactory;
import com.landalia.mobile.tool_id_new.di.factory.RxAdapterFactory;
import com.landalia.mobile.tool_id_new.di.factory.SharedPreferencesFactory;
import com.landalia.mobile.tool_id_new.di.factory.StorageFactory;
import com.landalia.mobile.tool_id_new.di.factory.ServiceFactory3;
import com.landalia.mobile.tool_id_new.di.factory.SyncManagerFactory;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;

import retrofit2.Retrofit;

import java.util.ArrayList;

import okhttp3.OkHttpClient;

/**
 * All state lives in the provider fields, so two instances built from separate builders hold
 * separate copies of every binding; sharing a binding depends on callers using one component
 * instance.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * This single Context provider is handed to the lifecycle manager, adapter state monitor, MQTT
     * session, material catalog, Realm, user repository and config holder factories, so all seven
     * receive the same Context object.
     */
    private javax.inject.Provider<Context> contextProvider;
    private javax.inject.Provider<ArrayList<CacheLifecycle>> initialListProvider;
    private javax.inject.Provider<LifecycleManager> lifecycleManagerProvider;
    private javax.inject.Provider<ErrorLogTree> errorLogTreeProvider;
    private javax.inject.Provider<LogcatTree> logcatTreeProvider;
    private javax.inject.Provider<LoggingSetup> loggingSetupProvider;
    /**
     * The converter, OkHttp client and call adapter providers feed both the login API binding and
     * the Retrofit binding, so the two are built on the same three instances.
     */
    private javax.inject.Provider<retrofit2.converter.gson.GsonConverterFactory> converterFactoryProvider;
    private javax.inject.Provider<OkHttpClient> okHttpClientProvider;
    private javax.inject.Provider<retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory> callAdapterFactoryProvider;
    private javax.inject.Provider<AdapterStateMonitor> adapterStateMonitorProvider;
    /**
     * Fully qualified because it shares its simple name with the imported common.auth AuthService;
     * this one is the login API that the AuthService binding below is made from.
     */
    private javax.inject.Provider<com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService> loginApiProvider;
    private javax.inject.Provider<AuthService> authServiceProvider;
    private javax.inject.Provider<MqttSession> mqttSessionProvider;
    private javax.inject.Provider<ReportApi> reportApiProvider;
    private javax.inject.Provider<MaterialCatalog> materialCatalogProvider;
    private javax.inject.Provider<DeviceManager> deviceManagerProvider;
    private javax.inject.Provider<TokenExpiryPreferences> tokenPreferencesProvider;
    private javax.inject.Provider<Retrofit> apiConfigProvider;
    private javax.inject.Provider<io.realm.Realm> realmProvider;
    private javax.inject.Provider<UserRepository> userRepositoryProvider;
    private javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;
    private javax.inject.Provider<ConfigHolder> configHolderProvider;
    private javax.inject.Provider<com.google.firebase.remoteconfig.FirebaseRemoteConfig> remoteConfigProvider;

    /**
     * Private, so instances come only from Builder.build(), which checks that the application
     * module is set before initialize reads the builder.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each factory's create receives the provider fields it depends on as they are at that moment,
     * so a provider must be assigned before any line that passes it on; moving the contextProvider
     * line below the lifecycle manager line, for example, would hand that factory a null provider.
     * DoubleCheck defers each factory's get until the binding is first requested.
     */
    private void initialize(final Builder builder) {
        // Context, the initial list, both log trees, token preferences, shared preferences and
        // remote config come from the application module alone, with no other providers as input.
        this.contextProvider = dagger.internal.DoubleCheck.provider(ContextFactory.create(builder.applicationModule));
        this.initialListProvider = dagger.internal.DoubleCheck.provider(ItemListFactory.create(builder.applicationModule));
        this.lifecycleManagerProvider = dagger.internal.DoubleCheck.provider(InitializerManagerFactory.create(builder.applicationModule, this.contextProvider, this.initialListProvider));
        this.errorLogTreeProvider = dagger.internal.DoubleCheck.provider(ConfigFactory.create(builder.applicationModule));
        this.logcatTreeProvider = dagger.internal.DoubleCheck.provider(StorageFactory.create(builder.applicationModule));
        // Logging setup is built from the two log tree bindings on the lines above; it is one of
        // the two objects injected into the application.
        this.loggingSetupProvider = dagger.internal.DoubleCheck.provider(ServiceFactory3.create(builder.applicationModule, this.errorLogTreeProvider, this.logcatTreeProvider));
        this.converterFactoryProvider = dagger.internal.DoubleCheck.provider(GsonConverterFactoryFactory.create(builder.apiModule));
        this.okHttpClientProvider = dagger.internal.DoubleCheck.provider(OkHttpClientFactory.create(builder.apiModule));
        this.callAdapterFactoryProvider = dagger.internal.DoubleCheck.provider(RxAdapterFactory.create(builder.apiModule));
        // AdapterStateMonitor comes from the AppModule that build() always creates new, and needs
        // only Context.
        this.adapterStateMonitorProvider = dagger.internal.DoubleCheck.provider(AppDatabaseFactory.create(builder.appModule, this.contextProvider));
        this.loginApiProvider = dagger.internal.DoubleCheck.provider(LoginApiFactory.create(builder.appModule, this.okHttpClientProvider, this.converterFactoryProvider, this.callAdapterFactoryProvider));
        this.authServiceProvider = dagger.internal.DoubleCheck.provider(LoginRepositoryFactory.create(builder.appModule, this.loginApiProvider));
        this.mqttSessionProvider = dagger.internal.DoubleCheck.provider(GatewayFactory.create(builder.applicationModule, this.contextProvider, this.authServiceProvider));
        this.reportApiProvider = dagger.internal.DoubleCheck.provider(LocalDataStoreFactory.create(builder.appModule, this.mqttSessionProvider));
        this.materialCatalogProvider = dagger.internal.DoubleCheck.provider(NetworkMonitorFactory.create(builder.appModule, this.contextProvider));
        // Dependency chain: the login API needs the OkHttp client, converter and call adapter,
        // AuthService needs the login API, the MQTT session needs Context and AuthService,
        // ReportApi needs the MQTT session, and DeviceManager needs AdapterStateMonitor, ReportApi
        // and MaterialCatalog. When DeviceManager is requested, any of these bindings already
        // created through another getter is reused, not rebuilt.
        this.deviceManagerProvider = dagger.internal.DoubleCheck.provider(SyncManagerFactory.create(builder.appModule, this.adapterStateMonitorProvider, this.reportApiProvider, this.materialCatalogProvider));
        this.tokenPreferencesProvider = dagger.internal.DoubleCheck.provider(ComponentProvidesFactory.create(builder.applicationModule));
        // Retrofit comes from the api module with the same client, converter and adapter providers
        // as the login API above.
        this.apiConfigProvider = dagger.internal.DoubleCheck.provider(RetrofitFactory.create(builder.apiModule, this.okHttpClientProvider, this.converterFactoryProvider, this.callAdapterFactoryProvider));
        this.realmProvider = dagger.internal.DoubleCheck.provider(RealmFactory.create(builder.applicationModule, this.contextProvider));
        // UserRepository receives the Realm provider, so it shares the one Realm instance that
        // getRealm returns.
        this.userRepositoryProvider = dagger.internal.DoubleCheck.provider(LoginManagerFactory2.create(builder.applicationModule, this.contextProvider, this.realmProvider));
        this.sharedPreferencesProvider = dagger.internal.DoubleCheck.provider(SharedPreferencesFactory.create(builder.applicationModule));
        // ConfigHolder comes from the api module rather than the application module, together with
        // the shared Context.
        this.configHolderProvider = dagger.internal.DoubleCheck.provider(DeviceManagerFactory.create(builder.apiModule, this.contextProvider));
        this.remoteConfigProvider = dagger.internal.DoubleCheck.provider(RemoteConfigFactory.create(builder.applicationModule));
    }

    /**
     * If no getter has created them yet, injecting creates the lifecycle manager and logging
     * setup; injecting another application object hands it the same two instances.
     */
    @Override
    public void inject(LandaliaApplication landaliaApplication) {
        injectApplication(landaliaApplication);
    }

    /**
     * Every getter below follows one rule: it returns its provider's cached object, running that
     * binding's factory only on the first call, so repeated calls from any caller return the same
     * instance.
     */
    @Override
    public OkHttpClient getHttpClient() {
        return this.okHttpClientProvider.get();
    }

    @Override
    public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory getApiClient() {
        return this.callAdapterFactoryProvider.get();
    }

    @Override
    public DeviceManager getConfigCache() {
        return this.deviceManagerProvider.get();
    }

    @Override
    public MqttSession getSessionStore() {
        return this.mqttSessionProvider.get();
    }

    @Override
    public ReportApi getRealmStore() {
        return this.reportApiProvider.get();
    }

    @Override
    public Context getAppContext() {
        return this.contextProvider.get();
    }

    @Override
    public AuthService getConnectivity() {
        return this.authServiceProvider.get();
    }

    @Override
    public TokenExpiryPreferences getTokenPreferences() {
        return this.tokenPreferencesProvider.get();
    }

    @Override
    public MaterialCatalog getPreferenceHelper() {
        return this.materialCatalogProvider.get();
    }

    @Override
    public Retrofit getRetrofitProvider() {
        return this.apiConfigProvider.get();
    }

    /**
     * Callers share one Realm object, the same one given to the user repository and passed on by
     * DaggerSubComponent through getRealm.
     */
    @Override
    public io.realm.Realm getRealm() {
        return this.realmProvider.get();
    }

    @Override
    public UserRepository getLoginService() {
        return this.userRepositoryProvider.get();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return this.sharedPreferencesProvider.get();
    }

    @Override
    public ConfigHolder getNetworkStateUtil() {
        return this.configHolderProvider.get();
    }

    @Override
    public com.google.firebase.remoteconfig.FirebaseRemoteConfig getRemoteConfig() {
        return this.remoteConfigProvider.get();
    }

    /**
     * Sets the lifecycle manager and then the logging setup through ApplicationMembersInjector;
     * each get() builds its object on first use, the lifecycle manager from Context and the
     * initial list, the logging setup from the two log trees, and returns the cached object
     * afterwards. The same application object is returned.
     */
    private LandaliaApplication injectApplication(LandaliaApplication landaliaApplication) {
        ApplicationMembersInjector.injectLifecycle(landaliaApplication, this.lifecycleManagerProvider.get());
        ApplicationMembersInjector.injectService(landaliaApplication, this.loggingSetupProvider.get());
        return landaliaApplication;
    }

    public static final class Builder {
        private ApiModule apiModule;
        /**
         * Despite the setter being called appModule(...), this field holds the AppModule2 and
         * feeds most application-level factories in initialize.
         */
        private AppModule2 applicationModule;
        private AppModule appModule;

        private Builder() {
        }

        /**
         * checkNotNull rejects a null module with NullPointerException at call time, before
         * build(); calling the setter twice keeps the last module.
         */
        public final Builder appModule(AppModule2 applicationModule) {
            this.applicationModule = dagger.internal.Preconditions.checkNotNull(applicationModule);
            return this;
        }

        /**
         * Optional: when it is never called, build() supplies a new ApiModule, which provides the
         * converter, HTTP client, call adapter, Retrofit and config holder.
         */
        public final Builder apiModule(ApiModule apiModule) {
            this.apiModule = dagger.internal.Preconditions.checkNotNull(apiModule);
            return this;
        }

        /**
         * applicationModule is the AppModule2 given to appModule(...); it is required, and building
         * without it throws IllegalStateException. apiModule falls back to a new ApiModule. The
         * AppModule field has no setter, so it is always a fresh AppModule.
         */
        public final AppComponent build() {
            if (this.applicationModule == null) {
                throw new IllegalStateException(AppModule2.class.getCanonicalName() + " must be set");
            }
            if (this.apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            // The builder passes itself to the constructor, and initialize copies its module
            // fields into the factories, so changing the builder after build() does not affect the
            // component.
            return new DaggerAppComponent(this);
        }
    }
}
