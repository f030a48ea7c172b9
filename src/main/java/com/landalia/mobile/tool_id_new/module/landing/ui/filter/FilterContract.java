/*
 * Pairs a filter view, which supplies the tool list and shows updated filters, with a presenter
 * that applies given filters and also receives data callbacks.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.Tool;

import java.util.List;

public interface FilterContract {

    interface SingleSelectionView extends ViewContract {

        void showFilters(ToolListFilters toolListFilters);

        List<Tool> getTools();
    }

    interface SingleSelectionPresenter extends DataCallback {

        void applyFilters(ToolListFilters toolListFilters);

    }
}
