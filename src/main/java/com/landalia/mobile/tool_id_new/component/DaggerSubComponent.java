/*
 * Implements SubComponent on top of an existing AppComponent. initialize builds five cached
 * bindings of its own, a tool service, a business card repository, a Realm tool repository, a tool
 * list API and the tool info service, chained so that each feeds a later one. They reach the
 * application-level Retrofit, AuthService, SharedPreferences, UserRepository and Realm through
 * small adapter providers. Those adapters and every pass-through getter call the AppComponent on
 * each request, so they return whatever it caches, and they throw NullPointerException if it
 * returns null.
 */
package com.landalia.mobile.tool_id_new.component;

import android.content.Context;
import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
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

import retrofit2.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Each SubComponent owns its five bindings; two SubComponents built on the same AppComponent share
 * every application-level object, but each gets its own ToolInfoService and repositories.
 */
public final class DaggerSubComponent implements SubComponent {
    /**
     * Assigned at the end of initialize and read only by the pass-through getters; the adapter
     * providers keep their own reference to the same component.
     */
    private AppComponent appComponent;
    private javax.inject.Provider<ToolService> toolServiceProvider;
    private javax.inject.Provider<BusinessCardRepository> businessCardRepositoryProvider;
    private javax.inject.Provider<RealmToolRepository> realmToolRepositoryProvider;
    private javax.inject.Provider<ToolListApi> toolListApiProvider;
    private javax.inject.Provider<ToolInfoService> toolInfoServiceProvider;
    /**
     * These five adapters are not wrapped in DoubleCheck, so each get() asks the AppComponent
     * again; with DaggerAppComponent that returns its own cached instance.
     */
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
     * Each adapter or cached provider is created before the factory that takes it, because create
     * captures the field's current value. builder.appComponent is non-null here because build()
     * throws without it.
     */
    private void initialize(final Builder builder) {
        this.retrofitProvider = new RetrofitProvider(builder.appComponent);
        // The tool service is made from the application's Retrofit through RetrofitProvider.
        this.toolServiceProvider = dagger.internal.DoubleCheck.provider(BusinessCardApiFactory.create(builder.repositoryModule, this.retrofitProvider));
        this.connectivityProvider = new ConnectivityProvider(builder.appComponent);
        this.preferencesProvider = new PreferencesProvider(builder.appComponent);
        this.loginServiceProvider = new LoginServiceProvider(builder.appComponent);
        // The business card repository takes the tool service plus AuthService, SharedPreferences
        // and UserRepository from the application.
        this.businessCardRepositoryProvider = dagger.internal.DoubleCheck.provider(RemoteDataSourceFactory.create(builder.repositoryModule, this.toolServiceProvider, this.connectivityProvider, this.preferencesProvider, this.loginServiceProvider));
        this.realmProvider = new RealmProvider(builder.appComponent);
        // The Realm tool repository combines the application's Realm and AuthService; the same
        // ConnectivityProvider object also feeds the business card repository above.
        this.realmToolRepositoryProvider = dagger.internal.DoubleCheck.provider(LocalDataSourceFactory.create(builder.repositoryModule, this.realmProvider, this.connectivityProvider));
        // The tool list API combines both repositories with SharedPreferences, and the tool info
        // service below is made from this tool list API alone, so getSubConfigCache depends on the
        // whole chain above it.
        this.toolListApiProvider = dagger.internal.DoubleCheck.provider(DataRepositoryFactory.create(builder.repositoryModule, this.businessCardRepositoryProvider, this.realmToolRepositoryProvider, this.preferencesProvider));
        this.toolInfoServiceProvider = dagger.internal.DoubleCheck.provider(UserRepositoryFactory.create(builder.repositoryModule, this.toolListApiProvider));
        this.appComponent = builder.appComponent;
    }

    @Override
    public ToolInfoService getSubConfigCache() {
        return this.toolInfoServiceProvider.get();
    }

    @Override
    public OkHttpClient getSubHttpClient() {
        // This getter and those below forward to the matching AppComponent getter and add a
        // non-null check; getSubRealm, for example, returns the same Realm as
        // appComponent.getRealm().
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getHttpClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory getSubApiClient() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getApiClient(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DeviceManager getSubConfig() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getConfigCache(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MqttSession getSubSessionStore() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getSessionStore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ReportApi getSubRealmStore() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getRealmStore(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Context getSubAppContext() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getAppContext(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public AuthService getSubConnectivity() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getConnectivity(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public MaterialCatalog getSubPreferenceHelper() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getPreferenceHelper(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public Retrofit getSubRetrofitProvider() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getRetrofitProvider(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public io.realm.Realm getSubRealm() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public UserRepository getSubLoginService() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getLoginService(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public SharedPreferences getSubSharedPreferences() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public TokenExpiryPreferences getSubTokenPreferences() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getTokenPreferences(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public ConfigHolder getSubNetworkStateUtil() {
        return dagger.internal.Preconditions.checkNotNull(this.appComponent.getNetworkStateUtil(), "Cannot return null from a non-@Nullable component method");
    }

    public static final class Builder {
        private RepositoryModule repositoryModule;
        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Optional: build() creates a new RepositoryModule when this setter is not called; a null
         * argument throws NullPointerException at once.
         */
        public final Builder repositoryModule(RepositoryModule repositoryModule) {
            this.repositoryModule = dagger.internal.Preconditions.checkNotNull(repositoryModule);
            return this;
        }

        /**
         * Required: without it build() throws IllegalStateException naming the AppComponent type.
         */
        public final Builder appComponent(AppComponent appComponent) {
            this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Both checks run before the constructor, so a failed build creates no providers.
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
     * Adapts getRetrofitProvider() to a Provider so the tool service factory can take it; it holds
     * no cache.
     */
    private static class RetrofitProvider implements javax.inject.Provider<Retrofit> {
        private final AppComponent appComponent;

        RetrofitProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Retrofit get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.getRetrofitProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getConnectivity(); one instance feeds both repository factories.
     */
    private static class ConnectivityProvider implements javax.inject.Provider<AuthService> {
        private final AppComponent appComponent;

        ConnectivityProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public AuthService get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.getConnectivity(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getSharedPreferences(); passed to the business card repository and tool list API
     * factories.
     */
    private static class PreferencesProvider implements javax.inject.Provider<SharedPreferences> {
        private final AppComponent appComponent;

        PreferencesProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public SharedPreferences get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.getSharedPreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getLoginService() for the business card repository factory.
     */
    private static class LoginServiceProvider implements javax.inject.Provider<UserRepository> {
        private final AppComponent appComponent;

        LoginServiceProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public UserRepository get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.getLoginService(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Adapts getRealm() for the Realm tool repository factory.
     */
    private static class RealmProvider implements javax.inject.Provider<io.realm.Realm> {
        private final AppComponent appComponent;

        RealmProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public io.realm.Realm get() {
            return dagger.internal.Preconditions.checkNotNull(this.appComponent.getRealm(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
