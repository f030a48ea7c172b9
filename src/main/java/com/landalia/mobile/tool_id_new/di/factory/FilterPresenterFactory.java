/*
 * Produces the multiple-selection filter presenter by resolving the view provider and passing the
 * view to PresenterFactory.createMultipleSelectionFilterPresenter. Nothing is cached here, so each
 * get() call repeats both the provider lookup and the module call. A null presenter from the
 * module ends in a NullPointerException.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.module.landing.ui.filter.MultipleSelectionContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FilterPresenterFactory implements Factory<MultipleSelectionContract.MultipleSelectionPresenter> {
  private final PresenterFactory module;

  /**
   * Held as a Provider, not a view, so the view is looked up lazily on each get() call and not
   * when the factory is created.
   */
  private final Provider<MultipleSelectionContract.MultipleSelectionView> filterView;

  public FilterPresenterFactory(PresenterFactory module,
      Provider<MultipleSelectionContract.MultipleSelectionView> filterView) {
    this.module = module;
    this.filterView = filterView;
  }

  @Override
  public MultipleSelectionContract.MultipleSelectionPresenter get() {
    return provideFilterPresenter(module, filterView);
  }

  public static MultipleSelectionContract.MultipleSelectionPresenter provideFilterPresenter(
      PresenterFactory module, Provider<MultipleSelectionContract.MultipleSelectionView> filterView) {
    // Resolves the view here and then delegates to provideNonNullFilterPresenter, so the module is
    // called from one place only.
    return provideNonNullFilterPresenter(module, filterView.get());
  }

  public static FilterPresenterFactory create(PresenterFactory module,
      Provider<MultipleSelectionContract.MultipleSelectionView> filterView) {
    return new FilterPresenterFactory(module, filterView);
  }

  /**
   * Entry point for callers that already hold a resolved view. The view is not checked for null
   * here; only the presenter returned by the module is.
   */
  public static MultipleSelectionContract.MultipleSelectionPresenter provideNonNullFilterPresenter(
      PresenterFactory module, MultipleSelectionContract.MultipleSelectionView filterView) {
    return Preconditions.checkNotNull(module.createMultipleSelectionFilterPresenter(filterView), "Cannot return null from a non-@Nullable @Provides method");
  }
}
