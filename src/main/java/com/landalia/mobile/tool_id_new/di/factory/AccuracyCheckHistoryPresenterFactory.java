/*
 * Supplies an AccuracyCheckHistoryContract.AccuracyCheckHistoryPresenter to Dagger by delegating
 * to PresenterFactory.createAccuracyCheckHistoryPresenter. Each get() runs provideInstance, which
 * hands the stored module and providers to the static helpers. Those helpers resolve the view, the
 * ToolDataSource and the SyncRepository in that order and pass them on. Nothing here caches the
 * result, so every call yields whatever the module builds afresh.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.logsync.SyncRepository;
import com.landalia.mobile.tool_id_new.feature.toolsearch.ToolDataSource;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccuracyCheckHistoryPresenterFactory implements Factory<AccuracyCheckHistoryContract.AccuracyCheckHistoryPresenter> {
    private final PresenterFactory module;
    private final Provider<AccuracyCheckHistoryContract.AccuracyCheckHistoryView> viewProvider;
    private final Provider<ToolDataSource> toolDataSourceProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;

    public AccuracyCheckHistoryPresenterFactory(PresenterFactory module, Provider<AccuracyCheckHistoryContract.AccuracyCheckHistoryView> viewProvider, Provider<ToolDataSource> toolDataSourceProvider, Provider<SyncRepository> syncRepositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.toolDataSourceProvider = toolDataSourceProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
    }

    public AccuracyCheckHistoryContract.AccuracyCheckHistoryPresenter provideInstance() {
        return providePresenterFromProviders(this.module, this.viewProvider, this.toolDataSourceProvider, this.syncRepositoryProvider);
    }

    /**
     * Each provider's get() runs once per presenter, left to right as Java evaluates arguments, so
     * the view is resolved first and the SyncRepository last. Here repositoryProvider carries the
     * ToolDataSource and useCaseProvider the SyncRepository.
     */
    public static AccuracyCheckHistoryContract.AccuracyCheckHistoryPresenter providePresenterFromProviders(PresenterFactory instance, Provider<AccuracyCheckHistoryContract.AccuracyCheckHistoryView> viewProvider, Provider<ToolDataSource> repositoryProvider, Provider<SyncRepository> useCaseProvider) {
        return providePresenterChecked(instance, viewProvider.get(), repositoryProvider.get(), useCaseProvider.get());
    }

    /**
     * Only wraps the module and providers; no provider is touched until the factory's own get().
     */
    public static AccuracyCheckHistoryPresenterFactory create(PresenterFactory module, Provider<AccuracyCheckHistoryContract.AccuracyCheckHistoryView> viewProvider, Provider<ToolDataSource> repositoryProvider, Provider<SyncRepository> useCaseProvider) {
        return new AccuracyCheckHistoryPresenterFactory(module, viewProvider, repositoryProvider, useCaseProvider);
    }

    /**
     * Can be called with values that are already resolved. If the module returns null,
     * Preconditions.checkNotNull throws a NullPointerException with the message below instead of
     * handing null to the injection site.
     */
    public static AccuracyCheckHistoryContract.AccuracyCheckHistoryPresenter providePresenterChecked(PresenterFactory instance, AccuracyCheckHistoryContract.AccuracyCheckHistoryView view, ToolDataSource repository, SyncRepository useCase) {
        return Preconditions.checkNotNull(instance.createAccuracyCheckHistoryPresenter(view, repository, useCase), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccuracyCheckHistoryContract.AccuracyCheckHistoryPresenter get() {
        return this.provideInstance();
    }
}
