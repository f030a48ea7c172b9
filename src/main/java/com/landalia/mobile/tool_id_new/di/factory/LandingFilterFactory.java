/*
 * Provides the single-selection filter presenter. get forwards the stored PresenterFactory and
 * view provider to provideInstance, which resolves the view and passes it to provideLandingFilter,
 * and that calls PresenterFactory.createFilterPresenter. create is a static alternative to the
 * constructor with the same arguments.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.filter.FilterContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LandingFilterFactory implements Factory<FilterContract.SingleSelectionPresenter> {

    private final PresenterFactory module;
    private final Provider<FilterContract.SingleSelectionView> singleSelectionViewProvider;

    public LandingFilterFactory(PresenterFactory presenterFactory, Provider<FilterContract.SingleSelectionView> singleSelectionViewProvider) {
        this.module = presenterFactory;
        this.singleSelectionViewProvider = singleSelectionViewProvider;
    }

    @Override
    public FilterContract.SingleSelectionPresenter get() {
        // The view provider is resolved anew each time, so repeated get calls may hand different
        // views to different presenters, depending on that provider.
        return provideInstance(this.module, this.singleSelectionViewProvider);
    }

    public static FilterContract.SingleSelectionPresenter provideInstance(PresenterFactory presenterFactory, Provider<FilterContract.SingleSelectionView> singleSelectionViewProvider) {
        return provideLandingFilter(presenterFactory, singleSelectionViewProvider.get());
    }

    public static LandingFilterFactory create(PresenterFactory presenterFactory, Provider<FilterContract.SingleSelectionView> singleSelectionViewProvider) {
        return new LandingFilterFactory(presenterFactory, singleSelectionViewProvider);
    }

    public static FilterContract.SingleSelectionPresenter provideLandingFilter(PresenterFactory presenterFactory, FilterContract.SingleSelectionView singleSelectionView) {
        // If createFilterPresenter returns null, checkNotNull throws NullPointerException with
        // this message instead.
        return Preconditions.checkNotNull(presenterFactory.createFilterPresenter(singleSelectionView), "Cannot return null from a non-@Nullable @Provides method");
    }
}
