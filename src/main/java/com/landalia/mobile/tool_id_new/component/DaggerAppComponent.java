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
import com.landalia.mobile.tool_id_new.common.repository.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.di.factory.ApiConverterFactory;
import com.landalia.mobile.tool_id_new.di.factory.ApiModule;
import com.landalia.mobile.tool_id_new.di.factory.AppDatabaseFactory;
import com.landalia.mobile.tool_id_new.di.factory.AppModule;
import com.landalia.mobile.tool_id_new.di.factory.ApplicationModule;
import com.landalia.mobile.tool_id_new.di.factory.ComponentProvidesFactory;
import com.landalia.mobile.tool_id_new.di.factory.ConfigFactory;
import com.landalia.mobile.tool_id_new.di.factory.ContextFactory;
import com.landalia.mobile.tool_id_new.di.factory.DeviceManagerFactory;
import com.landalia.mobile.tool_id_new.di.factory.GatewayFactory;
import com.landalia.mobile.tool_id_new.di.factory.InitializerManagerFactory;
import com.landalia.mobile.tool_id_new.di.factory.ItemListFactory;
import com.landalia.mobile.tool_id_new.di.factory.LocalDataStoreFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoggingSetupFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginApiFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginManagerFactory;
import com.landalia.mobile.tool_id_new.di.factory.LoginRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.NetworkMonitorFactory;
import com.landalia.mobile.tool_id_new.di.factory.OkHttpClientFactory;
import com.landalia.mobile.tool_id_new.di.factory.RealmFactory;
import com.landalia.mobile.tool_id_new.di.factory.RemoteConfigFactory;
import com.landalia.mobile.tool_id_new.di.factory.RetrofitFactory;
import com.landalia.mobile.tool_id_new.di.factory.RxAdapterFactory;
import com.landalia.mobile.tool_id_new.di.factory.SharedPreferencesFactory;
import com.landalia.mobile.tool_id_new.di.factory.StorageFactory;
import com.landalia.mobile.tool_id_new.di.factory.SyncManagerFactory;
import com.landalia.mobile.tool_id_new.module.login.data.remote.api.LoginApi;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;

import e.n;

import java.util.ArrayList;

import okhttp3.x;

/**
 * Every provider is built once, in the constructor. The getters only read them.
 */
public final class DaggerAppComponent implements AppComponent {
    private javax.a.a_2<Context> contextProvider;
    private javax.a.a_2<ArrayList<CacheLifecycle>> initialListProvider;
    private javax.a.a_2<LifecycleManager> lifecycleManagerProvider;
    private javax.a.a_2<ErrorLogTree> errorLogTreeProvider;
    private javax.a.a_2<LogcatTree> logcatTreeProvider;
    private javax.a.a_2<LoggingSetup> loggingSetupProvider;
    private javax.a.a_2<e.b.a.a_2> converterFactoryProvider;
    private javax.a.a_2<x> okHttpClientProvider;
    private javax.a.a_2<e.a.a.h> httpInterceptorProvider;
    private javax.a.a_2<AdapterStateMonitor> adapterStateMonitorProvider;
    private javax.a.a_2<LoginApi> loginApiProvider;
    private javax.a.a_2<AuthService> authServiceProvider;
    private javax.a.a_2<MqttSession> mqttSessionProvider;
    private javax.a.a_2<ReportApi> reportApiProvider;
    private javax.a.a_2<MaterialCatalog> materialCatalogProvider;
    private javax.a.a_2<DeviceManager> deviceManagerProvider;
    private javax.a.a_2<TokenExpiryPreferences> tokenPreferencesProvider;
    private javax.a.a_2<n> apiConfigProvider;
    private javax.a.a_2<io.realm.x> realmProvider;
    private javax.a.a_2<UserRepository> userRepositoryProvider;
    private javax.a.a_2<SharedPreferences> sharedPreferencesProvider;
    private javax.a.a_2<ConfigHolder> configHolderProvider;
    private javax.a.a_2<com.google.firebase.remoteconfig.a_2> remoteConfigProvider;

    /**
     * The builder's modules are read during construction, so later builder calls do not change
     * this component.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. Each provider is assigned before any factory that takes it, because a
     * field not yet assigned is still null when it is passed. The chains are loginApi to
     * authService to mqttSession to reportApi to deviceManager, and realm to userRepository.
     */
    private void initialize(final Builder builder2) {
        // Context goes first. The lifecycle manager, adapter monitor, mqtt session, material
        // catalog, realm, user repository and config holder all take it.
        this.contextProvider = a.a.a_2.a(ContextFactory.create(builder2.applicationModule));
        this.initialListProvider = a.a.a_2.a(ItemListFactory.create(builder2.applicationModule));
        this.lifecycleManagerProvider = a.a.a_2.a(InitializerManagerFactory.create(builder2.applicationModule, this.contextProvider, this.initialListProvider));
        this.errorLogTreeProvider = a.a.a_2.a(ConfigFactory.create(builder2.applicationModule));
        this.logcatTreeProvider = a.a.a_2.a(StorageFactory.create(builder2.applicationModule));
        this.loggingSetupProvider = a.a.a_2.a(LoggingSetupFactory.create(builder2.applicationModule, this.errorLogTreeProvider, this.logcatTreeProvider));
        this.converterFactoryProvider = a.a.a_2.a(ApiConverterFactory.create(builder2.apiModule));
        this.okHttpClientProvider = a.a.a_2.a(OkHttpClientFactory.create(builder2.apiModule));
        this.httpInterceptorProvider = a.a.a_2.a(RxAdapterFactory.create(builder2.apiModule));
        this.adapterStateMonitorProvider = a.a.a_2.a(AppDatabaseFactory.create(builder2.appModule, this.contextProvider));
        // This needs the three api-module providers set just above.
        this.loginApiProvider = a.a.a_2.a(LoginApiFactory.create(builder2.appModule, this.okHttpClientProvider, this.converterFactoryProvider, this.httpInterceptorProvider));
        this.authServiceProvider = a.a.a_2.a(LoginRepositoryFactory.create(builder2.appModule, this.loginApiProvider));
        this.mqttSessionProvider = a.a.a_2.a(GatewayFactory.create(builder2.applicationModule, this.contextProvider, this.authServiceProvider));
        this.reportApiProvider = a.a.a_2.a(LocalDataStoreFactory.create(builder2.appModule, this.mqttSessionProvider));
        this.materialCatalogProvider = a.a.a_2.a(NetworkMonitorFactory.create(builder2.appModule, this.contextProvider));
        // This needs the adapter monitor, the report api and the material catalog, so it must
        // follow all three.
        this.deviceManagerProvider = a.a.a_2.a(SyncManagerFactory.create(builder2.appModule, this.adapterStateMonitorProvider, this.reportApiProvider, this.materialCatalogProvider));
        // This takes only the application module and no other provider.
        this.tokenPreferencesProvider = a.a.a_2.a(ComponentProvidesFactory.create(builder2.applicationModule));
        // This uses the same three api-module providers as loginApiProvider.
        this.apiConfigProvider = a.a.a_2.a(RetrofitFactory.create(builder2.apiModule, this.okHttpClientProvider, this.converterFactoryProvider, this.httpInterceptorProvider));
        this.realmProvider = a.a.a_2.a(RealmFactory.create(builder2.applicationModule, this.contextProvider));
        this.userRepositoryProvider = a.a.a_2.a(LoginManagerFactory.create(builder2.applicationModule, this.contextProvider, this.realmProvider));
        this.sharedPreferencesProvider = a.a.a_2.a(SharedPreferencesFactory.create(builder2.applicationModule));
        this.configHolderProvider = a.a.a_2.a(DeviceManagerFactory.create(builder2.apiModule, this.contextProvider));
        this.remoteConfigProvider = a.a.a_2.a(RemoteConfigFactory.create(builder2.applicationModule));
    }

    @Override
    public void inject(LandaliaApplication landaliaApplication) {
        injectApplication(landaliaApplication);
    }

    @Override
    public x getHttpClient() {
        // The getters return what the providers set in initialize give, and add no check of their
        // own.
        return this.okHttpClientProvider.b();
    }

    @Override
    public e.a.a.h getApiClient() {
        return this.httpInterceptorProvider.b();
    }

    @Override
    public DeviceManager getConfigCache() {
        return this.deviceManagerProvider.b();
    }

    @Override
    public MqttSession getSessionStore() {
        return this.mqttSessionProvider.b();
    }

    @Override
    public ReportApi getRealmStore() {
        return this.reportApiProvider.b();
    }

    @Override
    public Context getAppContext() {
        return this.contextProvider.b();
    }

    @Override
    public AuthService getConnectivity() {
        return this.authServiceProvider.b();
    }

    @Override
    public TokenExpiryPreferences getTokenPreferences() {
        return this.tokenPreferencesProvider.b();
    }

    @Override
    public MaterialCatalog getPreferenceHelper() {
        return this.materialCatalogProvider.b();
    }

    @Override
    public n getRetrofitProvider() {
        return this.apiConfigProvider.b();
    }

    @Override
    public io.realm.x getRealm() {
        return this.realmProvider.b();
    }

    @Override
    public UserRepository getLoginService() {
        return this.userRepositoryProvider.b();
    }

    @Override
    public SharedPreferences getSharedPreferences() {
        return this.sharedPreferencesProvider.b();
    }

    @Override
    public ConfigHolder getNetworkStateUtil() {
        return this.configHolderProvider.b();
    }

    @Override
    public com.google.firebase.remoteconfig.a_2 getRemoteConfig() {
        return this.remoteConfigProvider.b();
    }

    /**
     * The lifecycle manager and logging setup are the only members set, and the same application
     * object is returned.
     */
    private LandaliaApplication injectApplication(LandaliaApplication landaliaApplication) {
        ApplicationMembersInjector.injectLifecycle(landaliaApplication, this.lifecycleManagerProvider.b());
        ApplicationMembersInjector.injectLoggingSetup(landaliaApplication, this.loggingSetupProvider.b());
        return landaliaApplication;
    }

    public static final class Builder {
        private ApiModule apiModule;
        private ApplicationModule applicationModule;
        private AppModule appModule;

        private Builder() {
        }

        public final Builder applicationModule(ApplicationModule applicationModule2) {
            this.applicationModule = a.a.d_2.a(applicationModule2);
            return this;
        }

        public final Builder apiModule(ApiModule apiModule2) {
            this.apiModule = a.a.d_2.a(apiModule2);
            return this;
        }

        /**
         * applicationModule is required, and building without it throws IllegalStateException.
         * apiModule falls back to a new ApiModule. appModule has no setter, so it is always a
         * fresh AppModule.
         */
        public final AppComponent build() {
            if (this.applicationModule == null) {
                throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
            }
            if (this.apiModule == null) {
                this.apiModule = new ApiModule();
            }
            if (this.appModule == null) {
                this.appModule = new AppModule();
            }
            return new DaggerAppComponent(this);
        }
    }
}
