/*
 * Contract between the related-products screen and its presenter. The presenter loads by material
 * number and supplies the country code used as a URL prefix. The view receives the product list
 * first, then a map of Material details keyed by material number.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.module.businesscard.model.Material;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RelatedProduct;

import java.util.List;
import java.util.Map;

public interface RelatedProductsContract {
    interface View2 extends ViewContract {
        void onProductsLoaded(List<RelatedProduct> items);

        void onProductInfoLoaded(Map<String, Material> items);
    }

    interface Presenter extends DataCallback {
        void loadRelatedProducts(String materialNo);

        /**
         * RelatedProductsActivity puts this value directly in front of a material number to build
         * the product page URL.
         */
        String getCountryCode();
    }
}
