/*
 * Runs the base filtering, which sends updated filter counts to the view, and then builds the
 * checkbox list for one filter dimension. setFilterType must be called before filters are applied,
 * because both list-building steps read filterType. The type FILTER_BY_TOOL_TYPE, matched ignoring
 * case, picks distinct tool titles, and any other value picks distinct organisational references.
 * Each list starts with the any_text string resource, and each item is ticked when its name
 * appears in the matching list of the current filters.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.Tool;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class MultipleSelectionFilterPresenter extends SingleSelectionPresenterImpl implements MultipleSelectionContract.MultipleSelectionPresenter {

    private MultipleSelectionContract.MultipleSelectionView view;
    private String filterType;

    public MultipleSelectionFilterPresenter(MultipleSelectionContract.MultipleSelectionView view) {
        super(view);
        this.view = view;
    }

    @Override
    void filterTools(List<Tool> tools, ToolListFilters filters) {
        // The base class filters and pushes updated counts first; the choice list is then built
        // from the full tool list as received, not the filtered one.
        super.filterTools(tools, filters);
        view.showModels(filterAndShow(tools, filters));
    }

    private List<FilterItem> filterAndShow(List<Tool> tools, ToolListFilters filters) {
        List<String> distinctTools;
        if (filterType.equalsIgnoreCase("FILTER_BY_TOOL_TYPE")) {
            distinctTools = collectModelTypes(tools);
        } else {
            distinctTools = collectOrganisationalRefs(tools);
        }
        return buildItems(distinctTools, filters);
    }

    private List<String> collectModelTypes(List<Tool> tools) {
        Set<String> modelTypeSet = new TreeSet<>();

        for (Tool tool : tools) {
            modelTypeSet.add(tool.getTitle());
        }

        List<String> modelTypeList = new ArrayList<>(modelTypeSet);
        // TreeSet drops duplicate titles and sorts them; the Any entry is then put at index 0 so
        // it stays first, matching the adapter's position-0 handling.
        modelTypeList.add(0, view.getContext().getString(R.string.any_text));
        return modelTypeList;
    }

    private List<String> collectOrganisationalRefs(List<Tool> tools) {
        Set<String> organisationRefSet = new TreeSet<>();

        for (Tool tool : tools) {
            // Tools whose reference is the literal "-" give no choice.
            if (!tool.getOrgReference().equals("-"))
                organisationRefSet.add(tool.getOrgReference());
        }
        List<String> orgRefList = new ArrayList<>(organisationRefSet);
        orgRefList.add(0, view.getContext().getString(R.string.any_text));
        return orgRefList;
    }

    private List<FilterItem> buildItems(List<String> distinctTools, ToolListFilters filters) {
        List<FilterItem> filterItems = new ArrayList<>();
        List<String> alreadySelected;
        if (filterType.equalsIgnoreCase("FILTER_BY_TOOL_TYPE"))
            alreadySelected = filters.getModelTypeList();
        else
            alreadySelected = filters.getOrganisationalRefList();

        for (String distinctModel : distinctTools) {
            // Ticking uses exact string match, so a saved "Any" ticks the first entry only when
            // the any_text resource equals that text.
            FilterItem item = new FilterItem(distinctModel, alreadySelected.contains(distinctModel));
            filterItems.add(item);
        }
        return filterItems;
    }

    @Override
    public void setFilterType(String type) {
        this.filterType = type;
    }

    @Override
    public void onDataLoaded() {

    }

    @Override
    public void onDataFailed() {

    }
}
