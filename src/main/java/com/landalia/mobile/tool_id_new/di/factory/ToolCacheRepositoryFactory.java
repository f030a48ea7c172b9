package com.landalia.mobile.tool_id_new.di.factory;

import a.a.b_2;
import a.a.d_2;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderApi;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import javax.a.a_2;

/**
 * Produces a RepairOrderRepository via provideDataSync from a RepairOrderApi, an AuthService and a
 * UserRepository. ToolLocalStoreFactory takes this type as its second dependency.
 */
public final class ToolCacheRepositoryFactory implements b_2<RepairOrderRepository> {
    private final AppModule module;

    private final a_2<RepairOrderApi> toolCache;

    private final a_2<AuthService> configStore;

    private final a_2<UserRepository> loginManager;

    @Override
    public Object b() {
        return createInstance();
    }

    /**
     * Field names do not follow the types: toolCache carries the RepairOrderApi provider.
     */
    public ToolCacheRepositoryFactory(AppModule module, a_2<RepairOrderApi> toolCache, a_2<AuthService> configStore, a_2<UserRepository> loginManager) {

        this.module = module;
        this.toolCache = toolCache;
        this.configStore = configStore;
        this.loginManager = loginManager;
    }

    public RepairOrderRepository createInstance() {
        return createWithProviders(this.module, toolCache, configStore, loginManager);
    }

    public static RepairOrderRepository createWithProviders(
            AppModule module, a_2<RepairOrderApi> toolCache, a_2<AuthService> configStore, a_2<UserRepository> loginManager) {

        // The order must match provideDataSync: the api, then auth, then the user repository.
        return provideNonNull(module, toolCache.b(), configStore.b(), loginManager.b());
    }

    public static ToolCacheRepositoryFactory create(AppModule module, a_2<RepairOrderApi> toolCache, a_2<AuthService> configStore, a_2<UserRepository> loginManager) {

        return new ToolCacheRepositoryFactory(module,toolCache, configStore, loginManager);
    }
    
    public static RepairOrderRepository provideNonNull(AppModule instance, RepairOrderApi toolCache, AuthService configStore, UserRepository loginManager) {
        // provideDataSync must not hand back null.
        return d_2.a(instance.provideDataSync(toolCache, configStore, loginManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
