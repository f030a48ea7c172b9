/*
 * Assigns the activity's toolbar, list layout, RecyclerView, loading layout, progress bar and
 * error layout from the source view by id. Each is looked up with findRequiredViewAsType, which
 * throws when a view is missing or has another type. The message and retry views inside the error
 * layout are not assigned here; the activity finds them itself after binding. unbind does nothing,
 * so all six fields keep their views after it is called.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class RelatedProductsActivity_ViewBinding implements Unbinder {
    private RelatedProductsActivity target;

    public RelatedProductsActivity_ViewBinding(final RelatedProductsActivity target, final View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.relatedProductListLayout = Utils.findRequiredViewAsType(source, R.id.related_product_list_layout, "field 'relatedProductListLayout'", LinearLayout.class);
        target.relatedProductRecyclerView = Utils.findRequiredViewAsType(source, R.id.related_product_list, "field 'relatedProductRecyclerView'", RecyclerView.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LinearLayout.class);
        target.progressBarLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressBarLoading'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);

    }

    @Override
    public void unbind() {

    }
}
