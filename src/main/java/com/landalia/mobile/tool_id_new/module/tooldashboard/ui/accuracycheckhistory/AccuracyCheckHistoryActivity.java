package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.di.component.ActivityComponent;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.share.AccuracyCheckHistoryShareActivity;

import java.util.ArrayList;
import java.util.Date;

import javax.inject.Inject;

/**
 * Lists the accuracy checks of one tool over the last year, newest first. Without a tool found
 * over Bluetooth, the cloud logs the accuracy check screen read are handed over and need no new
 * read-out; with one, the tool and the cloud are both queried and their checks merged. The share
 * item turns the list into a PDF.
 */
public class AccuracyCheckHistoryActivity extends BaseActivity
        implements AccuracyCheckHistoryContract.AccuracyCheckHistoryView {

    private static final String EXTRA_MATERIAL_NO = "TOOL_MATERIAL_NO";
    private static final String EXTRA_SERIAL_NO = "TOOL_SERIAL_NO";
    private static final String EXTRA_HISTORY = "ACCURACY_CHECK_HISTORY";
    private static final String EXTRA_BLE_DEVICE = "BLE_DEVICE";
    /** Same retention as the presenter keeps: one year back from today. */
    private static final int HISTORY_DAYS = 365;

    @Inject
    AccuracyCheckHistoryContract.AccuracyCheckHistoryPresenter presenter;

    private String materialNo;
    private String serialNo;
    private AbstractToolStatus bleDevice;
    private AccuracyCheckHistoryAdapter adapter;
    private final ArrayList<AccuracyCheckHistoryNode> rows = new ArrayList<>();
    private ProgressBar progressBar;
    private RecyclerView historyList;
    private TextView emptyText;

    /**
     * history and bleDevice may be null: without them the logs are read from the cloud only.
     */
    public static void start(Activity activity, String materialNo, String serialNo,
                             AccuracyCheckHistoryScreenDTO history, AbstractToolStatus bleDevice) {
        Intent intent = new Intent(activity, AccuracyCheckHistoryActivity.class);
        intent.putExtra(EXTRA_MATERIAL_NO, materialNo);
        intent.putExtra(EXTRA_SERIAL_NO, serialNo);
        intent.putExtra(EXTRA_HISTORY, history);
        intent.putExtra(EXTRA_BLE_DEVICE, bleDevice);
        activity.startActivity(intent);
    }

    @Override
    public ActivityComponent.Builder buildActivityComponent() {
        // The extras are read before injection, because the presenter is built from them.
        if (getIntent() != null) {
            materialNo = getIntent().getStringExtra(EXTRA_MATERIAL_NO);
            serialNo = getIntent().getStringExtra(EXTRA_SERIAL_NO);
            bleDevice = getIntent().getParcelableExtra(EXTRA_BLE_DEVICE);
        }
        return super.buildActivityComponent()
                .networkModule(new PresenterFactory(materialNo, serialNo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildActivityComponent().build().inject(this);
        setContentView(R.layout.activity_accuracy_check_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        applyToolbar(toolbar, true, getString(R.string.accuracy_check));
        progressBar = findViewById(R.id.accuracy_check_history_progress);
        historyList = findViewById(R.id.accuracy_check_history_list);
        emptyText = findViewById(R.id.accuracy_check_history_empty);

        adapter = new AccuracyCheckHistoryAdapter(new ArrayList<>(), this);
        historyList.setLayoutManager(new LinearLayoutManager(this));
        historyList.setAdapter(adapter);

        AccuracyCheckHistoryScreenDTO history = getIntent().getParcelableExtra(EXTRA_HISTORY);
        // The presenter reads its sources only while it holds no rows: with a tool to read, the
        // tool and the cloud are both asked, so the cloud's checks join the tool's.
        if (history != null && bleDevice == null) {
            presenter.onLogsLoaded(history.getExtractedToolLogs(), history.getExtractedCloudLogs());
        }
        sendScreenName("Accuracy Check History Screen");
        loadHistory();
    }

    private void loadHistory() {
        progressBar.setVisibility(View.VISIBLE);
        emptyText.setVisibility(View.GONE);
        Date to = new Date();
        presenter.loadAccuracyCheckHistoryData(DateUtils2.addDays(to, -HISTORY_DAYS), to, bleDevice);
    }

    @Override
    public void showHistory(AccuracyCheckHistoryViewModel viewModel) {
        progressBar.setVisibility(View.GONE);
        rows.clear();
        if (viewModel != null) {
            rows.addAll(viewModel.getAccuracyCheckHistoryItemList());
        }
        adapter.setRows(new ArrayList<>(rows));
        historyList.setVisibility(rows.isEmpty() ? View.GONE : View.VISIBLE);
        emptyText.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
        invalidateOptionsMenu();
    }

    /**
     * Login codes go to the login flow; any other code leaves the empty state.
     */
    @Override
    public void showError(int requestType, int errorCode) {
        progressBar.setVisibility(View.GONE);
        if (isLoginRequest(errorCode)) {
            onLoginResult(errorCode);
            return;
        }
        rows.clear();
        adapter.setRows(new ArrayList<>());
        historyList.setVisibility(View.GONE);
        emptyText.setVisibility(View.VISIBLE);
        invalidateOptionsMenu();
    }

    @Override
    protected void onLoginSuccess() {
        presenter.onDataFailed();
        loadHistory();
    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {
        if (credentials != null) {
            DialogUtils.showDialog(this, credentials);
        }
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Sharing is offered only while there are rows to put into the PDF.
        if (!rows.isEmpty()) {
            getMenuInflater().inflate(R.menu.screen_menu_share, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (id == R.id.action_share_usage) {
            sendEventWithValue("tool_information", "share_accuracy_check_history", materialNo + "|" + serialNo);
            AccuracyCheckHistoryShareActivity.start(this, materialNo, serialNo, new ArrayList<>(rows));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
