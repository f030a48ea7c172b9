package com.landalia.mobile.tool_id_new.di.factory;

import a.a.b_2;
import a.a.d_2;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.toolrepo.ToolRepository;
import io.realm.x;
import javax.a.a_2;

/**
 * Creates a ToolRepository from x and an AuthService via provideBusinessCardStore.
 */
public final class ImportRepositoryFactory implements b_2<ToolRepository> {
    private final AppModule module;

    private final a_2<x> realm;

    private final a_2<AuthService> configStore;

    @Override
    public Object b() {
        return createInstance();
    }

    public ImportRepositoryFactory(AppModule module, a_2<x> realm, a_2<AuthService> configStore) {

        this.module = module;
        this.realm = realm;
        this.configStore = configStore;
    }

    public ToolRepository createInstance() {
        return createWithProviders(this.module, realm, configStore);
    }

    public static ToolRepository createWithProviders(
            AppModule module, a_2<x> realm, a_2<AuthService> configStore) {

        // Both values are fetched anew per build. A null module or provider surfaces as
        // NullPointerException here or in provideNonNull.
        return provideNonNull(module, realm.b(), configStore.b());
    }

    public static ImportRepositoryFactory create(AppModule module, a_2<x> realm, a_2<AuthService> configStore) {

        return new ImportRepositoryFactory(module,realm, configStore);
    }
    
    public static ToolRepository provideNonNull(AppModule instance, x realm, AuthService configStore) {
        // A null ToolRepository violates the stated contract.
        return d_2.a(instance.provideBusinessCardStore(realm, configStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
