/*
 * Shows the tool list's current sort, ownership, model and organisational-reference selections as
 * labels and opens a child screen for each tapped panel. On view creation it reads the active
 * ToolListFilters from the host ToolListActivity, binds the views, writes the result count into
 * the toolbar subtitle and fills the labels. hasFleetTool, read from the arguments, decides
 * whether the organisational-reference panel is shown. Each panel replaces the shared container
 * with a child whose target is this fragment, under request code 325. onActivityResult with
 * RESULT_OK reloads the host's filter and redraws labels and subtitle, while Reset pushes a fresh
 * filter state to the host and Done calls the host's emptyExtras.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.base.ToolbarActivity;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.ToolListActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The landing fragment for the sort and filter of the tool list.
 */
public class SortFilterLandingFragment extends ToolbarActivity implements ViewContract {

    @BindView(R.id.filter_toolbar)
    Toolbar toolbar;

    @BindView(R.id.sort_selection_text)
    TextView sortSelectionText;

    @BindView(R.id.ownership_type_selection_text)
    TextView ownershipTypeSelectionText;

    @BindView(R.id.model_selection_text)
    TextView modelSelectionText;

    @BindView(R.id.model_selection_extra_text)
    TextView modelSelectionExtraText;

    /**
     * Set VISIBLE only when hasFleetTool is true and GONE otherwise, so its click handler can only
     * be reached on fleet accounts.
     */
    @BindView(R.id.organisation_ref_panel)
    RelativeLayout organisationalRefPanel;

    @BindView(R.id.organization_ref_selection_text)
    TextView organisationalRefSelectionText;

    @BindView(R.id.organization_ref_selection_extra_text)
    TextView organisationalRefSelectionExtraText;

    /**
     * Inflated in onCreateView and kept so setupViews can bind against it; setupViews therefore
     * cannot run before onCreateView.
     */
    private View rootView;

    /**
     * Found inside the toolbar by setupToolbar; updateResultsText writes to it, so it is usable
     * only after setupToolbar has run, which happens only when filterState was non-null at view
     * creation.
     */
    private TextView subtitleTextView;

    /**
     * The toolbar's Done button; it stays hidden when the label text is blank.
     */
    private TextView toolbarButton;

    /**
     * Filter state the labels show; it is replaced on reset and on a RESULT_OK result, and every
     * label setter reads it through applyFilterState.
     */
    private ToolListFilters filterState;

    /**
     * Defaults to false, so without arguments the organisational-reference panel is hidden.
     */
    private boolean hasFleetTool = false;

    // Reads the fleet flag from the fragment arguments.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       // getArguments() is checked first because an instance built without newInstance has no
       // bundle.
       if (getArguments() != null){
           hasFleetTool = getArguments().getBoolean("HAS_FLEET_TOOL");
       }
    }

    /**
     * Initiates an instance of the sort and filter fragment.
     */
    public static SortFilterLandingFragment newInstance(boolean hasFleetTool) {
        SortFilterLandingFragment fragment = new SortFilterLandingFragment();
        Bundle args = new Bundle();
        // The key must match the one onCreate reads; with any other key hasFleetTool would stay
        // false.
        args.putBoolean("HAS_FLEET_TOOL", hasFleetTool);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs only when isAdded() holds. The host is cast to ToolListActivity, so this fragment must be
     * hosted by that activity.
     */
    private void loadFilterState() {
        if (isAdded()) {
            // The host may hand back null, in which case setupViews skips the toolbar and the
            // labels.
            filterState = ((ToolListActivity) getActivity()).getActiveFilter();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.fragment_sort_filter_landing, container, false);
        // Binding also installs the click listeners, so when isAdded() is false every panel and the
        // reset button stay inert.
        if (isAdded()) {
            loadFilterState();
            setupViews();
        }
        return rootView;
    }

    /**
     * Setups the view.
     */
    public void setupViews() {
        // Binding must come first, since setupToolbar and every label setter use the bound fields.
        ButterKnife.bind(this, rootView);

        if (hasFleetTool){
            organisationalRefPanel.setVisibility(View.VISIBLE);
        } else {
            organisationalRefPanel.setVisibility(View.GONE);
        }
        if (filterState != null) {
            // Singular text for counts of 0 or 1, plural above 1; a count of 3 gives "3 " followed
            // by the results_text string.
            int filterResArg = filterState.getFilteredListCount() > 1 ? R.string.results_text : R.string.result_text;
            String resultString = filterState.getFilteredListCount() + " " + getString(filterResArg);
            // The only call site of setupToolbar, which is what assigns subtitleTextView and the
            // Done listener.
            setupToolbar(getString(R.string.filters_title), resultString, getString(R.string.done_button_text));

            applyFilterState(filterState);
        }
    }

    @Override
    public void showError(int dialogResponseTag, int apiFailureReason) {

    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {
        // A dialog is shown only when credentials are present and isAdded() holds.
        if (credentials != null && isAdded()) {
            DialogUtils.showDialog(getActivity(), credentials);
        }
    }

    /**
     * Applies title and subtitle through the base class, then looks up the subtitle view and the
     * button inside the toolbar; a toolbar without toolbar_button skips the button setup entirely.
     */
    private void setupToolbar(String title, String subtitle, String buttonText) {

        applyToolbarWithSubtitle(toolbar, false, title, subtitle);

        subtitleTextView = (TextView) toolbar.findViewById(R.id.toolbar_subtitle_text_view);


        toolbarButton = (TextView) toolbar.findViewById(R.id.toolbar_button);
        if (toolbarButton != null) {
            if (StringUtils.isNotBlank(buttonText)) {
                toolbarButton.setText(buttonText);
                toolbarButton.setVisibility(View.VISIBLE);
                // The listener is installed on every setup, replacing any earlier one.
                toolbarButton.setOnClickListener(v -> onDoneClick(v));
            } else {
                toolbarButton.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Ignores the tapped view and leaves closing or navigation to the host's emptyExtras; nothing
     * happens while detached.
     */
    private void onDoneClick(View v) {

        if (isAdded()) {
            ToolListActivity toolListActivity = (ToolListActivity) getActivity();
            toolListActivity.emptyExtras();
        }
    }

    /**
     * Recomputes the subtitle with the same rule as setupViews, e.g. a count of 1 gives "1 " plus
     * result_text; subtitleTextView must already be set.
     */
    private void updateResultsText() {
        int resTag = R.string.result_text;
        if (filterState.getFilteredListCount() > 1) {
            resTag = R.string.results_text;
        }

        String results = getString(resTag);

        String resultString = filterState.getFilteredListCount() + " " + results;

        subtitleTextView.setText(resultString);
    }

    /**
     * Handles the reset button tap.
     */
    @OnClick(R.id.button_reset)
    public void btnResetOnClick() {
        if (isAdded()) {
            // filterState must be non-null here; the old state supplies only the complete list
            // count and the search query, so every other selection comes from
            // ToolListFilters.create.
            ToolListFilters oldFilterState = filterState;
            filterState = ToolListFilters.create(oldFilterState.getCompleteListCount(), oldFilterState.getSearchQuery());
            // Labels are redrawn from the new state before the host is told, so the screen matches
            // what is pushed.
            applyFilterState(filterState);

            // Carries no extras; the host then receives the new filter and a direct
            // onActivityResult call with request code 999 and result code 983, followed by a reset
            // analytics event.
            Intent returnIntent = new Intent();
            ((ToolListActivity) getActivity()).setActiveFilter(filterState);
            ((ToolListActivity) getActivity()).onActivityResult(999, 983, returnIntent);
            ((BaseActivity) getActivity()).sendEvent("tool_list", "reset_filters");
        }
    }

    /**
     * Handles tapping on the sort panel.
     */
    @OnClick(R.id.sort_panel)
    public void sortPanelOnClick() {
        // Replaces the shared container with the sort screen and records a back-stack entry, so
        // Back returns to this screen.
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        SortFragment fragment = SortFragment.newInstance();
        // Request code 325 is shared by all four panels; onActivityResult ignores the code and
        // reacts only to RESULT_OK.
        fragment.setTargetFragment(this, 325);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        // The class name serves as both the back-stack name and the fragment tag.
        fragmentTransaction.replace(R.id.sort_filter_fragment_container, fragment, fragment.getClass().getName());
        fragmentTransaction.commit();
        ((BaseActivity) getActivity()).sendEvent("tool_list", "select_sort_filter");
    }

    /**
     * Handles tapping on the ownership filter panel.
     */
    @OnClick(R.id.ownership_type_panel)
    public void ownershipFilterPanelOnClick() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        // Same transaction steps as the sort panel; only the child screen and the analytics label
        // differ.
        SingleSelectionFilterFragment fragment = SingleSelectionFilterFragment.newInstance();
        fragment.setTargetFragment(this, 325);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.replace(R.id.sort_filter_fragment_container, fragment, fragment.getClass().getName());
        fragmentTransaction.commit();
        ((BaseActivity) getActivity()).sendEvent("tool_list", "select_ownership_type_filter");
    }

    /**
     * Handles tapping on the model filter panel.
     */
    @OnClick(R.id.model_panel)
    public void modelFilterPanelOnClick() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        // The string argument chooses which list the multi-selection screen edits; the
        // organisational-reference panel passes a different one.
        MultipleSelectionsFilterFragment fragment = MultipleSelectionsFilterFragment.newInstance("FILTER_BY_TOOL_TYPE");
        fragment.setTargetFragment(this, 325);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.replace(R.id.sort_filter_fragment_container, fragment, fragment.getClass().getName());
        fragmentTransaction.commit();
        ((BaseActivity) getActivity()).sendEvent("tool_list", "select_model_filter");
    }

    /**
     * Opens the multi-selection screen for organisational references; reachable only while the
     * panel is visible, that is when hasFleetTool is true.
     */
    @OnClick(R.id.organisation_ref_panel)
    public void organisationalRefFilterPanelOnClick() {
        FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();

        MultipleSelectionsFilterFragment fragment = MultipleSelectionsFilterFragment.newInstance("FILTER_BY_ORGANISATIONAL_REF");
        fragment.setTargetFragment(this, 325);
        fragmentTransaction.addToBackStack(fragment.getClass().getName());
        fragmentTransaction.replace(R.id.sort_filter_fragment_container, fragment, fragment.getClass().getName());
        fragmentTransaction.commit();
        ((BaseActivity) getActivity()).sendEvent("tool_list", "select_org_ref_filter");
    }


    /**
     * Reacts only to RESULT_OK while added, whatever the request code. The state is re-read from
     * the host when it is a ToolListActivity, otherwise the old filterState is redrawn; the
     * subtitle is updated before the labels and needs subtitleTextView from an earlier
     * setupToolbar.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && isAdded()){
            if (getActivity() instanceof ToolListActivity){
                filterState = ((ToolListActivity) getActivity()).getActiveFilter();
            }
            updateResultsText();
            applyFilterState(filterState);
        }
    }

    /**
     * The parameter shadows the field; reset passes its freshly built state and the other callers
     * pass the field itself.
     */
    private void applyFilterState(ToolListFilters filterState) {

        setSortLabel(filterState.getSortType());
        setOwnershipLabel(filterState.getOwnershipType());
        setModelLabel(filterState.getModelTypeList());
        setOrganisationalRefLabel(filterState.getOrganisationalRefList());
    }

    /**
     * Maps the sort key to its display string; an unknown key leaves the label empty, and a null
     * key makes the string switch throw NullPointerException.
     */
    private void setSortLabel(String selectedSortType) {
        String sortString = "";

        switch (selectedSortType) {
            case "ALPHABETICALLY_A_TO_Z":
                sortString = getString(R.string.sort_alphabetically_ascending);
                break;
            case "ALPHABETICALLY_Z_TO_A":
                sortString = getString(R.string.sort_alphabetically_descending);
                break;
            case "FLEET_EXPIRED_SOONEST":
                sortString = getString(R.string.fleet_expiry_date_soonest);
                break;
            case "FLEET_EXPIRED_LATEST":
                sortString = getString(R.string.fleet_expiry_date_latest);
                break;
            case "PURCHASE_DATE_NEWEST":
                sortString = getString(R.string.purchase_date_newest);
                break;
            case "PURCHASE_DATE_OLDEST":
                sortString = getString(R.string.purchase_date_oldest);
                break;
            case "TOTAL_REPAIR_HIGHEST":
                sortString = getString(R.string.total_repairs_highest);
                break;
            case "TOTAL_REPAIR_LOWEST":
                sortString = getString(R.string.total_repairs_lowest);
                break;
        }

        sortSelectionText.setText(sortString);
    }

    /**
     * Case-sensitive match on "Any", "Fleet" and "Purchased"; any other value clears the label,
     * and null throws from the switch.
     */
    private void setOwnershipLabel(String selectedType) {
        String ownershipString = "";

        switch (selectedType) {
            case "Any":
                ownershipString = getString(R.string.any_text);
                break;
            case "Fleet":
                ownershipString = getString(R.string.fleet_text);
                break;
            case "Purchased":
                ownershipString = getString(R.string.purchase_text);
                break;
        }

        ownershipTypeSelectionText.setText(ownershipString);
    }

    /**
     * Both views start INVISIBLE and every path ends with the main text visible. An empty list
     * shows none_title and exactly ["Any"] shows any_text; otherwise a sorted copy is used, so the
     * caller's list keeps its order.
     */
    private void setModelLabel(List<String> selectedModelTypes) {
        modelSelectionText.setVisibility(View.INVISIBLE);
        modelSelectionExtraText.setVisibility(View.INVISIBLE);

        if (selectedModelTypes.isEmpty()) {
            modelSelectionText.setText(getString(R.string.none_title));
        } else if (selectedModelTypes.size() == 1 && selectedModelTypes.get(0).equals("Any")) {
            modelSelectionText.setText(getString(R.string.any_text));
        } else {
            // Example: [Saw, Drill, Anchor, Breaker] sorts to Anchor, Breaker, Drill, Saw, giving
            // "Anchor, Breaker" with "(+2)" in the extra text.
            List<String> sortedArray = new ArrayList<>(selectedModelTypes);
            Collections.sort(sortedArray);

            StringBuilder stringList = new StringBuilder();
            // At most the first two sorted entries are joined, with a comma and space between
            // them.
            for (int i = 0; i < sortedArray.size() && i < 2; i++) {
                stringList.append((i > 0 ? ", " : "") + sortedArray.get(i));
            }

            modelSelectionText.setText(stringList.toString());
            modelSelectionText.setVisibility(View.VISIBLE);

            if (sortedArray.size() > 2) {
                // The count leaves out the two names already shown; String.format renders the
                // digits in the default locale.
                modelSelectionExtraText.setText(String.format("(+%d)", sortedArray.size() - 2));
                modelSelectionExtraText.setVisibility(View.VISIBLE);
            } else {
                modelSelectionExtraText.setVisibility(View.GONE);
            }
            // Returning here keeps the extra text's visibility as set above instead of letting the
            // lines below hide it.
            return;
        }
        // Reached only for the none and any cases, which never have an extra count.
        modelSelectionText.setVisibility(View.VISIBLE);
        modelSelectionExtraText.setVisibility(View.GONE);
    }

    /**
     * Same rules as setModelLabel, applied to the organisational-reference list despite the
     * parameter's name; a list of 2 entries shows both, comma-joined, and hides the extra text.
     */
    private void setOrganisationalRefLabel(List<String> selectedModelTypes) {
        organisationalRefSelectionText.setVisibility(View.INVISIBLE);
        organisationalRefSelectionExtraText.setVisibility(View.INVISIBLE);

        if (selectedModelTypes.isEmpty()) {
            organisationalRefSelectionText.setText(getString(R.string.none_title));
        } else if (selectedModelTypes.size() == 1 && selectedModelTypes.get(0).equals("Any")) {
            organisationalRefSelectionText.setText(getString(R.string.any_text));
        } else {
            List<String> sortedArray = new ArrayList<>(selectedModelTypes);
            Collections.sort(sortedArray);

            StringBuilder stringList = new StringBuilder();
            for (int i = 0; i < sortedArray.size() && i < 2; i++) {
                stringList.append((i > 0 ? ", " : "") + sortedArray.get(i));
            }

            organisationalRefSelectionText.setText(stringList.toString());
            organisationalRefSelectionText.setVisibility(View.VISIBLE);

            if (sortedArray.size() > 2) {
                organisationalRefSelectionExtraText.setText(String.format("(+%d)", sortedArray.size() - 2));
                organisationalRefSelectionExtraText.setVisibility(View.VISIBLE);
            } else {
                organisationalRefSelectionExtraText.setVisibility(View.GONE);
            }
            return;
        }
        organisationalRefSelectionText.setVisibility(View.VISIBLE);
        organisationalRefSelectionExtraText.setVisibility(View.GONE);
    }

    /**
     * Does nothing; the state is read from the host in onCreateView instead.
     */
    @Override
    public void loadData() {
    }

    /**
     * No dialog or progress view is held here, so this and showProgress do nothing.
     */
    @Override
    public void dismissDialog() {

    }

    public void showProgress() {
    }
}
