/*
 * Shows the signed-in user's tool list in a searchable, filterable RecyclerView, and picks which
 * panels are visible from a page state that the injected presenter sets. The presenter reports
 * back through the navigator callbacks; showToolList, showOwnerInfo and setPageState post their
 * work onto the UI thread. setPageState stores the state in the static listState, refreshes the
 * adapter, switches panels and records load timings. At state 2 it also installs the sort/filter
 * fragment and unlocks its drawer. onSessionPrepared decides whether to clear and reload the list,
 * based on the user id and a saved date in shared preferences, while search text both filters the
 * adapter and feeds a recent-suggestions provider.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.toollist;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.SearchRecentSuggestions;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.CommonUi;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.EndlessScrollListener;
import com.landalia.mobile.tool_id_new.common.ui.state.StateSource;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.module.common.ui.WebViewActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.SortFilterLandingFragment;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.ToolListFilterer;
import com.landalia.mobile.tool_id_new.module.landing.ui.filter.ToolListFilters;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListActivity;


import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.apache.commons.lang3.time.DateUtils;

public class ToolListActivity extends BaseActivity implements
        ToolListContract.ToolListNavigator {

    /**
     * Page state, shared by every instance because it is static. It starts at 99, which
     * onSessionPrepared treats like 3 and answers by clearing and reloading. refreshListState maps
     * 0 to the loading panel, 1 to the list plus the downloading-rest panel, 2 to the full list
     * with filters, 3 to an error panel and 4 to the empty-list panel.
     */
    static protected int listState = 99;

    private ToolListAdapter toolListAdapter;

    private SearchRecentSuggestions recentSuggestions;
    private FragmentManager fragmentManager;
    private SortFilterLandingFragment sortFilterFragment;
    /**
     * Full unfiltered list. It only grows through addTools and is emptied only in
     * onSessionPrepared before a reload; the adapter, sharing and getTools all receive this same
     * list.
     */
    private ArrayList<Tool> tools = new ArrayList<>();

    /**
     * Image URLs keyed by item number, accumulated across showOwnerInfo calls.
     */
    private Map<String, String> valuesByKey = new HashMap<>();
    /**
     * Assignment data keyed by item number and serial number joined with a hyphen.
     */
    private Map<String, TaskTool> statusByKey = new HashMap<>();
    private boolean firstPageTimingSent = false, completeListTimingSent = false;
    /**
     * Milliseconds from screenStartTime to the first page and to the complete list; -1 means not
     * measured yet, which onResume checks before re-sending a timing.
     */
    private long firstPageLoadMillis = -1;
    private long completeListLoadMillis = -1;
    private boolean fromViewIntent = false;
    private TextView serviceBadge;
    private int serviceBadgeCount = 0;
    /**
     * User id the current list was loaded for; the empty start value never equals a non-blank id,
     * so the first onSessionPrepared with a signed-in user always resets the state.
     */
    private String cachedListKey = "";
    /**
     * Set in loadSessionState; cases 0 and 2 of refreshListState subtract it from the current
     * time, so it must be set before any state change.
     */
    private Date screenStartTime;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tool_list_search)
    SearchView searchView;
    @BindView(R.id.sort_filter_nav_view)
    NavigationView sortFilterNavigationView;
    @BindView(R.id.errorLoadCompleteListPanel)
    LinearLayout errorLoadCompleteListPanel;
    @BindView(R.id.downloadingRestOfListPanel)
    RelativeLayout downloadingRestOfListPanel;
    @BindView(R.id.emptyToolListLayout)
    LinearLayout emptyToolListLayout;

    @BindView(R.id.toolListLayout)
    LinearLayout toolListLayout;

    @BindView(R.id.topSearchFilterPanel)
    LinearLayout topSearchFilterPanel;

    @BindView(R.id.loadingLayout)
    RelativeLayout loadingLayout;

    @BindView(R.id.errorDownloadFailedLayout)
    RelativeLayout errorDownloadFailedLayout;
    @BindView(R.id.tool_list)
    RecyclerView toolListRecyclerView;
    @BindView(R.id.progress)
    ProgressBar loadingIndicator;
    @BindView(R.id.filter_text)
    TextView filterTextView;

    @BindView(R.id.onlineToolPortalNotSignedInLayout)
    RelativeLayout notSignedInLayout;

    @Inject
    ToolListContract.ToolListView toolListPresenter;
    /**
     * When isEnabled is false the screen shows the not-signed-in panel instead of the list;
     * getState supplies the service badge count.
     */
    @Inject
    StateSource stateSource;

    private ToolListFilters activeFilter;
    /**
     * Counts the active filters in activeFilter for the filter button label.
     */
    private ToolListFilterer filterCounter = new ToolListFilterer();
    @Inject
    CommonUi fileShareHelper;

    /**
     * @param context app context
     */
    public static void launch(Context context) {
        // A null context is ignored rather than starting anything.
        if(context == null) return;
        context.startActivity(new Intent(context, ToolListActivity.class));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Search intents come from a submitted query: they set the query and record it as a recent
        // suggestion. View intents come from a picked suggestion and mark the screen for
        // isFromViewIntent.
        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
            if (!Intent.ACTION_VIEW.equals(intent.getAction())) {
                fromViewIntent = false;
                showCountry(query);
                recentSuggestions.saveRecentQuery(query, null);
            }
        } else if (Intent.ACTION_VIEW.equals(intent.getAction())) {
            showCountry(intent.getStringExtra(SearchManager.QUERY));
            fromViewIntent = true;
        } else {
            super.onNewIntent(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first: it injects dependencies and binds the views that the rest of onCreate
        // and every callback use.
        loadSessionState();
        recentSuggestions = new SearchRecentSuggestions(this, "com.landalia.mobile.myhiltitool.ToolListSearchSuggestionProvider", 1);

        fragmentManager = getSupportFragmentManager();
        // Removes fragments restored from a previous instance; the sort/filter fragment is added
        // afresh once the list reaches state 2.
        clearFragments();

        sendScreenName("Search Tools Screen");
    }

    @Override
    public void showToolList(final List<Tool> resultTools) {
        // Only appends; the adapter sees the new tools on the next postRefresh, which
        // showOwnerInfo or a state change triggers.
        runOnUiThread(() -> addTools(resultTools));
    }

    private void addTools(final List<Tool> resultTools) {
        if (resultTools != null) {
            this.tools.addAll(resultTools);
        }
    }


    @Override
    public void showOwnerInfo(final Map<String, String> values) {
        runOnUiThread(() -> applyValues(values));
    }

    private void applyValues(final Map<String, String> values) {
        // Earlier entries are kept, but images are set only on tools present now; a URL for item
        // 123 that arrives before tool 123 is added is applied only on a later showOwnerInfo call.
        valuesByKey.putAll(values);
        for (Tool tool : tools) {
            if (valuesByKey.containsKey(tool.getItemNumber())) {
                tool.setImageUrl(valuesByKey.get(tool.getItemNumber()));
            }
        }
        postRefresh();
    }

    private void postRefresh() {
        // Activity.runOnUiThread runs the action at once when already on the UI thread, so callers
        // on that thread have the adapter created before their next line.
        runOnUiThread(this::updateAdapter);
    }

    private void updateAdapter() {
        // The adapter is built and attached once; later calls swap in the tools and re-run the
        // current search text as the filter so visible rows still match the query.
        if (toolListRecyclerView.getAdapter() == null) {
            if (toolListAdapter == null) {
                toolListAdapter = new ToolListAdapter(this, tools, this);
            }
            setUpRecyclerView();
        }
        toolListAdapter.setTools(tools);
        toolListAdapter.getFilter().filter(searchView.getQuery().toString());
        toolListRecyclerView.getAdapter().notifyDataSetChanged();
    }

    private void setUpRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        toolListRecyclerView.setLayoutManager(layoutManager);

        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Shows the adapter's loading row only while the rest of the list is still
                // downloading, that is in state 1.
                if (toolListRecyclerView.getAdapter() != null) {
                    ((ToolListAdapter) toolListRecyclerView.getAdapter()).setLoading(listState == 1);
                }
            }
        };

        toolListRecyclerView.addOnScrollListener(scrollListener);
        toolListRecyclerView.setAdapter(toolListAdapter);
        toolListRecyclerView.setHasFixedSize(true);
        toolListRecyclerView.setNestedScrollingEnabled(false);
        toolListRecyclerView.setFocusable(false);
    }

    @Override
    public void setPageState(final int pageState) {
        runOnUiThread(() -> setListState(pageState));
    }

    private void setListState(final int pageState) {
        // invalidateOptionsMenu re-runs onCreateOptionsMenu so the share item follows the new
        // state.
        listState = pageState;
        refreshListState();
        invalidateOptionsMenu();
    }

    private void refreshListState() {
        // Runs first so the adapter exists before case 2 calls setLoading and refreshFilterState
        // on it.
        postRefresh();
        // The drawer is locked shut and closed on every refresh; only case 2 unlocks it, through
        // showSortFilterFragment.
        lockSortFilterDrawer();
        emptyExtras();
        if (stateSource.isEnabled()) {
            hideNotSignedIn();
        }
        switch (listState) {
            case 0:
                showPanels(false, false, true, false, false, false);
                sendTimedEvent("tool_list", "load_first_page_list", "",
                        (firstPageLoadMillis = (new Date().getTime() - screenStartTime.getTime())));
                firstPageTimingSent = true;
                break;
            case 1:
                showPanels(true, false, false, false, true, false);
                topSearchFilterPanel.setVisibility(View.GONE);
                break;
            case 2:
                showPanels(true, false, false, false, false, false);
                // The complete-list timing and list size are reported once per load;
                // onSessionPrepared clears the flag before a reload.
                if (!completeListTimingSent) {
                    sendTimedEvent("tool_list", "load_complete_list", "",
                            (completeListLoadMillis = (new Date().getTime() - screenStartTime.getTime())));
                    sendEventWithValue("tool_list", "List", String.valueOf(tools.size()));
                }
                // Default filter built from the current list size, kept across later state-2
                // refreshes.
                if (activeFilter == null) {
                    activeFilter = ToolListFilters.create(tools.size(), "");
                }
                updateFilterText();
                toolListAdapter.setLoading(false);
                toolListAdapter.refreshFilterState();
                showSortFilterFragment();
                completeListTimingSent = true;
                topSearchFilterPanel.setVisibility(View.VISIBLE);
                break;
            case 3:
                // With some tools loaded, the list stays visible with the error strip; with none,
                // the download-failed panel replaces it.
                if (tools != null && !tools.isEmpty()) {
                    showPanels(true, false, false, true, false, false);
                    topSearchFilterPanel.setVisibility(View.GONE);
                } else {
                    showPanels(false, false, false, false, false, true);
                }
                break;
            case 4:
                showPanels(false, true, false, false, false, false);
                break;
        }
    }

    private void showPanels(boolean tools, boolean emptyTools,
                            boolean loadingTools, boolean demoError,
                            boolean demoOnline, boolean onlinePortalFail) {
        // The flags are forwarded by name; setPanelVisibility takes demoOnline before demoError,
        // the opposite order to this method's parameters.
        runOnUiThread(() -> setPanelVisibility(tools, emptyTools, loadingTools, demoOnline, demoError, onlinePortalFail));
    }

    private void setPanelVisibility(boolean tools, boolean emptyTools,
                                    boolean loadingTools, boolean demoOnline,
                                    boolean demoError, boolean onlinePortalFail){
        toolListLayout.setVisibility(tools ? View.VISIBLE : View.GONE);
        emptyToolListLayout.setVisibility(emptyTools ? View.VISIBLE : View.GONE);
        loadingLayout.setVisibility(loadingTools ? View.VISIBLE : View.GONE);
        downloadingRestOfListPanel.setVisibility(demoOnline ? View.VISIBLE : View.GONE);
        errorLoadCompleteListPanel.setVisibility(demoError ? View.VISIBLE : View.GONE);
        errorDownloadFailedLayout.setVisibility(onlinePortalFail ? View.VISIBLE : View.GONE);
    }

    /**
     * Injects dependencies and sets up the layout, the search view and the sort/filter drawer.
     */
    public void loadSessionState() {
        // Injection must precede any use of the presenter, stateSource or fileShareHelper, and
        // binding must precede every view access below.
        buildComponentWithApp().screenModule(new ScreenModule(this)).build().inject(this);

        setContentView(R.layout.activity_tool_list);
        ButterKnife.bind(this);

        applyToolbarWithSubtitle(toolbar, true, getString(R.string.action_dashboard), "");
        screenStartTime = new Date();
        searchView.findViewById(R.id.search_plate).setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));

        EditText searchViewText = searchView.findViewById(R.id.search_src_text);
        searchViewText.setHintTextColor(ContextCompat.getColor(this, R.color.steel_20));
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        if(searchManager != null){
            searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }

        // Reads suggestions for whatever the query text is now.
        setSuggestions(querySuggestions());
        setUpSearch(searchView);
        updateDrawerWidth();

        // The drawer stays locked closed until the full list arrives.
        lockSortFilterDrawer();
        mDrawerLayout.addDrawerListener(new ToolList_DrawerListener());
    }

    /**
     * Opens dialog with provided parameters.
     *
     * @param toolError - data for dialog
     */
    @Override
    public void showErrorDialog(ToolCredentials toolError) {
        // Hides the keyboard and the adapter's loading row first, so the dialog is not shown over
        // a pending load indicator.
        hideKeyBoard(searchView);
        if (toolListAdapter != null) {
            toolListAdapter.setLoading(false);
        }
        searchView.clearFocus();
        if (toolError != null) {
            DialogUtils.showDialog(this, toolError);
        }
    }

    @Override
    public void showError(int functionCode, int errorCode) {
        // Error code 8 only records state 3 and reports to sessionTracker, without redrawing
        // panels; the next onSessionPrepared then reloads because it treats 3 like 99. Other codes
        // show the loading panel and hand the code to redirectToLogin.
        if (errorCode == 8) {
            listState = 3;
            sessionTracker.onEvent(errorCode);
        } else {
            showPanels(false, false, true, false, false, false);
            redirectToLogin(errorCode);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        hideKeyboard();
        // Signed in: refresh the badge and menu, redraw panels for the stored state, then let
        // onSessionPrepared decide whether to reload.
        if (stateSource.isEnabled()) {
            serviceBadgeCount = stateSource.getState();
            invalidateOptionsMenu();
            refreshListState();
            onSessionPrepared();
        } else {
            showNotSignedIn();
        }
        // Timings measured but not yet reported, for example while the screen was paused, are sent
        // here.
        if (!firstPageTimingSent && firstPageLoadMillis != -1) {
            sendTimedEvent("tool_list", "load_complete_list", "",
                    firstPageLoadMillis);
            firstPageTimingSent = true;
        }
        if (!completeListTimingSent && completeListLoadMillis != -1) {
            sendTimedEvent("tool_list", "load_complete_list", "",
                    completeListLoadMillis);
            sendEventWithValue("tool_list", "List", String.valueOf(tools.size()));
            completeListTimingSent = true;
        }
    }

    private Cursor querySuggestions() {
        // Asks the suggestions provider for entries matching the current query text, passed as the
        // single selection argument.
        return getApplicationContext().getContentResolver()
                .query(Uri.parse("content://com.landalia.mobile.myhiltitool.ToolListSearchSuggestionProvider/search_suggest_query"), null, null, new String[]{searchView.getQuery().toString()}, null);
    }

    @Override
    public void onLoginSuccess() {
        toolListPresenter.loadToolList();
    }

    @Override
    protected void onSessionPrepare() {
        super.onSessionPrepare();
        // Forces the next onSessionPrepared to clear and reload the list.
        listState = 99;
    }

    @Override
    public void onLoginFailure() {
        setPageState(3);
    }

    @Override
    protected void onSessionPrepared() {
        // Reset the load state when the user changed, or when the cached list is stale and nothing is loading
        if (!cachedListKey.equals(toolListPresenter.getCurrentUserId()) || (!isListCached() && listState != 0 && listState != 1 && listState != 2)) {
            // A blank id is not stored; with a null id the mismatch, and so the reset, happens on
            // every call.
            if (StringUtils.isNotBlank(toolListPresenter.getCurrentUserId())) {
                cachedListKey = toolListPresenter.getCurrentUserId();
            }
            firstPageTimingSent = false;
            completeListTimingSent = false;
            firstPageLoadMillis = -1;
            completeListLoadMillis = -1;
            listState = 99;
        }
        // Example: on the first signed-in resume cachedListKey is empty, so the state becomes 99,
        // both maps and the list are cleared, the loading panel shows and the presenter is asked
        // for the list.
        if (listState == 99 || listState == 3) {
            tools.clear();
            valuesByKey.clear();
            setPageState(0);
            toolListPresenter.loadToolList();
        }
    }

    private void setUpSearch(final SearchView searchView) {
        if(searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false lets SearchView continue its default submit handling after
                    // flagging the search for tracking.
                    toolListAdapter.setTrackSearch(true);
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String search) {
                    // Each keystroke re-queries suggestions and filters the adapter; the null
                    // check covers typing before the first refresh creates the adapter.
                    setSuggestions(querySuggestions());
                    if (toolListAdapter != null && toolListAdapter.getFilter() != null) {
                        toolListAdapter.getFilter().filter(search);
                    }
                    return true;
                }
            });

            View searchCloseButton = searchView.findViewById(R.id.search_close_btn);
            // Replaces the default close action; setting an empty query fires onQueryTextChange
            // with an empty string, which removes the search filter.
            searchCloseButton.setOnClickListener(view -> onSearchCloseClicked(searchView, view));
        }
    }

    private void onSearchCloseClicked(SearchView searchView, View v) {
        hideKeyBoard(searchView);
        searchView.setQuery("", false);
        searchView.clearFocus();
    }

    @Override
    @OnClick(R.id.btn_navigate_filter)
    public void navigateToFilterActivity() {
        sendEvent("tool_list", "click_filter_button");
        openSortFilterDrawer();
    }

    @Override
    public void showAssignedTools(Map<String, TaskTool> assignedValues) {
        // Runs on the caller's thread and does not refresh the adapter, so new priorities show on
        // the next postRefresh. Item 123 with serial A9 gives the key 123-A9.
        statusByKey.putAll(assignedValues);
        for (Tool tool : tools) {
            String toolKey = tool.getItemNumber() + "-" + tool.getSerialNumber();
            if (assignedValues.containsKey(toolKey)) {
                tool.setPriority(assignedValues.get(toolKey).getDueDuration());
            }
        }
    }

    @Override
    public void shareFile(File file, String fileName) {
        // Hides the indicator that onActivityResult showed when the share request started.
        loadingIndicator.setVisibility(View.GONE);
        if (file != null) {
            try {
                fileShareHelper.shareFile(this, file, fileName, "csv");
            } catch (Exception pe) {
                timber.log.Timber.e(pe);
                showErrorDialog(new ToolCredentials(getString(R.string.share_failed_title), getString(R.string.share_failed_msg)));
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 325) {
            sortFilterFragment.onActivityResult(requestCode, resultCode, data);
        } else if (requestCode == 999) {
            toolListAdapter.refreshFilterState();
            postRefresh();
            updateFilterText();
        } else if (requestCode == 213 && resultCode == RESULT_OK) {
            loadingIndicator.setVisibility(View.VISIBLE);
            if (data.getStringExtra("SHARE_OPTION").equals("csv")) {
                sendEventWithValue("tool_list", "share_list_spreadsheet", String.valueOf(tools.size()));
                toolListPresenter.shareToolList(tools);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    public ToolListFilters getActiveFilter() {
        return activeFilter;
    }

    private boolean hasFleetTools() {
        for (Tool t : tools) {
            // Case-insensitive match; the result is passed to
            // SortFilterLandingFragment.newInstance.
            if (t.getToolType().equalsIgnoreCase("Fleet")) return true;
        }
        return false;
    }

    public void setActiveFilter(ToolListFilters newFilter) {
        this.activeFilter = newFilter;
    }

    private void updateFilterText() {
        int activeFilterCount = filterCounter.countActiveFilters(activeFilter);
        // Two active filters, for example, make the label read the filter text followed by (2).
        if (activeFilterCount == 0) {
            filterTextView.setText(getString(R.string.filter_text));
        } else {
            filterTextView.setText(String.format(Locale.getDefault(), "%s (%d)", getString(R.string.filter_text), activeFilterCount));
        }
    }

    public void showCountry(String uriString) {
        // Submits only when the text differs ignoring case, so an equal query is not submitted
        // again.
        if (!uriString.equalsIgnoreCase(searchView.getQuery().toString())) {
            searchView.setQuery(uriString, true);
        }
    }

    private void setSuggestions(Cursor cursor) {
        cursor.moveToFirst();

        String[] columns = {SearchManager.SUGGEST_COLUMN_TEXT_1};
        int[] layoutIds = {R.id.suggestion_text};

        SimpleCursorAdapter suggestionAdapter = new SimpleCursorAdapter(this, R.layout.adapter_search_suggestions, cursor, columns, layoutIds, -1000);

        if (searchView.getSuggestionsAdapter() != null) {
            // changeCursor(null) closes the old adapter's cursor before the new adapter replaces
            // it, so a query per keystroke does not leave cursors open.
            searchView.getSuggestionsAdapter().changeCursor(null);
        }

        searchView.setSuggestionsAdapter(suggestionAdapter);
    }

    @OnClick(R.id.onlineToolAccessButton)
    public void onClickVisitOnline() {
        String currentUserName = toolListPresenter.getCurrentUserName();
        // Passes the user name when known, otherwise a fixed portal address, as the second
        // WebViewActivity argument.
        if (StringUtils.isNotBlank(currentUserName)) {
            WebViewActivity.start(this, getString(R.string.landalia_online), currentUserName);
        } else {
            WebViewActivity.start(this, getString(R.string.landalia_online), "https://www.tools-portal.example/");
        }
    }

    // The cached list counts as current when its saved date is missing or is today
    private boolean isListCached() {
        if (getContext() == null) return false;
        SharedPreferences savedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
        // Stored per user id; the value must split on semicolons, with optional spaces, into
        // exactly three fields, the third a timestamp in the pattern below.
        String savedState = savedPreferences.getString("tool_list_" + toolListPresenter.getCurrentUserId(), "");
        // A missing entry, a wrong field count or a blank third field counts as not cached.
        if (!StringUtils.isNotBlank(savedState)) return false;
        String[] savedDetails = savedState.split("\\s*;\\s*");
        if(savedDetails.length != 3 || !StringUtils.isNotBlank(savedDetails[2])) return false;
        Date savedDate = DateUtils2.parseDatePattern(savedDetails[2], "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        return savedDate == null || DateUtils.isSameDay(savedDate, new Date());
    }

    @Override
    public void onBackPressed() {
        // Back closes the sort/filter drawer first and leaves the screen only when it is shut.
        if (mDrawerLayout.isDrawerOpen(sortFilterNavigationView)) {
            mDrawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (stateSource.isEnabled()) {
            getMenuInflater().inflate(R.menu.tool_list_menu, menu);
            MenuItem serviceMenuItem = menu.findItem(R.id.action_service);
            View rootView = serviceMenuItem.getActionView();
            serviceBadge = rootView.findViewById(R.id.service_badge);
            if (serviceBadge != null) {
                updateServiceBadge();
            }
            MenuItem shareMenuItem = menu.findItem(R.id.action_share);
            // Share is offered only once the full list is in; setListState invalidates the menu on
            // each change.
            if (listState == 2) {
                shareMenuItem.setVisible(true);
            }
            // Clicks on the custom action view do not reach onOptionsItemSelected by themselves,
            // so the badge forwards them.
            rootView.setOnClickListener(view -> onBadgeClicked(serviceMenuItem, view));
        }
        return true;
    }

    private void onBadgeClicked(MenuItem item, View view) {
        onOptionsItemSelected(item);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        hideKeyboard();
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_service:
                openServiceRequests();
                return true;
            case R.id.action_share:
                openShareOptions();
                return true;
            default: return super.onOptionsItemSelected(item);
        }
    }

    private void openShareOptions() {
        sendEvent("tool_list", "click_share_option");
        Intent serviceRequestIntent = new Intent(this, ShareToolListActivity.class);
        // The result comes back to onActivityResult under request code 213.
        startActivityForResult(serviceRequestIntent, 213);
    }

    private void updateServiceBadge() {
        // A count of 0 hides the badge; other counts are capped at 99, so 150 shows as 99.
        if (serviceBadgeCount == 0) {
            if (serviceBadge.getVisibility() != View.GONE) {
                serviceBadge.setVisibility(View.GONE);
            }
        } else {
            serviceBadge.setText(String.valueOf(Math.min(serviceBadgeCount, 99)));
            if (serviceBadge.getVisibility() != View.VISIBLE) {
                serviceBadge.setVisibility(View.VISIBLE);
            }
        }
    }

    private void openServiceRequests() {
        Intent serviceRequestIntent = new Intent(this, ServiceRequestListActivity.class);
        startActivity(serviceRequestIntent);
    }

    private void updateDrawerWidth() {
        // Set the navigation view width to the larger of 3/4 of the screen width and the screen width minus 74dp
        final float scale = getContext().getResources().getDisplayMetrics().density;
        // The +0.5 rounds the dp conversion. Example at density 2.0 on a 1080 px wide screen: 74dp
        // is 148 px, and the preferred width of 932 beats three quarters (810), so the drawer
        // becomes 932 px wide.
        int widthPixels = (int) (74 * scale + 0.5f);
        int preferredWidth = getResources().getDisplayMetrics().widthPixels - widthPixels;
        int minimumWidth = getResources().getDisplayMetrics().widthPixels * 3 / 4;
        int targetWidth = preferredWidth < minimumWidth ? minimumWidth : preferredWidth;
        DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) sortFilterNavigationView.getLayoutParams();
        params.width = targetWidth;
        sortFilterNavigationView.setLayoutParams(params);
    }

    private void clearFragments() {
        List<Fragment> fragments = fragmentManager.getFragments();
        // Pops the whole back stack, then removes every remaining fragment, each in its own
        // transaction.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        if (CollectionUtils.isNotEmpty(fragments)) {
            for (final Fragment fragment : fragments) {
                if (fragment != null) {
                    fragmentManager.beginTransaction().remove(fragment).commit();
                }
            }
        }
    }

    public void emptyExtras() {
        // Only closes the sort/filter drawer; refreshListState calls it on every state change.
        mDrawerLayout.closeDrawer(sortFilterNavigationView);
    }

    private void openSortFilterDrawer() {
        mDrawerLayout.openDrawer(sortFilterNavigationView);
    }

    private void lockSortFilterDrawer() {
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, sortFilterNavigationView);
    }

    private void showSortFilterFragment() {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Each state-2 refresh replaces the old fragment with a new one built from the current
        // fleet check. A commit after the state is saved throws; that case is logged and the
        // drawer is still unlocked.
        sortFilterFragment = SortFilterLandingFragment.newInstance(hasFleetTools());
        try {
            transaction.replace(R.id.sort_filter_fragment_container, sortFilterFragment)
                    .commit();
        } catch (Exception e) {
            timber.log.Timber.w(e);
        }
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, sortFilterNavigationView);
    }

    public List<Tool> getTools() {
        return tools;
    }

    public boolean isFromViewIntent() {
        return fromViewIntent;
    }

    @OnClick(R.id.onlineToolSignInButton)
    public void onSignInButtonClicked(){
        // Login needs a network connection; without one an error dialog appears instead.
        if (DeviceUtils.isNetworkConnected(getContext())){
            LoginActivity.launch(this, 850);
        } else {
            showErrorDialog(new ToolCredentials(getString(R.string.connection_error_title), getString(R.string.connection_error_message)));
        }
    }

    private void showNotSignedIn(){
        // Hides the loading, failure and empty panels so the sign-in panel is the one shown; the
        // list layout is left as it was.
        loadingLayout.setVisibility(View.GONE);
        notSignedInLayout.setVisibility(View.VISIBLE);
        errorDownloadFailedLayout.setVisibility(View.GONE);
        emptyToolListLayout.setVisibility(View.GONE);
    }

    private void hideNotSignedIn(){
        notSignedInLayout.setVisibility(View.GONE);
    }

    @Override
    public void dismissDialog() {}

    @Override
    public Context getContext() {
        return this;
    }

    private class ToolList_DrawerListener extends DrawerLayout.SimpleDrawerListener {
        @Override
        public void onDrawerOpened(View drawerView) {
            super.onDrawerOpened(drawerView);
            if (drawerView.getId() == R.id.sort_filter_nav_view) {
                // Runs the pending replace from showSortFilterFragment so the fragment's views
                // exist while the drawer is open.
                fragmentManager.executePendingTransactions();
            }
        }
    }
}
