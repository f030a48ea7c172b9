package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts;

/**
 * Dependency injection code for the {@link RelatedProductsActivity} class.
 *
 */

public final class RelatedProductsInjector {

    /**
     * Inject the presenter into the activity.
     *
     * @param activity  Activity to get the {@link RelatedProductsContract.Presenter} instance.
     * @param presenter Presenter object.
     */
    public static void injectPresenter(final RelatedProductsActivity activity, final RelatedProductsContract.Presenter presenter) {
        // Assigns the field directly, so presenter must stay non-private. It must be set before
        // onCreate asks for products.
        activity.presenter = presenter;
    }
}
