package com.landalia.mobile.tool_id_new.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.repository.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.mqtt.MqttSession;
import com.landalia.mobile.tool_id_new.common.tool.list.ToolListApi;
import com.landalia.mobile.tool_id_new.common.data.repository.realm2.RealmToolRepository;
import com.landalia.mobile.tool_id_new.common.repository.businesscard.BusinessCardRepository;
import com.landalia.mobile.tool_id_new.common.device.DeviceManager;
import com.landalia.mobile.tool_id_new.common.toolinfo.ToolInfoService;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.di.factory.BusinessCardApiFactory;
import com.landalia.mobile.tool_id_new.di.factory.DataRepositoryFactory;
import com.landalia.mobile.tool_id_new.di.factory.LocalDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.RemoteDataSourceFactory;
import com.landalia.mobile.tool_id_new.di.factory.RepositoryModule;
import com.landalia.mobile.tool_id_new.di.factory.UserRepositoryFactory;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ToolService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;

import e.n;

import okhttp3.x;

/**
 * This builds the tool info chain from the repository module. Every other dependency is forwarded
 * to the AppComponent given to the builder.
 */
public final class DaggerSubComponent implements SubComponent {
    private AppComponent appComponent;
    private javax.a.a_2<ToolService> toolServiceProvider;
    private javax.a.a_2<BusinessCardRepository> businessCardRepositoryProvider;
    private javax.a.a_2<RealmToolRepository> realmToolRepositoryProvider;
    private javax.a.a_2<ToolListApi> toolListApiProvider;
    private javax.a.a_2<ToolInfoService> toolInfoServiceProvider;
    private LoginServiceProvider loginServiceProvider;
    private RetrofitProvider retrofitProvider;
    private PreferencesProvider preferencesProvider;
    private RealmProvider realmProvider;
    private ConnectivityProvider connectivityProvider;

    private DaggerSubComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here. The bridge providers and each repository are set before the factory that
     * takes them, or null is passed. The chain is toolService to businessCardRepository, then that
     * and realmToolRepository to toolListApi, then toolInfoService.
     */
    private void initialize(final Builder builder) {
        this.retrofitProvider = new RetrofitProvider(builder.appComponent);
        this.toolServiceProvider = a.a.a_2.a(BusinessCardApiFactory.create(builder.repositoryModule, this.retrofitProvider));
        this.connectivityProvider = new ConnectivityProvider(builder.appComponent);
        this.preferencesProvider = new PreferencesProvider(builder.appComponent);
        this.loginServiceProvider = new LoginServiceProvider(builder.appComponent);
        // This needs the tool service, connectivity, preferences and login service providers, all
        // set above.
        this.businessCardRepositoryProvider = a.a.a_2.a(RemoteDataSourceFactory.create(builder.repositoryModule, this.toolServiceProvider, this.connectivityProvider, this.preferencesProvider, this.loginServiceProvider));
        this.realmProvider = new RealmProvider(builder.appComponent);
        this.realmToolRepositoryProvider = a.a.a_2.a(LocalDataSourceFactory.create(builder.repositoryModule, this.realmProvider, this.connectivityProvider));
        // This takes both repositories and the preferences bridge.
        this.toolListApiProvider = a.a.a_2.a(DataRepositoryFactory.create(builder.repositoryModule, this.businessCardRepositoryProvider, this.realmToolRepositoryProvider, this.preferencesProvider));
        this.toolInfoServiceProvider = a.a.a_2.a(UserRepositoryFactory.create(builder.repositoryModule, this.toolListApiProvider));
        // This is assigned last because only the getters read it, and they run after construction.
        // The bridges above hold builder.appComponent directly.
        this.appComponent = builder.appComponent;
    }

    @Override
    public ToolInfoService getSubConfigCache() {
        return this.toolInfoServiceProvider.b();
    }

    @Override
    public x getSubHttpClient() {
        // The remaining getters forward to the AppComponent getter of the same type, and none of
        // their values is built here.
        return a.a.d_2.a(this.appComponent.getHttpClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public e.a.a.h getSubApiClient() {
        return a.a.d_2.a(this.appComponent.getApiClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DeviceManager getSubConfig() {
        // This forwards getConfigCache, which returns the DeviceManager.
        return a.a.d_2.a(this.appComponent.getConfigCache(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MqttSession getSubSessionStore() {
        return a.a.d_2.a(this.appComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ReportApi getSubRealmStore() {
        return a.a.d_2.a(this.appComponent.getRealmStore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getSubAppContext() {
        return a.a.d_2.a(this.appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AuthService getSubConnectivity() {
        return a.a.d_2.a(this.appComponent.getConnectivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MaterialCatalog getSubPreferenceHelper() {
        return a.a.d_2.a(this.appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public n getSubRetrofitProvider() {
        return a.a.d_2.a(this.appComponent.getRetrofitProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.realm.x getSubRealm() {
        return a.a.d_2.a(this.appComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserRepository getSubLoginService() {
        return a.a.d_2.a(this.appComponent.getLoginService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedPreferences getSubSharedPreferences() {
        return a.a.d_2.a(this.appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TokenExpiryPreferences getSubTokenPreferences() {
        return a.a.d_2.a(this.appComponent.getTokenPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ConfigHolder getSubNetworkStateUtil() {
        return a.a.d_2.a(this.appComponent.getNetworkStateUtil(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private RepositoryModule repositoryModule;
        private AppComponent appComponent;

        private Builder() {
        }

        public final Builder repositoryModule(RepositoryModule repositoryModule2) {
            this.repositoryModule = a.a.d_2.a(repositoryModule2);
            return this;
        }

        public final Builder appComponent(AppComponent appComponent2) {
            this.appComponent = a.a.d_2.a(appComponent2);
            return this;
        }

        /**
         * repositoryModule falls back to a new RepositoryModule. A missing AppComponent throws
         * IllegalStateException.
         */
        public final SubComponent build() {
            if (this.repositoryModule == null) {
                this.repositoryModule = new RepositoryModule();
            }
            if (this.appComponent == null) {
                throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            }
            return new DaggerSubComponent(this);
        }
    }

    /**
     * The bridge providers keep no value of their own, and each call to b() asks the AppComponent
     * again.
     */
    private static class RetrofitProvider implements javax.a.a_2<n> {
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public n b() {
            return a.a.d_2.a(this.appComponent.getRetrofitProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class ConnectivityProvider implements javax.a.a_2<AuthService> {
        private final AppComponent appComponent;

        ConnectivityProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public AuthService b() {
            return a.a.d_2.a(this.appComponent.getConnectivity(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class PreferencesProvider implements javax.a.a_2<SharedPreferences> {
        private final AppComponent appComponent;

        PreferencesProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public SharedPreferences b() {
            return a.a.d_2.a(this.appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class LoginServiceProvider implements javax.a.a_2<UserRepository> {
        private final AppComponent appComponent;

        LoginServiceProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public UserRepository b() {
            return a.a.d_2.a(this.appComponent.getLoginService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class RealmProvider implements javax.a.a_2<io.realm.x> {
        private final AppComponent appComponent;

        RealmProvider(AppComponent appComponent2) {
            this.appComponent = appComponent2;
        }

        @Override
        public io.realm.x b() {
            return a.a.d_2.a(this.appComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
