/*
 * Wires a Context, a Realm and an AuthService into ProvidersModule.provideSettingsLocalSource to
 * produce the Realm-backed address store from common.address.realm. get() hands the stored
 * providers to providesSettingsLocalSource, which resolves them and calls
 * provideSettingsLocalSource. That method null-checks the module's result before returning it.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.address.realm.AddressRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Dagger factory around ProvidersModule.provideSettingsLocalSource. Nothing is cached, so every
 * get() resolves all three providers and builds a new AddressRepository.
 */
public final class SettingsLocalSourceFactory implements Factory<AddressRepository> {
    /**
     * Shared by every get(); all results come from this one module instance.
     */
    private final ProvidersModule module;

    private final Provider<Context> contextProvider;
    private final Provider<Realm> realmProvider;
    /**
     * Supplies the AuthService, the third argument to the module.
     */
    private final Provider<AuthService> dataProvider;

    public SettingsLocalSourceFactory(ProvidersModule module, Provider<Context> contextProvider, Provider<Realm> realmProvider, Provider<AuthService> dataProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.realmProvider = realmProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public AddressRepository get() {
        // Delegates to the static helper, so get() and direct static calls resolve the providers
        // the same way.
        return providesSettingsLocalSource(module, contextProvider, realmProvider, dataProvider);
    }

    public static AddressRepository providesSettingsLocalSource(ProvidersModule module,
                                                                Provider<Context> contextProvider,
                                                                Provider<Realm> realmProvider,
                                                                Provider<AuthService> dataProvider) {
        // The providers are resolved left to right: Context, then Realm, then AuthService. If one
        // throws, the ones after it are not asked and the module is not called.
        return provideSettingsLocalSource(module, contextProvider.get(), realmProvider.get(), dataProvider.get());
    }

    public static SettingsLocalSourceFactory create(ProvidersModule module,
                                                    Provider<Context> contextProvider,
                                                    Provider<Realm> realmProvider,
                                                    Provider<AuthService> dataProvider) {
        // Only stores the providers; none is resolved until get() is called.
        return new SettingsLocalSourceFactory(module, contextProvider, realmProvider, dataProvider);
    }

    public static AddressRepository provideSettingsLocalSource(
            ProvidersModule instance, Context context, Realm realm, AuthService authService) {
        // A null from the module throws a NullPointerException with this message, so callers never
        // receive null.
        return Preconditions.checkNotNull(instance.provideSettingsLocalSource(context, realm, authService), "Cannot return null from a non-@Nullable @Provides method");
    }
}
