/*
 * Loads the products related to one material number and reports to the view in two steps. The
 * repository's related-products observable feeds onNext, which passes the list to the view and
 * then requests Material details for the same material numbers. That second result reaches the
 * view as a map. Failures of the first load become a status code for showError, whereas failures
 * of the detail load are only logged.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts;

import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.material.MaterialRepository;
import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Presenter class for the {@link RelatedProductsActivity} class.
 */

public class RelatedProductsPresenter extends BaseActivity implements RelatedProductsContract.Presenter {
    /**
     * Passed as the request code to showError; RelatedProductsActivity uses the same literal 21.
     */
    private static final int RELATED_PRODUCTS_OP_GET_PRODUCTS = 21;

    private RelatedProductsContract.View2 view;
    private MaterialRepository productsRepository;
    private StoreInfo storeInfo;

    public RelatedProductsPresenter(final MaterialRepository productsRepository,
                                    final RelatedProductsContract.View2 view,
                                    final StoreInfo storeInfo) {
        // All three dependencies are required, and missing ones fail at construction rather than
        // on first use.
        if (productsRepository == null || view == null || storeInfo==null) {
            throw new IllegalArgumentException();
        }

        this.productsRepository = productsRepository;
        this.storeInfo = storeInfo;
        this.view = view;
    }

    @Override
    public void loadRelatedProducts(String materialNo) {
        // A null or blank number throws before any repository call.
        if (!StringUtils.isNotBlank(materialNo)) {
            throw new IllegalArgumentException();
        }
        Observable<List<RelatedProduct>> observable = productsRepository.getRelatedProducts(materialNo);
        if (observable != null) {
            observable.subscribe(new io.reactivex.observers.DisposableObserver<List<RelatedProduct>>() {
                @Override
                public void onNext(List<RelatedProduct> items) {
                    // The list goes to the view before the detail request starts, because the view
                    // merges the details into the list it stored here.
                    view.onProductsLoaded(items);
                    loadProductsInfo(extractMaterialNumbers(items));
                }

                @Override
                public void onError(Throwable e) {
                    if (NetworkErrors.isUnauthorized(e)) {
                        // The status code is read from the error cast to UnauthorizedException,
                        // and the view passes it to isLoginRequest.
                        view.showError(RELATED_PRODUCTS_OP_GET_PRODUCTS, ((UnauthorizedException) e).getStatusCode());
                    } else if (e instanceof DataNotFoundException || e instanceof NullPointerException) {
                        // These cases send 54213, which the activity shows as the empty state; any
                        // other error sends 54321, which shows the error state with retry.
                        view.showError(RELATED_PRODUCTS_OP_GET_PRODUCTS, 54213);
                    } else {
                        view.showError(RELATED_PRODUCTS_OP_GET_PRODUCTS, 54321);
                    }
                }

                @Override
                public void onComplete() {

                }
            });
        } else {
            // Without an observable, the view gets the error code straight away.
            view.showError(RELATED_PRODUCTS_OP_GET_PRODUCTS, 54321);
        }
    }

    private void loadProductsInfo(List<String> items) {
        if (items == null || items.isEmpty()) {
            // With nothing to look up, the view receives an empty map, which
            // RelatedProductsActivity ignores, so the list keeps its original image URLs.
            view.onProductInfoLoaded(new HashMap<>());
            return;
        }
        Observable<Map<String, Material>> observable = productsRepository.getMaterialDetails(items);
        if (observable != null) {
            observable.subscribe(new io.reactivex.observers.DisposableObserver<Map<String, Material>>() {
                @Override
                public void onNext(Map<String, Material> items) {
                    view.onProductInfoLoaded(items);
                }

                @Override
                public void onError(Throwable e) {
                    // A failed detail load is only logged, and products keep the image URLs they
                    // came with.
                    timber.log.Timber.d(e);
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }

    /**
     * Returns one material number per product, in list order, with duplicates and nulls kept; an
     * empty list gives an empty result.
     */
    private List<String> extractMaterialNumbers(List<RelatedProduct> items) {
        List<String> materialNumbers = new ArrayList<>();
        if (!items.isEmpty()) {
            for (RelatedProduct p : items) {
                materialNumbers.add(p.getMaterialNo());
            }
        }
        return materialNumbers;
    }

    @Override
    public String getCountryCode() {
        // Returns the store link from StoreInfo; the activity puts it in front of a material
        // number to form a URL.
        return storeInfo.getStore().getHolStoreLink();
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }

}
