/*
 * Lists the products related to one material number and opens a product's web page when its row is
 * tapped. start puts the number into the intent. onCreate injects the presenter, then
 * loadSessionState sets the layout, binds views, prepares the error views and asks the presenter
 * to load. The presenter first calls onProductsLoaded, which stores and shows the list. It then
 * calls onProductInfoLoaded, which merges image URLs into the stored list and redraws it.
 * showError switches between an error state with retry and an empty state, and retry relaunches
 * the activity with the same intent.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.common.ui.WebViewActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Showing List of related products for particular tool
 */
public class RelatedProductsActivity extends BaseActivity implements RelatedProductsContract.View2, ProductClickListener {
    /**
     * Extra key for the material number; start writes it and loadSessionState reads it.
     */
    private static final String INTENT_MATERIAL_NO = "INTENT_MATERIAL_NO";

    @Inject
    RelatedProductsContract.Presenter presenter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.related_product_list)
    RecyclerView relatedProductRecyclerView;
    @BindView(R.id.progress_loading)
    ProgressBar progressBarLoading;
    @BindView(R.id.loading_layout)
    LinearLayout loadingLayout;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.related_product_list_layout)
    LinearLayout relatedProductListLayout;
    /**
     * One adapter serves the whole lifetime of the activity; showProducts gives it each new list.
     */
    private RelatedProductsAdapter adapter = new RelatedProductsAdapter();

    private String materialNo;
    private TextView errorMessageView;
    private Button retryButton;
    /**
     * The list on screen. onProductsLoaded sets it first, and mergeProductInfo reads it, so
     * product info must not arrive before the product list.
     */
    private List<RelatedProduct> products;

    /**
     * Throws IllegalArgumentException when StringUtils.isNotBlank rejects the material number,
     * before any intent is built.
     */
    public static void start(final Activity activity, final String materialNo) {
        if (!StringUtils.isNotBlank(materialNo)) {
            throw new IllegalArgumentException();
        }
        final Intent intent = new Intent(activity, RelatedProductsActivity.class);
        intent.putExtra(RelatedProductsActivity.INTENT_MATERIAL_NO, materialNo);
        activity.startActivity(intent);
    }

    @Override
    public Context getContext() {
        return RelatedProductsActivity.this;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadSessionState, which uses the presenter.
        buildActivityComponent().screenComponent().inject(this);
        loadSessionState();
        sendScreenName("Related Products Screen");
    }

    public void loadSessionState() {
        // setContentView must run before ButterKnife.bind, and binding must run before
        // onLogoutComplete, which looks inside errorLayout.
        setContentView(R.layout.activity_related_products);
        ButterKnife.bind(this);
        applyToolbar(toolbar, true, getString(R.string.related_products_title));
        onLogoutComplete();
        // A missing extra gives null here, and the presenter then throws IllegalArgumentException.
        materialNo = getIntent().getStringExtra(RelatedProductsActivity.INTENT_MATERIAL_NO);
        presenter.loadRelatedProducts(materialNo);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is set on resume and cleared on stop; the adapter holds only one listener
        // at a time.
        adapter.setClickListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        adapter.removeClickListener(this);
    }


    /**
     * Finds the message and retry views inside errorLayout and wires retry. showErrorState and
     * showEmptyState use these fields, so this must run first.
     */
    private void onLogoutComplete() {
        errorMessageView = errorLayout.findViewById(R.id.text_error_message);
        errorMessageView.setText(getString(R.string.error_fail_load_related_products));
        retryButton = errorLayout.findViewById(R.id.retry_btn);
        retryButton.setOnClickListener(this::onRetryClicked);
    }

    private void onRetryClicked(View v) {
        // Refresh the screen from here
        emptyExtras();
    }

    /**
     * Relaunches the same intent, and so the same material number, then finishes this instance.
     * overridePendingTransition(0, 0) removes the animation, so the reload looks like a refresh in
     * place.
     */
    private void emptyExtras() {
        startActivity(getIntent());
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {
        if (credentials != null) {
            DialogUtils.showDialog(this, credentials);
        }
    }

    /**
     * Status codes that isLoginRequest accepts lead to login. 54213 shows the empty state, and any
     * other code shows the error state with retry. The request code is not used.
     */
    @Override
    public void showError(int requestCode, int statusCode) {
        if (isLoginRequest(statusCode)) {
            redirectToLogin(statusCode);
        } else if (statusCode == 54213) {
            showEmptyState();
        } else {
            showErrorState();
        }
    }

    /**
     * A null list shows the error state through code 54321, and an empty list shows the empty
     * state through 54213. Otherwise the list is stored, shown, and replaces the loading layout.
     * The analytics value is the item count, for example "3".
     */
    @Override
    public void onProductsLoaded(List<RelatedProduct> items) {
        if (items != null) {
            sendEventWithValue("tool_information",
                    "load_related_products",
                    String.valueOf(items.size()));
            if (!items.isEmpty()) {
                this.products = items;
                showProducts();
                relatedProductListLayout.setVisibility(View.VISIBLE);
                loadingLayout.setVisibility(View.GONE);
            } else {
                showError(21, 54213);
            }
        } else {
            showError(21, 54321);
        }
    }

    /**
     * A null or empty map leaves the current list as it is. This is also what happens when the
     * presenter had no material numbers to look up.
     */
    @Override
    public void onProductInfoLoaded(Map<String, Material> items) {
        if (items != null && !items.isEmpty()) {
            products = mergeProductInfo(items);
            showProducts();
        }
    }

    /**
     * Builds a new product for each stored one, in the same order, copying name and material
     * number. The image URL comes from the map entry for that material number when there is one,
     * else the old URL is kept. Example: material number "123", with a map entry whose URL is U,
     * gets U.
     */
    private List<RelatedProduct> mergeProductInfo(Map<String, Material> items) {
        List<RelatedProduct> productsData = new ArrayList<>();
        for (RelatedProduct p : products) {
            RelatedProduct.Builder builder = RelatedProduct.builder();
            builder.setName(p.getName());
            builder.setMaterialNo(p.getMaterialNo());
            Material material = items.get(p.getMaterialNo());
            if (material != null) {
                builder.setImageUrl(material.getImageUrl());
            } else {
                builder.setImageUrl(p.getImageUrl());
            }
            productsData.add(builder.build());
        }
        return productsData;
    }

    /**
     * Each call sets a fresh LinearLayoutManager and re-attaches the adapter; a null list does
     * nothing.
     */
    private void showProducts() {
        if (products != null) {
            relatedProductRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            adapter.setProducts(products);
            relatedProductRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * After a successful login, loading is retried with the stored material number.
     */
    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();
        presenter.loadRelatedProducts(materialNo);
    }

    @Override
    protected void onLoginFailure() {
        super.onLoginFailure();
        showErrorState();
    }

    @Override
    public void dismissDialog() {
        // Nothing to do here
    }

    /**
     * The analytics value is "<shown material>|<clicked material>", for example "111|222". The web
     * URL is getCountryCode() with the clicked material number appended.
     */
    @Override
    public void onProductClick(RelatedProduct relatedProduct) {
        sendEventWithValue("tool_information", "click_related_product", materialNo + "|" + relatedProduct.getMaterialNo());
        WebViewActivity.start(this, getString(R.string.related_product_title), presenter.getCountryCode() + relatedProduct.getMaterialNo());
    }

    /**
     * Hides the list and the spinner and shows the error layout inside the loading layout, with
     * the failure message and a visible retry button.
     */
    private void showErrorState() {
        relatedProductListLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        progressBarLoading.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorMessageView.setText(getString(R.string.error_fail_load_related_products));
        retryButton.setVisibility(View.VISIBLE);
    }

    /**
     * Same layout as showErrorState, but with the empty-products message and retry hidden, since
     * reloading would give the same result.
     */
    private void showEmptyState() {
        relatedProductListLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        progressBarLoading.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorMessageView.setText(getString(R.string.error_empty_related_products));
        retryButton.setVisibility(View.GONE);
    }


    /**
     * This to (Handle ActionBar)
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The toolbar's home arrow acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
