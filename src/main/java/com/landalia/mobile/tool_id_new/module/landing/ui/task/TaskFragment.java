/*
 * Runs the task tab hosted by LandingActivity. Tools from a ToolGroups result appear in four
 * sections; otherwise a loading, error, empty or skip-login layout shows. It also sets an item
 * count in the host toolbar and offers NFC scan and sign-in buttons. onCreateView injects the
 * presenter through the host's component, and onViewCreated binds the views. Each onResume checks
 * presenter.isAvailable: if true it reads the NFC state and calls presenter.onDataLoaded,
 * otherwise it shows skip-login. The presenter answers through TaskView methods such as showTasks
 * and showError. View updates are guarded by isAdded and go through runOnUiThread, and nfcState
 * carries the last NFC check to the scan click handler.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.base.BaseFragment;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.domain.reminder.model.TaskTool;
import com.landalia.mobile.tool_id_new.common.error.ErrorDialogData;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.module.businesscard.ui.BusinessCardActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.landing.ui.scan.NFCScanInstructionActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;

import java.util.List;

import javax.inject.Inject;

public class TaskFragment extends BaseFragment implements TaskContract.TaskView {

    /**
     * These are the possible values of nfcState. Only NFC_UNAVAILABLE hides the scan button; see
     * setNfcState.
     */
    private static final int NFC_UNAVAILABLE = 0;
    private static final int NFC_ENABLED = 1;
    private static final int NFC_DISABLED = 2;

    @Inject
    TaskContract.TaskPresenter presenter;

    @BindView(R.id.layout_task_list)
    RelativeLayout taskListLayout;

    @BindView(R.id.layout_overdue)
    LinearLayout overdueLayout;

    @BindView(R.id.overdue_recyclerview)
    RecyclerView overdueRecyclerView;

    @BindView(R.id.layout_due_next_7_days)
    LinearLayout due7daysLayout;

    @BindView(R.id.due_7_days_recyclerview)
    RecyclerView due7daysRecyclerView;

    @BindView(R.id.layout_due_next_14_days)
    LinearLayout due14daysLayout;

    @BindView(R.id.due_14_days_recyclerview)
    RecyclerView due14daysRecyclerView;

    @BindView(R.id.layout_due_next_28_days)
    LinearLayout due28daysLayout;

    @BindView(R.id.due_28_days_recyclerview)
    RecyclerView due28daysRecyclerView;

    @BindView(R.id.layout_loading)
    LinearLayout loadingLayout;

    @BindView(R.id.progress_message)
    TextView progressMessageTextView;

    @BindView(R.id.error_layout)
    LinearLayout errorLayout;

    @BindView(R.id.empty_task_list_layout)
    LinearLayout emptyTaskListLayout;

    @BindView(R.id.search_view)
    SearchView searchView;

    @BindView(R.id.title_next_7_days)
    TextView next7daysTitle;

    @BindView(R.id.title_next_14_days)
    TextView next14daysTitle;

    @BindView(R.id.title_next_28_days)
    TextView next28daysTitle;

    @BindView(R.id.layout_nfc_scan_button)
    LinearLayout nfcScanButtonLayout;

    @BindView(R.id.skip_login_layout)
    LinearLayout skipLoginLayout;

    private View rootView;
    /**
     * Starts as NFC_ENABLED and changes only in setNfcState. checkNfcState runs only while the
     * presenter is available, so otherwise the last value stays.
     */
    private int nfcState = NFC_ENABLED;

    public static TaskFragment newInstance() {
        return new TaskFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_task, container, false);
        // Injection needs an attached host, which is cast to LandingActivity. The presenter stays
        // null when getActivity() returns null.
        if (getActivity() != null) {
            ((LandingActivity)getActivity()).buildComponentWithApp()
                    .screenModule(new ScreenModule(this))
                    .build()
                    .inject(this);
            ((LandingActivity)getActivity()).sendScreenName("Tasks Screen");
        }
        return rootView;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running both on every resume re-reads the NFC state, for example after returning from
        // the NFC settings screen, and reloads the tasks. refresh does nothing when the presenter
        // is unavailable, so the skip-login layout set by refreshTaskState stays.
        refreshTaskState();
        refresh();
    }

    @Override
    public void showTasks(ToolGroups toolGroups) {
        // Sections are filled in a fixed order: getSingleTools into the overdue section with
        // taskType 0, getDoubleTools into the 7-day section with 1, getTripleTools into 14 days
        // with 2 and getQuadTools into 28 days with 3. A null toolGroups, or four empty groups,
        // gives a count of 0 and the empty layout.
        if (hasAnyTasks(toolGroups)) {
            showTaskSection(overdueLayout, overdueRecyclerView, toolGroups.getSingleTools(), 0);
            showTaskSection(due7daysLayout, due7daysRecyclerView, toolGroups.getDoubleTools(), 1);
            showTaskSection(due14daysLayout, due14daysRecyclerView, toolGroups.getTripleTools(), 2);
            showTaskSection(due28daysLayout, due28daysRecyclerView, toolGroups.getQuadTools(), 3);
            showTaskList();
            updateTaskCount(toolGroups.size());
        } else {
            updateTaskCount(0);
            showEmptyState();
        }
        trackTasksLoaded(toolGroups);
    }

    private void trackTasksLoaded(ToolGroups toolGroups) {
        if (getActivity() != null &&
                getActivity() instanceof BaseActivity &&
                toolGroups != null) {
            // A size of 0 sends the value "0"; any other size sends the summarize() string.
            // Nothing is sent when toolGroups is null or the host is not a BaseActivity.
            if (toolGroups.size() == 0) {
                trackEmptyTaskList();
            } else if (isAdded()) {
                ((BaseActivity)getActivity()).sendEventWithValue("task_list",
                        "load_tasks_list", toolGroups.summarize());
            }
        }
    }

    private void trackEmptyTaskList() {
        if (isAdded()) {
            ((BaseActivity)getActivity()).sendEventWithValue("task_list",
                    "load_tasks_list", "0");
        }
    }

    private void refreshTaskState() {
        // When the presenter is not available, the NFC state is not re-read and the skip-login
        // layout replaces whatever was showing.
        if (presenter.isAvailable()) {
            checkNfcState();
        } else {
            showSkipLogin();
        }
    }

    @Override
    public void openTool(String userId, String regNumber) {
        BusinessCardActivity.startBusinessCard(getContext(), userId, regNumber, "Task List");
    }

    private void setDueTitles() {
        // R.string.next_days is used as a format pattern whose one argument is the day count: "7",
        // "14" and "28".
        next7daysTitle.setText(String.format(getString(R.string.next_days), "7"));
        next14daysTitle.setText(String.format(getString(R.string.next_days), "14"));
        next28daysTitle.setText(String.format(getString(R.string.next_days), "28"));
    }

    private boolean hasAnyTasks(ToolGroups toolGroups) {
        // True only for a non-null toolGroups with at least one non-empty group. toolGroups.size()
        // is not consulted here.
        return toolGroups != null &&
                (CollectionUtils.isNotEmpty(toolGroups.getSingleTools()) ||
                CollectionUtils.isNotEmpty(toolGroups.getDoubleTools()) ||
                CollectionUtils.isNotEmpty(toolGroups.getTripleTools()) ||
                CollectionUtils.isNotEmpty(toolGroups.getQuadTools()));
    }

    private void showTaskSection(LinearLayout layout, RecyclerView recyclerView, List<TaskTool> tools, int taskType) {
        // An empty group hides its section. A new adapter replaces the old one on every call for a
        // non-empty group.
        if (CollectionUtils.isNotEmpty(tools) && isAdded()){
            // runOnUiThread runs the block at once on the main thread and otherwise posts it, so
            // callbacks from any thread can touch views. The isAdded check happens before posting,
            // not when the block runs.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    layout.setVisibility(View.VISIBLE);

                    TaskListAdapter adapter = new TaskListAdapter(getContext(), tools, TaskFragment.this, taskType);
                    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext());
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setAdapter(adapter);
                    recyclerView.setHasFixedSize(true);
                    // Turning off nested scrolling and focus keeps the list from taking part in
                    // nested scrolling with its parents and from taking focus.
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setFocusable(false);
                }
            });
        } else if (isAdded()) {
            getActivity().runOnUiThread(() -> layout.setVisibility(View.GONE));
        }
    }

    private void showTaskList() {
        if (isAdded()) {
            getActivity().runOnUiThread(this::showTaskListLayout);
        }
    }

    /**
     * Each of the five *Layout methods makes exactly one of loading, task list, error, empty and
     * skip-login visible and hides the other four, so these states never overlap.
     */
    private void showTaskListLayout() {
        loadingLayout.setVisibility(View.GONE);
        taskListLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        emptyTaskListLayout.setVisibility(View.GONE);
        skipLoginLayout.setVisibility(View.GONE);
    }

    private void showSkipLogin() {
        if (isAdded()) {
            getActivity().runOnUiThread(this::showSkipLoginLayout);
        }
    }

    private void showSkipLoginLayout() {
        loadingLayout.setVisibility(View.GONE);
        taskListLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyTaskListLayout.setVisibility(View.GONE);
        skipLoginLayout.setVisibility(View.VISIBLE);
    }

    private void showLoading() {
        if (isAdded()) {
            getActivity().runOnUiThread(this::showLoadingLayout);
        }
    }

    private void showLoadingLayout() {
        loadingLayout.setVisibility(View.VISIBLE);
        taskListLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        emptyTaskListLayout.setVisibility(View.GONE);
        skipLoginLayout.setVisibility(View.GONE);
    }

    private void showError() {
        if (isAdded()) {
            getActivity().runOnUiThread(this::showErrorLayout);
        }
    }

    private void showErrorLayout() {
        loadingLayout.setVisibility(View.GONE);
        taskListLayout.setVisibility(View.GONE);
        emptyTaskListLayout.setVisibility(View.GONE);
        skipLoginLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void showEmptyState() {
        if (isAdded()) {
            getActivity().runOnUiThread(this::showEmptyLayout);
        }
    }

    private void showEmptyLayout() {
        loadingLayout.setVisibility(View.GONE);
        taskListLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        skipLoginLayout.setVisibility(View.GONE);
        emptyTaskListLayout.setVisibility(View.VISIBLE);
    }

    public void initViews() {
        // Binding uses the rootView set in onCreateView. The layout must contain every bound id,
        // or bind throws.
        ButterKnife.bind(this, rootView);
        if (isAdded()) {
            if (getActivity() == null) {
                return;
            }
            LandingActivity activity = (LandingActivity) getActivity();
            if (activity != null) {
                updateTaskCount(0);
                setDueTitles();
                // search_plate and search_src_text are internal ids of the AppCompat SearchView.
                // The first gets a transparent background, and the search text field gets the
                // steel_20 hint colour.
                searchView.findViewById(R.id.search_plate).
                        setBackgroundColor(ContextCompat.getColor(activity,
                                android.R.color.transparent));

                EditText searchEditText = searchView.
                        findViewById(R.id.search_src_text);
                searchEditText.setHintTextColor(ContextCompat.getColor(activity,
                        R.color.steel_20));
            }
        }
    }

    private void updateTaskCount(int taskCount) {
        // The title changes only while the fragment is added, resumed and hosted by
        // LandingActivity. Calls at other times are dropped, not queued.
        if (isAdded() && isResumed()) {
            if (getActivity() != null && getActivity() instanceof LandingActivity) {
                // Counts above 1 use items_title, while 0 and 1 use item_title: 3 gives "3 " plus
                // items_title, and 0 gives "0 " plus item_title.
                String toolsCount = taskCount + " " + getString(taskCount > 1 ? R.string.items_title : R.string.item_title);
                getActivity().runOnUiThread(() -> setToolbarTitle(toolsCount));
            }
        }
    }

    private void setToolbarTitle(String title) {
        ((LandingActivity)getActivity()).applyToolbar(getString(R.string.action_tasks), title);
        getActivity().invalidateOptionsMenu();
    }

    @Override
    public void showErrorDialog(ToolCredentials errorDialogData) {
        // The keyboard is hidden and search focus cleared before any dialog. A null
        // errorDialogData stops after that and shows nothing.
        if (getActivity() != null) {
            ((BaseActivity) getActivity()).hideKeyBoard(searchView);
        }
        searchView.clearFocus();

        if (errorDialogData != null) {
            DialogUtils.showDialog(getContext(), errorDialogData);
        }
    }

    // 91 is passed on to the landing screen, 8 replaces a pending loading state with the error layout,
    // any other code shows the empty list.
    @Override
    public void showError(int errorTitleId, int errorMessageId) {
        switch (errorMessageId) {
            // The loading layout shows before the code is handed to the host's onLoginResult.
            case 91:
                showLoading();
                if (isAdded() && getActivity() != null &&
                        getActivity() instanceof LandingActivity) {
                    ((LandingActivity) getActivity()).onLoginResult(errorMessageId);
                }
                break;
            case 8:
                // Only a pending load turns into the error layout; a list or empty layout already
                // on screen stays.
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    showError();
                }
                break;
            default:
                showEmptyState();
                trackEmptyTaskList();
                break;
        }

    }

    @Override
    public void setupViews() {
        presenter.onDataLoaded();
    }

    @Override
    public void loadData() {
        showError();
    }

    /**
     * Check Nfc state
     * on resume
     *
     */
    private void checkNfcState() {
        if (isAdded() && getActivity() != null) {
            // getDefaultAdapter returns null on devices without NFC hardware, which maps to
            // NFC_UNAVAILABLE. An adapter that exists but is switched off maps to NFC_DISABLED.
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity().getApplicationContext());
            if (nfcAdapter == null) {
                setNfcState(NFC_UNAVAILABLE);
            } else if (nfcAdapter.isEnabled()) {
                setNfcState(NFC_ENABLED);
            } else {
                setNfcState(NFC_DISABLED);
            }
        }
    }

    public void setNfcState(int state) {
        nfcState = state;
        // A disabled adapter keeps the button visible, so a tap can offer to turn NFC on.
        nfcScanButtonLayout.setVisibility(state == NFC_UNAVAILABLE ? View.GONE : View.VISIBLE);
    }

    /** User interactions
     *
     */

    @OnClick(R.id.button_nfc_scan_item)
    public void onNfcScanItemClicked() {
        // NFC_DISABLED opens the turn-on dialog. NFC_ENABLED logs an event and starts the scan
        // instruction screen when the host is a BaseActivity. NFC_UNAVAILABLE does nothing,
        // because its button is already hidden.
        if (nfcState == NFC_DISABLED) {
            showNfcDialog();
        } else if (nfcState == NFC_ENABLED && getActivity() != null && getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).sendEvent("identification", "initiate_nfc_instruction");
            NFCScanInstructionActivity.start(getActivity());
        }
    }

    @OnClick(R.id.button_sign_in)
    public void onSignInButtonClicked() {
        // Login starts with request code 850 only when there is a network connection and the host
        // is a BaseActivity. Any failed condition shows the connection error dialog through
        // showErrorDialog, which also hides the keyboard.
        if (DeviceUtils.isNetworkConnected(getContext())
                && getActivity() != null
                && getActivity() instanceof BaseActivity) {
            LoginActivity.launch((BaseActivity) getActivity(), 850);
        } else {
            showErrorDialog(new ErrorDialogData(
                    getString(R.string.connection_error_title),
                    getString(R.string.connection_error_message)
            ));
        }
    }

    public void refresh() {
        if (presenter.isAvailable()) {
            // A visible error layout is swapped for loading before the request, so the presenter's
            // answer replaces a loading state. showError's code 8 only takes effect from that
            // state.
            if (errorLayout.getVisibility() == View.VISIBLE) {
                showLoading();
            }
            presenter.onDataLoaded();
        }
    }
    private void showNfcDialog() {
        // The arguments are the title, message, positive button text and cancel text, read through
        // getContext(), which needs an attached host.
        ErrorDialogData nfcDialogData = new ErrorDialogData(
                getContext().getString(R.string.title_nfc_turn_on_dialog),
                getContext().getString(R.string.message_switch_on_nfc),
                getContext().getString(R.string.btn_positive_permission_dialog),
                getContext().getString(R.string.btn_error_dialog_cancel)
        );
        // The callback receives the dialog and opens the system NFC settings. The new state is
        // picked up by checkNfcState on the next onResume.
        DialogUtils.showDialog(getContext(), nfcDialogData,
                dialog -> openNfcSettings(dialog));
    }

    private void openNfcSettings(DialogInterface dialog) {
        startActivity(new Intent(Settings.ACTION_NFC_SETTINGS));
    }

    @Override
    public void dismissDialog() {

    }
}
