/*
 * Supplies a RepairHistoryDataSource by fetching one RepairHistoryStore from its provider and
 * passing it to ComponentProviders.provideRepairHistoryDataSource, which builds the result, and
 * rejects a null result. Each get() fetches the store and calls the module method anew.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.tooldashboard.repairhistory.RepairHistoryDataSource;
import com.landalia.mobile.tool_id_new.common.repairhistory.RepairHistoryStore;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DashboardPresenterFactory implements Factory<RepairHistoryDataSource> {
    private final ComponentProviders module;

    private final javax.inject.Provider<RepairHistoryStore> dashboardProvider;

    public DashboardPresenterFactory(ComponentProviders module, javax.inject.Provider<RepairHistoryStore> dashboardProvider) {
        this.module = module;
        this.dashboardProvider = dashboardProvider;
    }

    @Override
    public RepairHistoryDataSource get() {
        return provideInstance(module, dashboardProvider);
    }

    /**
     * The store provider is asked once per call and runs before the module method, so an exception
     * from it means provideRepairHistoryDataSource is never reached.
     */
    public static RepairHistoryDataSource provideInstance(ComponentProviders module, javax.inject.Provider<RepairHistoryStore> dashboardProvider) {
        return proxyProvideThrottler(module, dashboardProvider.get());
    }

    public static DashboardPresenterFactory create(ComponentProviders module, javax.inject.Provider<RepairHistoryStore> dashboardProvider) {
        return new DashboardPresenterFactory(module, dashboardProvider);
    }

    /**
     * Calls provideRepairHistoryDataSource and throws a NullPointerException with the given
     * message if it returns null, so get() never yields null.
     */
    public static RepairHistoryDataSource proxyProvideThrottler(ComponentProviders instance, RepairHistoryStore dashboard) {
        return Preconditions.checkNotNull(instance.provideRepairHistoryDataSource(dashboard), "Cannot return null from a non-@Nullable @Provides method");
    }
}
