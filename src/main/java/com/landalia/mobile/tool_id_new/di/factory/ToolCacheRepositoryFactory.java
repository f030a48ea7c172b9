/*
 * Supplies a RepairOrderRepository to the Dagger graph by passing a RepairOrderApi, an AuthService
 * and a UserRepository to ProvidersModule.provideRepairOrderRepository. get runs createInstance,
 * which forwards the stored module and providers to the static createWithProviders. That method
 * resolves the three providers and calls provideNonNull. Nothing is cached, so each get builds a
 * new result. ToolLocalStoreFactory consumes the same RepairOrderRepository type through its own
 * provider.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderApi;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderRepository;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import javax.inject.Provider;

public final class ToolCacheRepositoryFactory implements Factory<RepairOrderRepository> {
    private final ProvidersModule module;

    /**
     * Provider of the RepairOrderApi handed to the module as its first argument.
     */
    private final Provider<RepairOrderApi> toolCache;

    private final Provider<AuthService> configStore;

    private final Provider<UserRepository> loginManager;

    @Override
    public RepairOrderRepository get() {
        return createInstance();
    }

    public ToolCacheRepositoryFactory(ProvidersModule module, Provider<RepairOrderApi> toolCache, Provider<AuthService> configStore, Provider<UserRepository> loginManager) {

        this.module = module;
        this.toolCache = toolCache;
        this.configStore = configStore;
        this.loginManager = loginManager;
    }

    public RepairOrderRepository createInstance() {
        return createWithProviders(this.module, toolCache, configStore, loginManager);
    }

    public static RepairOrderRepository createWithProviders(
            ProvidersModule module, Provider<RepairOrderApi> toolCache, Provider<AuthService> configStore, Provider<UserRepository> loginManager) {

        // Providers resolve left to right: RepairOrderApi, then AuthService, then UserRepository.
        // An exception from an earlier one skips the later lookups.
        return provideNonNull(module, toolCache.get(), configStore.get(), loginManager.get());
    }

    public static ToolCacheRepositoryFactory create(ProvidersModule module, Provider<RepairOrderApi> toolCache, Provider<AuthService> configStore, Provider<UserRepository> loginManager) {

        return new ToolCacheRepositoryFactory(module,toolCache, configStore, loginManager);
    }
    
    public static RepairOrderRepository provideNonNull(ProvidersModule instance, RepairOrderApi toolCache, AuthService configStore, UserRepository loginManager) {
        // A null module result becomes a NullPointerException with this message instead of
        // reaching callers.
        return Preconditions.checkNotNull(instance.provideRepairOrderRepository(toolCache, configStore, loginManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
