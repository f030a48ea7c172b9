/*
 * Supplies AccuracyCheckContract.Presenter instances by passing a resolved view and SyncRepository
 * to PresenterFactory.createAccuracyCheckPresenter. get() and provideInstance forward the stored
 * fields to the static helpers, so each call resolves both providers again and builds a new
 * presenter, with no caching here.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.feature.logsync.SyncRepository;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AccuracyCheckPresenterFactory implements Factory<AccuracyCheckContract.Presenter> {
    private final PresenterFactory module;
    private final Provider<AccuracyCheckContract.View> viewProvider;
    private final Provider<SyncRepository> syncRepositoryProvider;

    public AccuracyCheckPresenterFactory(PresenterFactory module, Provider<AccuracyCheckContract.View> viewProvider, Provider<SyncRepository> syncRepositoryProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
        this.syncRepositoryProvider = syncRepositoryProvider;
    }

    public AccuracyCheckContract.Presenter provideInstance() {
        return providePresenterFromProviders(this.module, this.viewProvider, this.syncRepositoryProvider);
    }

    /**
     * The view provider is asked first and the SyncRepository provider second, each once per
     * presenter built.
     */
    public static AccuracyCheckContract.Presenter providePresenterFromProviders(PresenterFactory instance, Provider<AccuracyCheckContract.View> viewProvider, Provider<SyncRepository> useCaseProvider) {
        return providePresenterChecked(instance, viewProvider.get(), useCaseProvider.get());
    }

    /**
     * Only stores the arguments; the providers are not resolved until get().
     */
    public static AccuracyCheckPresenterFactory create(PresenterFactory module, Provider<AccuracyCheckContract.View> viewProvider, Provider<SyncRepository> useCaseProvider) {
        return new AccuracyCheckPresenterFactory(module, viewProvider, useCaseProvider);
    }

    /**
     * A null from createAccuracyCheckPresenter becomes a NullPointerException with the message
     * below rather than being returned.
     */
    public static AccuracyCheckContract.Presenter providePresenterChecked(PresenterFactory instance, AccuracyCheckContract.View view, SyncRepository useCase) {
        return Preconditions.checkNotNull(instance.createAccuracyCheckPresenter(view, useCase), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AccuracyCheckContract.Presenter get() {
        return this.provideInstance();
    }
}
