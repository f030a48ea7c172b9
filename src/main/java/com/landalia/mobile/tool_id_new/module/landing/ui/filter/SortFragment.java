/*
 * Lets the user pick one of eight sort orders for the tool list from a radio group and hands each
 * pick to the host ToolListActivity. On view creation it reads the host's active filter, binds the
 * views, shows the title with the result count, checks the radio for the current sort and only
 * then listens for changes. Each change copies the loaded filter with the new sort type, stores it
 * on the host and calls the host's onActivityResult twice, first with 999/983 and then with
 * 325/RESULT_OK. Back pops the back stack, and onStop reports the last key under a short analytics
 * name.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.base.ToolbarActivity;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListActivity;

/**
 * The fragment for handling the sort mechanisms.
 */
public class SortFragment extends ToolbarActivity implements ViewContract {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.sort_radio_group)
    RadioGroup sortRadioGroup;

    @BindView(R.id.sort_alphabetical_ascending)
    RadioButton alphabeticalAscendingRadio;

    @BindView(R.id.sort_alphabetical_descending)
    RadioButton alphabeticalDescendingRadio;

    @BindView(R.id.sort_fleet_expiry_soonest)
    RadioButton fleetExpirySoonestRadio;

    @BindView(R.id.sort_fleet_expiry_latest)
    RadioButton fleetExpiryLatestRadio;

    @BindView(R.id.sort_purchase_date_newest)
    RadioButton purchaseDateNewestRadio;

    @BindView(R.id.sort_purchase_date_oldest)
    RadioButton purchaseDateOldestRadio;

    @BindView(R.id.sort_total_repairs_highest)
    RadioButton totalRepairsHighestRadio;

    @BindView(R.id.sort_total_repairs_lowest)
    RadioButton totalRepairsLowestRadio;

    private View rootView;

    /**
     * Loaded once in onCreateView and never reassigned, so each later selection copies every
     * non-sort field from the state as it was when the screen opened.
     */
    private ToolListFilters filterState;

    /**
     * Null until a filter is loaded or a radio is picked; only a non-null value lets onStop send
     * its event.
     */
    private String selectedSortKey = null;

    public static SortFragment newInstance() {
        return new SortFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_sort, container, false);
        // Loading must come first because setupViews reads filterState without a null check.
        loadCurrentFilter();
        setupViews();
        return rootView;
    }

    /**
     * Runs only when isAdded() holds, and the host is cast to ToolListActivity.
     */
    private void loadCurrentFilter() {
        if (isAdded()) {
            ToolListActivity toolListActivity = (ToolListActivity) getActivity();
            filterState = toolListActivity.getActiveFilter();
            if (filterState != null) {
                selectedSortKey = filterState.getSortType();
            }
        }
    }

    /**
     * Checks the radio that matches the loaded sort key; an unknown key leaves none checked.
     */
    private void checkCurrentSortRadio() {
        String sortType = filterState.getSortType();
        switch (sortType) {
            case "ALPHABETICALLY_A_TO_Z":
                alphabeticalAscendingRadio.setChecked(true);
                break;
            case "ALPHABETICALLY_Z_TO_A":
                alphabeticalDescendingRadio.setChecked(true);
                break;
            case "FLEET_EXPIRED_SOONEST":
                fleetExpirySoonestRadio.setChecked(true);
                break;
            case "FLEET_EXPIRED_LATEST":
                fleetExpiryLatestRadio.setChecked(true);
                break;
            case "PURCHASE_DATE_NEWEST":
                purchaseDateNewestRadio.setChecked(true);
                break;
            case "PURCHASE_DATE_OLDEST":
                purchaseDateOldestRadio.setChecked(true);
                break;
            case "TOTAL_REPAIR_HIGHEST":
                totalRepairsHighestRadio.setChecked(true);
                break;
            case "TOTAL_REPAIR_LOWEST":
                totalRepairsLowestRadio.setChecked(true);
                break;
        }
    }

    public void setupViews() {
        ButterKnife.bind(this, rootView);

        // Same rule as the landing screen: a count of 1 gives result_text, 2 or more gives
        // results_text.
        int filterResArg = filterState.getFilteredListCount() > 1 ? R.string.results_text : R.string.result_text;
        String resultString = filterState.getFilteredListCount() + " " + getString(filterResArg);

        applyToolbarWithSubtitle(toolbar, true, getString(R.string.sort_title), resultString);
        // The navigation icon pops this screen off the back stack instead of leaving the activity.
        toolbar.setNavigationOnClickListener(v -> onBackClick(v));

        // Keeps a null or blank sort type away from the string switch.
        if (StringUtils.isNotBlank(filterState.getSortType())) {
            checkCurrentSortRadio();
        }

        // Installed after the initial check so restoring the current sort does not run
        // applySortSelection and push the filter again.
        sortRadioGroup.setOnCheckedChangeListener((g, id) -> onSortChanged(g, id));
    }

    private void onBackClick(View v) {
        getFragmentManager().popBackStack();  // close the current fragment
    }

    /**
     * Only the checked id is passed on.
     */
    private void onSortChanged(RadioGroup group, int resTag) {
        applySortSelection(resTag);
    }

    /**
     * An id outside the eight cases, such as -1 when the group is cleared, keeps the previous key.
     */
    private void applySortSelection(int resTag) {
        switch (resTag) {
            case R.id.sort_alphabetical_ascending:
                selectedSortKey = "ALPHABETICALLY_A_TO_Z";
                break;
            case R.id.sort_alphabetical_descending:
                selectedSortKey = "ALPHABETICALLY_Z_TO_A";
                break;
            case R.id.sort_fleet_expiry_soonest:
                selectedSortKey = "FLEET_EXPIRED_SOONEST";
                break;
            case R.id.sort_fleet_expiry_latest:
                selectedSortKey = "FLEET_EXPIRED_LATEST";
                break;
            case R.id.sort_purchase_date_newest:
                selectedSortKey = "PURCHASE_DATE_NEWEST";
                break;
            case R.id.sort_purchase_date_oldest:
                selectedSortKey = "PURCHASE_DATE_OLDEST";
                break;
            case R.id.sort_total_repairs_highest:
                selectedSortKey = "TOTAL_REPAIR_HIGHEST";
                break;
            case R.id.sort_total_repairs_lowest:
                selectedSortKey = "TOTAL_REPAIR_LOWEST";
                break;
        }

        if (isAdded()) {
            // Every field but the sort type is copied from filterState, so the other selections
            // reach the host as they were loaded.
            ToolListFilters updatedFilters = ToolListFilters.builder().
                    setSortType(selectedSortKey).
                    setOwnershipType(filterState.getOwnershipType()).
                    setCompleteListCount(filterState.getCompleteListCount()).
                    setFilteredListCount(filterState.getFilteredListCount()).
                    setModelTypeList(filterState.getModelTypeList()).
                    setSearchQuery(filterState.getSearchQuery()).
                    setOrganisationalRefList(filterState.getOrganisationalRefList()).
                    build();
            // Carries no extras; on every radio change the host gets the 999/983 call before the
            // 325/RESULT_OK one.
            Intent returnIntent = new Intent();
            ((ToolListActivity) getActivity()).setActiveFilter(updatedFilters);
            ((ToolListActivity) getActivity()).onActivityResult(999, 983, returnIntent);
            ((ToolListActivity) getActivity()).onActivityResult(325, Activity.RESULT_OK, returnIntent);
        }
    }

    @Override
    public void showError(int dialogResponseTag, int apiFailureReason) {
    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {
        if (credentials != null && isAdded()) {
            DialogUtils.showDialog(getActivity(), credentials);
        }
    }

    /**
     * No data to fetch; filterState comes from the host in onCreateView.
     */
    @Override
    public void loadData() {
    }

    @Override
    public void dismissDialog() {
    }

    public void showProgress() {
    }

    /**
     * The event fires whenever selectedSortKey is set, including when it is only the loaded value,
     * and only while isAdded() holds.
     */
    @Override
    public void onStop() {
        super.onStop();

        // Tracking
        if (selectedSortKey != null && isAdded()) {
            ((BaseActivity) getActivity()).sendEventWithValue("tool_list", "change_sorting", toAnalyticsName(selectedSortKey));
        }
    }

    /**
     * Maps a sort key to its analytics label, e.g. PURCHASE_DATE_OLDEST gives
     * purchase_date_oldest; an unmatched key falls back to A-Z.
     */
    private String toAnalyticsName(String sortKey) {
        String gATag = "A-Z";
        switch (sortKey) {
            case "ALPHABETICALLY_A_TO_Z":
                gATag = "A-Z";
                break;
            case "ALPHABETICALLY_Z_TO_A":
                gATag = "Z-A";
                break;
            case "FLEET_EXPIRED_SOONEST":
                gATag = "fleet_expiry_soonest";
                break;
            case "FLEET_EXPIRED_LATEST":
                gATag = "fleet_expiry_latest";
                break;
            case "PURCHASE_DATE_NEWEST":
                gATag = "purchase_date_newest";
                break;
            case "PURCHASE_DATE_OLDEST":
                gATag = "purchase_date_oldest";
                break;
            case "TOTAL_REPAIR_HIGHEST":
                gATag = "total_repairs_highest";
                break;
            case "TOTAL_REPAIR_LOWEST":
                gATag = "total_repairs_lowest";
                break;
        }
        return gATag;
    }
}
