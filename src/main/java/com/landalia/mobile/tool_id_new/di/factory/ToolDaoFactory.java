/*
 * Supplies a RepairOrderCache to the Dagger graph. get calls createInstance, which passes the
 * stored module and providers to the static createWithProviders. That method fetches a Realm, then
 * an AuthService, and hands both to provideNonNull for the module call and the null check. Each
 * get repeats the whole path, so each builds its own result.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.repair.cache.RepairOrderCache;
import io.realm.Realm;
import javax.inject.Provider;

/**
 * Produces a RepairOrderCache via provideDataCache from Realm and an AuthService.
 * ToolLocalStoreFactory takes a provider of this type.
 */
public final class ToolDaoFactory implements Factory<RepairOrderCache> {
    private final ProvidersModule module;

    private final Provider<Realm> realm;

    private final Provider<AuthService> configStore;

    @Override
    public RepairOrderCache get() {
        return createInstance();
    }

    public ToolDaoFactory(ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore) {

        this.module = module;
        this.realm = realm;
        this.configStore = configStore;
    }

    public RepairOrderCache createInstance() {
        return createWithProviders(this.module, realm, configStore);
    }

    public static RepairOrderCache createWithProviders(
            ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore) {

        // The Realm provider is resolved before the AuthService provider, so an exception from it
        // skips the AuthService lookup.
        return provideNonNull(module, realm.get(), configStore.get());
    }

    public static ToolDaoFactory create(ProvidersModule module, Provider<Realm> realm, Provider<AuthService> configStore) {

        return new ToolDaoFactory(module,realm, configStore);
    }
    
    public static RepairOrderCache provideNonNull(ProvidersModule instance, Realm realm, AuthService configStore) {
        // NullPointerException with this message is thrown if provideDataCache returns null.
        return Preconditions.checkNotNull(instance.provideDataCache(realm, configStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
