package com.landalia.mobile.tool_id_new.di.factory;

import a.a.b_2;
import a.a.d_2;
import com.landalia.mobile.tool_id_new.common.repairhistory.RepairHistoryStore;
import com.landalia.mobile.tool_id_new.common.repair.cache.RepairOrderCache;
import com.landalia.mobile.tool_id_new.common.repair.remote.RepairOrderRepository;
import javax.a.a_2;

/**
 * Combines a RepairOrderCache and a RepairOrderRepository into a RepairHistoryStore via
 * provideDataSource.
 */
public final class ToolLocalStoreFactory implements b_2<RepairHistoryStore> {
    private final AppModule module;

    private final a_2<RepairOrderCache> toolDao;

    private final a_2<RepairOrderRepository> toolCacheRepository;

    @Override
    public Object b() {
        return createInstance();
    }

    public ToolLocalStoreFactory(AppModule module, a_2<RepairOrderCache> toolDao, a_2<RepairOrderRepository> toolCacheRepository) {

        this.module = module;
        this.toolDao = toolDao;
        this.toolCacheRepository = toolCacheRepository;
    }

    public RepairHistoryStore createInstance() {
        return createWithProviders(this.module, toolDao, toolCacheRepository);
    }

    public static RepairHistoryStore createWithProviders(
            AppModule module, a_2<RepairOrderCache> toolDao, a_2<RepairOrderRepository> toolCacheRepository) {

        // toolDao.b() runs before toolCacheRepository.b(). Each may rebuild its whole dependency
        // chain if its provider does not cache.
        return provideNonNull(module, toolDao.b(), toolCacheRepository.b());
    }

    public static ToolLocalStoreFactory create(AppModule module, a_2<RepairOrderCache> toolDao, a_2<RepairOrderRepository> toolCacheRepository) {

        return new ToolLocalStoreFactory(module,toolDao, toolCacheRepository);
    }
    
    public static RepairHistoryStore provideNonNull(AppModule instance, RepairOrderCache toolDao, RepairOrderRepository toolCacheRepository) {
        // provideDataSource must not return null.
        return d_2.a(instance.provideDataSource(toolDao, toolCacheRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
