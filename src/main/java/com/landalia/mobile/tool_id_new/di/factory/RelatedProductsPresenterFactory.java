/*
 * Assembles the related-products presenter from a MaterialRepository, a
 * RelatedProductsContract.View2 and a StoreInfo via
 * PresenterFactory.createRelatedProductsPresenter. Providers are held rather than values, so each
 * get() call looks them up again in the order repository, view, store info before delegating to
 * the module. The module's result passes through Preconditions.checkNotNull, so a null presenter
 * ends in a NullPointerException instead of being injected.
 */
package com.landalia.mobile.tool_id_new.di.factory;

import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.RelatedProductsContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RelatedProductsPresenterFactory implements Factory<RelatedProductsContract.Presenter> {
  private final PresenterFactory module;

  private final Provider<MaterialRepository> productRepository;

  private final Provider<RelatedProductsContract.View2> relatedProductsView;

  /**
   * This holds a StoreInfo provider despite the field name, and its value is passed as the
   * module's third argument.
   */
  private final Provider<StoreInfo> productFilter;

  public RelatedProductsPresenterFactory(PresenterFactory module,
      Provider<MaterialRepository> productRepository, Provider<RelatedProductsContract.View2> relatedProductsView,
      Provider<StoreInfo> productFilter) {
    this.module = module;
    this.productRepository = productRepository;
    this.relatedProductsView = relatedProductsView;
    this.productFilter = productFilter;
  }

  @Override
  public RelatedProductsContract.Presenter get() {
    return provideRelatedProductsPresenter(module, productRepository, relatedProductsView, productFilter);
  }

  /**
   * Resolves the three providers and hands off to provideNonNullRelatedProductsPresenter, the only
   * place the module is called. The argument order here must stay in step with that method's
   * parameters, which mirror the module's.
   */
  public static RelatedProductsContract.Presenter provideRelatedProductsPresenter(
      PresenterFactory module, Provider<MaterialRepository> productRepository,
      Provider<RelatedProductsContract.View2> relatedProductsView, Provider<StoreInfo> productFilter) {
    return provideNonNullRelatedProductsPresenter(module, productRepository.get(), relatedProductsView.get(), productFilter.get());
  }

  public static RelatedProductsPresenterFactory create(PresenterFactory module,
      Provider<MaterialRepository> productRepository,
      Provider<RelatedProductsContract.View2> relatedProductsView, Provider<StoreInfo> productFilter) {
    return new RelatedProductsPresenterFactory(module, productRepository, relatedProductsView, productFilter);
  }

  public static RelatedProductsContract.Presenter provideNonNullRelatedProductsPresenter(
      PresenterFactory module, MaterialRepository productRepository,
      RelatedProductsContract.View2 relatedProductsView, StoreInfo productFilter) {
    // Only the returned presenter is checked. A null repository, view or store info is passed to
    // the module as is.
    return Preconditions.checkNotNull(module.createRelatedProductsPresenter(productRepository, relatedProductsView, productFilter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
