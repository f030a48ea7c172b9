/*
 * Lets the user pick one ownership type (Any, Fleet or Purchased) for the tool list and passes
 * each choice back to the hosting ToolListActivity. onCreateView injects the presenter, copies the
 * activity's active filter and sets up the toolbar and the radio button that matches the filter's
 * ownership type. A click on a radio button or on its panel clears all three buttons, checks one,
 * and sends the presenter a copy of the filter with the new ownership type. showFilters stores the
 * filter it receives, refreshes the result count and gives the filter to the activity. onStop
 * reports the last chosen ownership as an event.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.base.ToolbarActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.Tool;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListActivity;

import java.util.ArrayList;
import java.util.List;

public class SingleSelectionFilterFragment extends ToolbarActivity implements FilterContract.SingleSelectionView {

    public static SingleSelectionFilterFragment newInstance() {
        return new SingleSelectionFilterFragment();
    }

    private View rootView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ownership_any_button)
    RadioButton anyOwnershipRadioButton;
    @BindView(R.id.ownership_fleet_button)
    RadioButton fleetOwnershipRadioButton;
    @BindView(R.id.ownership_purchase_button)
    RadioButton purchaseOwnershipRadioButton;
    FilterContract.SingleSelectionPresenter presenter;
    private ToolListFilters filter;
    private TextView subtitleView;
    /**
     * The ownership last shown or chosen, reported in onStop; it starts as Any.
     */
    private String selectedOwnership = "Any";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ownership_filter, container, false);

        ((BaseActivity) getActivity()).buildComponentWithApp()
                .setModule(new ScreenModule(this))
                .build().inject(this);

        // Injection comes first so the presenter is set, and the filter must be loaded before
        // setupViews reads it.
        loadFilterFromActivity();
        setupViews();
        return rootView;
    }

    @Override
    public void showFilters(ToolListFilters filter) {
        // No loading flag gates this screen, so every filter received is stored, counted and
        // passed to the activity.
        this.filter = filter;
        updateResultsCount();
        // Let the tool list activity pick up the changed filter
        Intent returnIntent = new Intent();
        ((ToolListActivity)getActivity()).setActiveFilter(filter);
        ((ToolListActivity)getActivity()).onActivityResult(999, 982, returnIntent);
        ((ToolListActivity)getActivity()).onActivityResult(325, Activity.RESULT_OK, returnIntent);
    }

    @Override
    public List<Tool> getTools() {

        // When detached, returns an empty list instead of calling the activity.
        if(isAdded()) {
                return ((ToolListActivity)getActivity()).getTools();
        }

        return new ArrayList<Tool>();
    }

    /**
     * Binds the views and shows the title with the result count, using the plural string only
     * above 1: 2 gives results_text, and 1 gives result_text. The radios are then reset and one is
     * checked from the filter's ownership type, so the filter must be non-null.
     */
    public void setupViews() {
        ButterKnife.bind(this, rootView);

        String resultsCount = filter.getFilteredListCount() + " " + getString(filter.getFilteredListCount() > 1 ? R.string.results_text : R.string.result_text);

        applyToolbarWithSubtitle(toolbar,
                true,
                getString(R.string.ownership_type_title),
                resultsCount);

        subtitleView = toolbar.findViewById(R.id.toolbar_subtitle_text_view);

        toolbar.setNavigationOnClickListener(this::onNavigationClicked);

        clearRadioSelections();
        applyOwnershipSelection(filter.getOwnershipType());
    }

    private void onNavigationClicked(View view) {
        getFragmentManager().popBackStack();
    }

    @Override
    public void showErrorDialog(ToolCredentials errorType) {
        // Ignores a null error or a detached fragment, and shows the dialog on the calling thread.
        if(errorType != null && isAdded()) {
            DialogUtils.showDialog(getActivity(), errorType);
        }
    }

    // Always shows the general error, whatever ids are passed in
    @Override
    public void showError(int titleStringId, int bodyStringId) {
        // No isAdded check comes first, so getString and the back-stack pop expect the fragment to
        // be attached.
        showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
        getFragmentManager().popBackStack();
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
     * filter stays null when the fragment is not attached.
     */
    private void loadFilterFromActivity() {
        if(isAdded()) {
            filter = (((ToolListActivity)getActivity()).getActiveFilter());
        }
    }

    /**
     * Fleet and Purchased check their own buttons, and any other string checks Any. For example,
     * "Purchased" checks the purchase button and sets selectedOwnership to Purchased. A null type
     * throws, because a switch on a null String fails.
     */
    private void applyOwnershipSelection(String selectedType) {
        switch(selectedType) {
            case "Fleet":
                fleetOwnershipRadioButton.setChecked(true);
                selectedOwnership = "Fleet";
                break;
            case "Purchased":
                purchaseOwnershipRadioButton.setChecked(true);
                selectedOwnership = "Purchased";
                break;
            default:
                anyOwnershipRadioButton.setChecked(true);
                selectedOwnership = "Any";
                break;
        }
    }

    /**
     * Same singular and plural rule as setupViews; needs the subtitleView that setupViews found.
     */
    private void  updateResultsCount() {
        String resultsCount = filter.getFilteredListCount() + " " + getString(filter.getFilteredListCount() > 1 ? R.string.results_text : R.string.result_text);
        subtitleView.setText(resultsCount);
    }

    /**
     * Clearing all three buttons first leaves only the chosen one checked. buildFilter also
     * replaces this.filter, so a later click starts from the newest choice.
     */
    @OnClick(R.id.ownership_any_panel)
    public void onOwnershipAnySelected() {
        clearRadioSelections();
        anyOwnershipRadioButton.setChecked(true);
        String ownershipType = "Any";
        presenter.applyFilters(buildFilter(ownershipType));
        selectedOwnership = "Any";
    }

    @OnClick(R.id.ownership_fleet_panel)
    public void onOwnershipFleetSelected() {
        clearRadioSelections();
        fleetOwnershipRadioButton.setChecked(true);
        String ownershipType = "Fleet";
        presenter.applyFilters(buildFilter(ownershipType));
        selectedOwnership = "Fleet";
    }

    @OnClick(R.id.ownership_purchase_panel)
    public void onOwnershipPurchaseSelected() {
        clearRadioSelections();
        purchaseOwnershipRadioButton.setChecked(true);
        String ownershipType = "Purchased";
        presenter.applyFilters(buildFilter(ownershipType));
        selectedOwnership = "Purchased";
    }

    /**
     * A click on the radio button itself takes the same path as a click on its panel.
     */
    @OnClick(R.id.ownership_purchase_button)
    public void onOwnershipPurchaseButtonSelected() {
        onOwnershipPurchaseSelected();
    }

    @OnClick(R.id.ownership_fleet_button)
    public void onOwnershipFleetButtonSelected() {
        onOwnershipFleetSelected();
    }

    @OnClick(R.id.ownership_any_button)
    public void onOwnershipAnyButtonSelected() {
        onOwnershipAnySelected();
    }

    /**
     * Copies every field of the current filter except the ownership type, filtered count included,
     * and stores the result as this.filter before returning it.
     */
    private ToolListFilters buildFilter(String ownershipType) {
        this.filter = ToolListFilters.builder()
                .setSortType(this.filter.getSortType())
                .setSearchQuery(this.filter.getSearchQuery())
                .setCompleteListCount(this.filter.getCompleteListCount())
                .setOwnershipType(ownershipType)
                .setFilteredListCount(this.filter.getFilteredListCount())
                .setModelTypeList(this.filter.getModelTypeList())
                .setOrganisationalRefList(this.filter.getOrganisationalRefList())
                .build();
        return this.filter;
    }

    private void clearRadioSelections() {
        anyOwnershipRadioButton.setChecked(false);
        fleetOwnershipRadioButton.setChecked(false);
        purchaseOwnershipRadioButton.setChecked(false);
    }

    @Override
    public void onStop() {
        // The event is sent on every stop, even when the ownership did not change, with the value
        // set by the last click or by the initial setup.
        super.onStop();
        ((BaseActivity)getActivity()).sendEventWithValue("tool_list", "change_ownership_type_filter", selectedOwnership);
    }
}
