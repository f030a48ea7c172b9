/*
 * Applies filters by pulling the current tools from the view, filtering and sorting them, and
 * sending back a new filter object whose filtered count reflects the result. A null filter, or a
 * missing or empty tool list, shows error code 21 instead. filterTools is the package-level hook
 * that subclasses extend to add their own output after this one.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.Tool;

import java.util.List;

public class SingleSelectionPresenterImpl implements FilterContract.SingleSelectionPresenter {

    private ToolListFilterer filterer;
    private FilterContract.SingleSelectionView view = null;
    private List<Tool> tools = null;

    public SingleSelectionPresenterImpl(FilterContract.SingleSelectionView view) {
        // A null view is rejected up front, since every later path calls into it.
        if (view == null) throw new IllegalArgumentException();
        this.view = view;
        this.filterer = new ToolListFilterer();
    }


    @Override
    public void applyFilters(ToolListFilters filters) {
        if(filters == null)
            view.showError(21, 0);
        else {
            // The tools are re-read from the view on each call, so the result always reflects the
            // view's current list.
            this.tools = view.getTools();
            if (tools != null && !tools.isEmpty()) {
                filterTools(tools, filters);
            } else
                view.showError(21, 0);
        }
    }

    void filterTools(List<Tool> tools, ToolListFilters filters) {
        filterAndShow(tools, filters);
    }

    private void filterAndShow(List<Tool> tools, ToolListFilters filters) {
        List<Tool> filteredTools = filterer.filterAndSort(tools, filters);

        // Copies each field unchanged except the filtered count, e.g. 40 tools with 12 matches
        // keeps completeListCount as passed in and sets filteredListCount to 12.
        ToolListFilters updatedToolListFilters = ToolListFilters
                .builder()
                .setSortType(filters.getSortType())
                .setSearchQuery(filters.getSearchQuery())
                .setCompleteListCount(filters.getCompleteListCount())
                .setOwnershipType(filters.getOwnershipType())
                .setFilteredListCount(filteredTools.size())
                .setModelTypeList(filters.getModelTypeList())
                .setOrganisationalRefList(filters.getOrganisationalRefList())
                .build();

        view.showFilters(updatedToolListFilters);
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }
}
