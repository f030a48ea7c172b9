/*
 * Injects a presenter by assigning it directly to the fragment's presenter field.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

public final class MultipleSelectionsFilterBinder {

    public static void bind(MultipleSelectionsFilterFragment fragment, MultipleSelectionContract.MultipleSelectionPresenter presenter) {
        fragment.presenter = presenter;
    }
}
