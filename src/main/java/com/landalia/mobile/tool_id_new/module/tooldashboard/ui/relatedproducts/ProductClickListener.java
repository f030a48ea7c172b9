/*
 * Called with the related product whose list row was tapped; RelatedProductsActivity implements
 * it.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts;

import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;

public interface ProductClickListener {
    void onProductClick(RelatedProduct relatedProduct);
}
