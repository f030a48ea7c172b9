/*
 * Shows a checklist of filter options for either tool model types or organisational references,
 * chosen by the FILTER_TYPE argument, and passes each change of selection back to the hosting
 * ToolListActivity. onCreateView injects the presenter, copies the active filter from the
 * activity, sets up the toolbar, and then hands the filter type and filter to the presenter.
 * Option lists arrive through showModels, which builds the adapter on the UI thread and sets
 * dataLoaded. Only after that does showFilters accept filter updates, refresh the result count and
 * give the filter to the activity. Selection changes from the adapter become a rebuilt filter sent
 * to the presenter, and onStop reports the final selection as an event.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.base.ToolbarActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.Tool;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListActivity;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectionsFilterFragment extends ToolbarActivity implements MultipleSelectionContract.MultipleSelectionView,
        FilterAdapter.OnSelectionChangedListener {

    /**
     * Stores the filter type in the arguments under FILTER_TYPE, the same key onCreate reads back,
     * so the choice is kept when the fragment is recreated.
     */
    public static MultipleSelectionsFilterFragment newInstance(String filterType) {
        MultipleSelectionsFilterFragment fragment = new MultipleSelectionsFilterFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FILTER_TYPE", filterType);
        fragment.setArguments(bundle);

        return fragment;
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.model_type_list)
    RecyclerView selectionsRecyclerView;
    /**
     * Compared case-insensitively with FILTER_BY_TOOL_TYPE throughout; any other value selects
     * organisational references. It stays null when no arguments were supplied.
     */
    private String filterType;
    private View rootView;
    /**
     * Set by the injection in onCreateView, which must run before setupViews calls it.
     */
    MultipleSelectionContract.MultipleSelectionPresenter presenter;
    private ToolListFilters filter;
    private FilterAdapter adapter;
    private TextView subtitleView;
    /**
     * The last known selection for this filter type; only onStop reads it, to decide whether to
     * report and what to report.
     */
    private List<String> selectedItems;

    /**
     * Picks the list in the current filter that belongs to this screen: model types for
     * FILTER_BY_TOOL_TYPE, organisational references for anything else. Needs filter to be
     * non-null.
     */
    private List<String> currentOptions() {
        return filterType.equalsIgnoreCase("FILTER_BY_TOOL_TYPE") ?
                filter.getModelTypeList() : filter.getOrganisationalRefList();
    }

    /**
     * Set once the first option list is handled; until then showFilters drops incoming filters.
     */
    private boolean dataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            filterType = getArguments().getString("FILTER_TYPE");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_model_filter, container, false);

        ((BaseActivity) getActivity()).buildComponentWithApp()
                .setModule(new ScreenModule(this))
                .build().inject(this);

        // Injection must come first because setupViews calls the presenter, and the filter must be
        // loaded before setupViews reads its counts.
        loadFilterFromActivity();
        setupViews();
        return rootView;
    }

    private void loadFilterFromActivity() {
        // Reads the active filter only while attached, casting the host to ToolListActivity; when
        // the activity has no filter, both filter and selectedItems stay null.
        if(isAdded()) {
            filter = (((ToolListActivity)getActivity()).getActiveFilter());
            if(filter != null) {
                selectedItems = currentOptions();
            }
        }
    }

    @Override
    public void showModels(List<FilterItem> models) {
        if(isAdded()) {
            // Sends list setup to the UI thread through runOnUiThread, so the RecyclerView is
            // changed there whatever thread calls showModels.
            getActivity().runOnUiThread(() -> onOptionsLoaded(models));
        }
    }

    /**
     * dataLoaded is set even when setupSelectionList returned early for a null list or a detached
     * fragment.
     */
    private void onOptionsLoaded(List options) {
        setupSelectionList(options);
        dataLoaded = true;
    }

    @Override
    public void showFilters(ToolListFilters filter) {
        // A filter that arrives before the options are loaded changes neither the count nor the
        // activity.
        if(dataLoaded) {
            this.filter = filter;
            selectedItems = currentOptions();
            // After the count is updated, the filter is stored on the activity and the activity's
            // onActivityResult is called directly, twice, with an empty intent; the second call
            // uses RESULT_OK.
            updateResultsCount();

            // Let the tool list activity pick up the changed filter
            Intent intent = new Intent();
            ((ToolListActivity)getActivity()).setActiveFilter(filter);
            ((ToolListActivity)getActivity()).onActivityResult(999, 982, intent);
            ((ToolListActivity)getActivity()).onActivityResult(325, Activity.RESULT_OK, intent);
        }
    }

    @Override
    public List<Tool> getTools() {
        // When detached, returns an empty list instead of calling the activity.
        if(isAdded()) {
            return ((ToolListActivity)getActivity()).getTools();
        }

        return new ArrayList<>();
    }

    /**
     * Binds the views and chooses the title by filter type. The subtitle is the count plus a word:
     * 3 gives "3 " with results_text, while 1 or 0 give result_text, because only counts above 1
     * use the plural.
     */
    public void setupViews() {

        ButterKnife.bind(this, rootView);

        String resultsCount = filter.getFilteredListCount() + " " + getString(filter.getFilteredListCount() > 1 ? R.string.results_text : R.string.result_text);
        String title = filterType.equalsIgnoreCase("FILTER_BY_TOOL_TYPE") ?
                getString(R.string.model_title) : getString(R.string.organisational_reference_title);

        applyToolbarWithSubtitle(toolbar, true, title, resultsCount);
        // Kept so updateResultsCount can change the subtitle text later.
        subtitleView = toolbar.findViewById(R.id.toolbar_subtitle_text_view);

        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        // The presenter receives the type before its first applyFilters call.
        presenter.setFilterType(filterType);
        presenter.applyFilters(filter);
    }

    private void onNavigationClicked(View view) {
        // Back navigation pops the fragment back stack instead of finishing the activity.
        getFragmentManager().popBackStack();
    }

    @Override
    public void showErrorDialog(ToolCredentials errorType) {
        // Ignores a null error or a detached fragment; otherwise the dialog is posted to the UI
        // thread.
        if(errorType != null && isAdded()) {
            getActivity().runOnUiThread(() -> showError(errorType));
        }
    }

    private void showError(ToolCredentials errorType) {
        DialogUtils.showDialog(getActivity(), errorType);
    }

    // Always shows the general error, whatever ids are passed in
    @Override
    public void showError(int titleStringId, int bodyStringId) {

        // When isAdded() is false, nothing is shown and getFragmentManager().popBackStack() is not called.
        if(isAdded()) {
            showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
            // The back stack is popped right after the dialog is requested, which leaves this
            // screen.
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void dismissDialog() {

    }

    public void showLoading() {

    }

    /**
     * Uses the same singular and plural rule as setupViews and needs the subtitleView that
     * setupViews found.
     */
    private void  updateResultsCount() {
        String resultsCount = filter.getFilteredListCount() + " " + getString(filter.getFilteredListCount() > 1 ? R.string.results_text : R.string.result_text);
        subtitleView.setText(resultsCount);
    }

    private void setupSelectionList(List<FilterItem> models) {

        // A null list or a detached fragment is skipped silently, and any earlier adapter stays in
        // place.
        if(models == null || !isAdded()) return;
        // The adapter gets the options, this fragment as its change listener, and the values
        // already selected for this type.
        adapter = new FilterAdapter(models, this, currentOptions());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        selectionsRecyclerView.setLayoutManager(layoutManager);
        selectionsRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onSelectionChanged(List<String> selections) {
        // Copies every field of the current filter into a builder and replaces only this screen's
        // list with the new selection. this.filter itself is left unchanged here; only showFilters
        // replaces it.
        selectedItems = selections;
        ToolListFilters.ToolListFiltersBuilder filterCriteria = ToolListFilters.builder()
                .setFilteredListCount(this.filter.getFilteredListCount())
                .setCompleteListCount(this.filter.getCompleteListCount())
                .setOwnershipType(this.filter.getOwnershipType())
                .setSearchQuery(this.filter.getSearchQuery())
                .setSortType(this.filter.getSortType());

        if(filterType.equalsIgnoreCase("FILTER_BY_TOOL_TYPE")) {
            filterCriteria.setModelTypeList(selections)
                    .setOrganisationalRefList(this.filter.getOrganisationalRefList());
        } else {
            filterCriteria.setOrganisationalRefList(selections)
                    .setModelTypeList(this.filter.getModelTypeList());
        }
        presenter.applyFilters(filterCriteria.build());
    }

    @Override
    public void onStop() {
        super.onStop();
        // Reports nothing when there is no selection, so a null or empty list never reaches
        // joinSelectedValues.
        if(selectedItems == null || selectedItems.isEmpty()) return;
        String value = filterType.equalsIgnoreCase("FILTER_BY_TOOL_TYPE") ? "change_model_filter" : "change_org_ref_filter";
        ((BaseActivity)getActivity()).sendEventWithValue("tool_list", value, joinSelectedValues());
    }

    /**
     * Appends each item followed by a comma and then drops the last comma: [A, B] builds "A,B,"
     * and returns "A,B". The length check leaves a one-character result such as a lone "," as it
     * is.
     */
    private String joinSelectedValues() {
        StringBuilder result = new StringBuilder();
        for(String selected : selectedItems) {
            result.append(selected).append(",");
        }

        String selectedItemsValue = result.toString();
        if(StringUtils.isNotBlank(selectedItemsValue) && selectedItemsValue.length() > 1) {
            selectedItemsValue = selectedItemsValue.substring(0, selectedItemsValue.length()-1);
        }
        return selectedItemsValue;
    }
}
