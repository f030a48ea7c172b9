package com.landalia.mobile.tool_id_new.di.factory;

import a.a.b_2;
import a.a.d_2;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.repair.cache.RepairOrderCache;
import io.realm.x;
import javax.a.a_2;

/**
 * Produces a RepairOrderCache via provideDataCache from x and an AuthService.
 * ToolLocalStoreFactory takes a provider of this type.
 */
public final class ToolDaoFactory implements b_2<RepairOrderCache> {
    private final AppModule module;

    private final a_2<x> realm;

    private final a_2<AuthService> configStore;

    @Override
    public Object b() {
        return createInstance();
    }

    public ToolDaoFactory(AppModule module, a_2<x> realm, a_2<AuthService> configStore) {

        this.module = module;
        this.realm = realm;
        this.configStore = configStore;
    }

    public RepairOrderCache createInstance() {
        return createWithProviders(this.module, realm, configStore);
    }

    public static RepairOrderCache createWithProviders(
            AppModule module, a_2<x> realm, a_2<AuthService> configStore) {

        // Fresh values come from both providers on each build. This class keeps no created cache.
        return provideNonNull(module, realm.b(), configStore.b());
    }

    public static ToolDaoFactory create(AppModule module, a_2<x> realm, a_2<AuthService> configStore) {

        return new ToolDaoFactory(module,realm, configStore);
    }
    
    public static RepairOrderCache provideNonNull(AppModule instance, x realm, AuthService configStore) {
        // provideDataCache must not return null.
        return d_2.a(instance.provideDataCache(realm, configStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
