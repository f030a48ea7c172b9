package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderApi;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import javax.inject.Provider;

/**
 * Produces a RepairOrderRepository via provideDataSync from a RepairOrderApi, an AuthService and a
 * UserRepository. ToolLocalStoreFactory takes this type as its second dependency.
 */
public final class ToolCacheRepositoryFactory implements Factory<RepairOrderRepository> {
    private final AppModule module;

    private final Provider<RepairOrderApi> toolCache;

    private final Provider<AuthService> configStore;

    private final Provider<UserRepository> loginManager;

    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Field names do not follow the types: toolCache carries the RepairOrderApi provider.
     */
    public ToolCacheRepositoryFactory(AppModule module, Provider<RepairOrderApi> toolCache, Provider<AuthService> configStore, Provider<UserRepository> loginManager) {

        this.module = module;
        this.toolCache = toolCache;
        this.configStore = configStore;
        this.loginManager = loginManager;
    }

    public RepairOrderRepository createInstance() {
        return createWithProviders(this.module, toolCache, configStore, loginManager);
    }

    public static RepairOrderRepository createWithProviders(
            AppModule module, Provider<RepairOrderApi> toolCache, Provider<AuthService> configStore, Provider<UserRepository> loginManager) {

        // The order must match provideDataSync: the api, then auth, then the user repository.
        return provideNonNull(module, toolCache.b(), configStore.b(), loginManager.b());
    }

    public static ToolCacheRepositoryFactory create(AppModule module, Provider<RepairOrderApi> toolCache, Provider<AuthService> configStore, Provider<UserRepository> loginManager) {

        return new ToolCacheRepositoryFactory(module,toolCache, configStore, loginManager);
    }
    
    public static RepairOrderRepository provideNonNull(AppModule instance, RepairOrderApi toolCache, AuthService configStore, UserRepository loginManager) {
        // provideDataSync must not hand back null.
        return Preconditions.checkNotNull(instance.provideDataSync(toolCache, configStore, loginManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
