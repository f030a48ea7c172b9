/*
 * Produces the server-side AddressRepository from common.address.repository, the type that
 * ProvidersModule.provideSettingsRepository takes as serverAddressRepository. get() passes seven
 * stored providers to providesSettingsStore, which resolves them in declaration order and hands
 * the values to provideSettingsStore. That method calls the module and rejects a null result. Two
 * providers share the UserRepository type, so only their position keeps them in order through the
 * constructor, create and both static helpers.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.address.realm.AddressSelection;
import com.landalia.mobile.tool_id_new.common.address.repository.AddressApi;
import com.landalia.mobile.tool_id_new.common.address.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.queue.QueueService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory around ProvidersModule.provideSettingsStore. It caches nothing, so each get()
 * resolves all seven providers and builds a new AddressRepository.
 */
public final class SettingsStoreFactory implements Factory<AddressRepository> {
    /**
     * A single module instance is used by every get().
     */
    private final ProvidersModule module;

    /**
     * Supplies the Context, the first of the seven values.
     */
    private final Provider<Context> contextProvider;
    /**
     * Supplies the AuthService, second among the resolved values.
     */
    private final Provider<AuthService> dataProvider;
    /**
     * Its value becomes loginRepository, the third argument to
     * ProvidersModule.provideSettingsStore.
     */
    private final Provider<UserRepository> loginProvider;
    /**
     * Same type as loginProvider; its value becomes userRepository, the fourth argument. Swapping
     * the two anywhere in this class still compiles, so their positions must stay aligned.
     */
    private final Provider<UserRepository> secondLoginProvider;
    /**
     * Supplies the QueueService, passed fifth to the module.
     */
    private final Provider<QueueService> authenticatorProvider;
    /**
     * Supplies the AddressApi, passed sixth.
     */
    private final Provider<AddressApi> remoteSourceProvider;
    /**
     * Supplies the AddressSelection, passed last.
     */
    private final Provider<AddressSelection> cacheProvider;

    public SettingsStoreFactory(ProvidersModule module,
                                Provider<Context> contextProvider,
                                Provider<AuthService> dataProvider,
                                Provider<UserRepository> loginProvider,
                                Provider<UserRepository> secondLoginProvider,
                                Provider<QueueService> authenticatorProvider,
                                Provider<AddressApi> remoteSourceProvider,
                                Provider<AddressSelection> cacheProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.loginProvider = loginProvider;
        this.secondLoginProvider = secondLoginProvider;
        this.authenticatorProvider = authenticatorProvider;
        this.remoteSourceProvider = remoteSourceProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public AddressRepository get() {
        // Passes the providers unresolved; they are resolved in the static helper.
        return providesSettingsStore(module, contextProvider, dataProvider, loginProvider, secondLoginProvider, authenticatorProvider, remoteSourceProvider, cacheProvider);
    }

    public static AddressRepository providesSettingsStore(ProvidersModule module,
                                                                                                    Provider<Context> contextProvider,
                                                                                                    Provider<AuthService> dataProvider,
                                                                                                    Provider<UserRepository> loginProvider,
                                                                                                    Provider<UserRepository> secondLoginProvider,
                                                                                                    Provider<QueueService> authenticatorProvider,
                                                                                                    Provider<AddressApi> remoteSourceProvider,
                                                                                                    Provider<AddressSelection> cacheProvider) {
        // Resolved left to right, from Context to AddressSelection. If one provider throws, the
        // ones after it are not asked and the module is not called.
        return provideSettingsStore(module, contextProvider.get(), dataProvider.get(), loginProvider.get(), secondLoginProvider.get(), authenticatorProvider.get(), remoteSourceProvider.get(), cacheProvider.get());
    }

    public static SettingsStoreFactory create(ProvidersModule module,
                                              Provider<Context> contextProvider,
                                              Provider<AuthService> dataProvider,
                                              Provider<UserRepository> loginProvider,
                                              Provider<UserRepository> secondLoginProvider,
                                              Provider<QueueService> authenticatorProvider,
                                              Provider<AddressApi> remoteSourceProvider,
                                              Provider<AddressSelection> cacheProvider) {
        // Only stores the providers; nothing is resolved until get().
        return new SettingsStoreFactory(module, contextProvider, dataProvider, loginProvider, secondLoginProvider, authenticatorProvider, remoteSourceProvider, cacheProvider);
    }

    public static AddressRepository provideSettingsStore(
            ProvidersModule instance, Context context, AuthService authService, UserRepository loginRepository, UserRepository userRepository, QueueService queueService, AddressApi addressApi, AddressSelection addressSelection) {
        // A null from the module surfaces as a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSettingsStore(context, authService, loginRepository, userRepository, queueService, addressApi, addressSelection), "Cannot return null from a non-@Nullable @Provides method");
    }
}
