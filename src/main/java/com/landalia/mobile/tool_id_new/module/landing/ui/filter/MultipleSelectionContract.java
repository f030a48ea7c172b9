/*
 * Extends the single-selection view and presenter with a list of checkable filter items to show
 * and a filter type to build them for.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import java.util.List;

public interface MultipleSelectionContract {

    interface MultipleSelectionView extends FilterContract.SingleSelectionView {
        void showModels(List<FilterItem> models);
    }

    interface MultipleSelectionPresenter extends FilterContract.SingleSelectionPresenter {
        void setFilterType(String type);
    }
}
