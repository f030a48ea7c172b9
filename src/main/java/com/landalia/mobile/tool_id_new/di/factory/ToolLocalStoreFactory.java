/*
 * Supplies a RepairHistoryStore to the Dagger graph by combining a RepairOrderCache and a
 * RepairOrderRepository in ProvidersModule.provideRepairHistoryStore. get runs createInstance,
 * which forwards the stored module and both providers to the static createWithProviders. That
 * method resolves them and calls provideNonNull. ToolDaoFactory and ToolCacheRepositoryFactory
 * build these same two dependency types, so this factory sits one level above them in the graph.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import com.landalia.mobile.tool_id_new.common.repairhistory.RepairHistoryStore;
import com.landalia.mobile.tool_id_new.common.repair.cache.RepairOrderCache;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderRepository;
import javax.inject.Provider;

public final class ToolLocalStoreFactory implements Factory<RepairHistoryStore> {
    private final ProvidersModule module;

    /**
     * Provider of the RepairOrderCache given to the module as its first argument.
     */
    private final Provider<RepairOrderCache> toolDao;

    /**
     * Provider of the RepairOrderRepository given to the module as its second argument.
     */
    private final Provider<RepairOrderRepository> toolCacheRepository;

    @Override
    public RepairHistoryStore get() {
        return createInstance();
    }

    public ToolLocalStoreFactory(ProvidersModule module, Provider<RepairOrderCache> toolDao, Provider<RepairOrderRepository> toolCacheRepository) {

        this.module = module;
        this.toolDao = toolDao;
        this.toolCacheRepository = toolCacheRepository;
    }

    public RepairHistoryStore createInstance() {
        return createWithProviders(this.module, toolDao, toolCacheRepository);
    }

    public static RepairHistoryStore createWithProviders(
            ProvidersModule module, Provider<RepairOrderCache> toolDao, Provider<RepairOrderRepository> toolCacheRepository) {

        // toolDao.get() runs before toolCacheRepository.get(). Each may rebuild its whole dependency
        // chain if its provider does not cache.
        return provideNonNull(module, toolDao.get(), toolCacheRepository.get());
    }

    public static ToolLocalStoreFactory create(ProvidersModule module, Provider<RepairOrderCache> toolDao, Provider<RepairOrderRepository> toolCacheRepository) {

        return new ToolLocalStoreFactory(module,toolDao, toolCacheRepository);
    }
    
    public static RepairHistoryStore provideNonNull(ProvidersModule instance, RepairOrderCache toolDao, RepairOrderRepository toolCacheRepository) {
        // NullPointerException with this message replaces a null from provideRepairHistoryStore,
        // so get never returns null.
        return Preconditions.checkNotNull(instance.provideRepairHistoryStore(toolDao, toolCacheRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
