/*
 * Supplies a UsageHistoryPresenter built from an activity tracker source and a material catalog.
 * get passes the stored PresenterFactory and both providers to provideInstance, which resolves
 * them and calls provideUsageHistory. There PresenterFactory.createUsageHistoryView creates the
 * presenter, and a null result is rejected. Only references are held between calls, so each get
 * asks the providers and the PresenterFactory again.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.activitytracker.ActivityTrackerSource;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UsageHistoryFactory implements Factory<UsageHistoryPresenter> {

    private final PresenterFactory module;
    /**
     * Resolved before the catalog provider in provideInstance, because it is the first argument
     * after the PresenterFactory.
     */
    private final Provider<ActivityTrackerSource> activityTrackerSourceProvider;
    private final Provider<MaterialCatalog> materialCatalogProvider;

    public UsageHistoryFactory(PresenterFactory presenterFactory, Provider<ActivityTrackerSource> activityTrackerSourceProvider, Provider<MaterialCatalog> materialCatalogProvider) {
        this.module = presenterFactory;
        this.activityTrackerSourceProvider = activityTrackerSourceProvider;
        this.materialCatalogProvider = materialCatalogProvider;
    }

    @Override
    public UsageHistoryPresenter get() {
        return provideInstance(this.module, this.activityTrackerSourceProvider, this.materialCatalogProvider);
    }

    public static UsageHistoryPresenter provideInstance(PresenterFactory presenterFactory, Provider<ActivityTrackerSource> activityTrackerSourceProvider, Provider<MaterialCatalog> materialCatalogProvider) {
        // Both providers are queried on every call. If the tracker provider throws, the catalog
        // provider is never asked.
        return provideUsageHistory(presenterFactory, activityTrackerSourceProvider.get(), materialCatalogProvider.get());
    }

    public static UsageHistoryFactory create(PresenterFactory presenterFactory, Provider<ActivityTrackerSource> activityTrackerSourceProvider, Provider<MaterialCatalog> materialCatalogProvider) {
        // Nothing is resolved at creation, so a null provider only fails later when get calls it.
        return new UsageHistoryFactory(presenterFactory, activityTrackerSourceProvider, materialCatalogProvider);
    }

    /**
     * If createUsageHistoryView returns null, this throws a NullPointerException with the
     * message below, so null never reaches the injection site.
     */
    public static UsageHistoryPresenter provideUsageHistory(PresenterFactory presenterFactory, ActivityTrackerSource activityTrackerSource, MaterialCatalog materialCatalog) {
        return Preconditions.checkNotNull(presenterFactory.createUsageHistoryView(activityTrackerSource, materialCatalog), "Cannot return null from a non-@Nullable @Provides method");
    }
}
