/*
 * Injects a presenter by assigning it directly to the fragment's presenter field.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

public final class SingleSelectionFilterBinder {

    public static void bind(SingleSelectionFilterFragment fragment,
                            FilterContract.SingleSelectionPresenter presenter) {
        fragment.presenter = presenter;
    }
}
