package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCallback2;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleDevice;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.di.component.ActivityComponent;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory.AccuracyCheckHistoryActivity;

import javax.inject.Inject;

/**
 * Shows the result of the tool's latest accuracy check. The tool is looked for over Bluetooth
 * first, so that its own logbook is read; when the scan ends without it, the result comes from the
 * cloud logs. The history button opens the full list with the logs read here.
 */
public class AccuracyCheckActivity extends BaseActivity implements AccuracyCheckContract.View, BleCallback2 {

    private static final String EXTRA_MATERIAL_NO = "TOOL_MATERIAL_NO";
    private static final String EXTRA_SERIAL_NO = "TOOL_SERIAL_NO";

    @Inject
    AccuracyCheckContract.Presenter presenter;

    private String materialNo;
    private String serialNo;
    /** The device found by the scan, handed on to the history screen; null when none was found. */
    private AbstractToolStatus bleDevice;
    /** Set once logs were requested, so a late scan callback does not load them twice. */
    private boolean logsRequested;

    private BleCompositeView bleView;
    private ProgressBar progressBar;
    private View resultLayout;
    private View errorLayout;

    public static void start(Activity activity, String materialNo, String serialNo) {
        // Both numbers identify the tool for the Bluetooth scan and the cloud request.
        if (activity == null || !StringUtils.isNotBlank(materialNo) || !StringUtils.isNotBlank(serialNo)) {
            throw new IllegalArgumentException();
        }
        Intent intent = new Intent(activity, AccuracyCheckActivity.class);
        intent.putExtra(EXTRA_MATERIAL_NO, materialNo);
        intent.putExtra(EXTRA_SERIAL_NO, serialNo);
        activity.startActivity(intent);
    }

    @Override
    public ActivityComponent.Builder buildActivityComponent() {
        // The extras are read before injection, because the presenter is built from them.
        if (getIntent() != null) {
            materialNo = getIntent().getStringExtra(EXTRA_MATERIAL_NO);
            serialNo = getIntent().getStringExtra(EXTRA_SERIAL_NO);
        }
        return super.buildActivityComponent()
                .networkModule(new PresenterFactory(materialNo, serialNo));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        buildActivityComponent().build().inject(this);
        setContentView(R.layout.activity_accuracy_check);
        Toolbar toolbar = findViewById(R.id.toolbar);
        applyToolbar(toolbar, true, getString(R.string.accuracy_check));

        progressBar = findViewById(R.id.accuracy_check_progress);
        resultLayout = findViewById(R.id.accuracy_check_result_layout);
        errorLayout = findViewById(R.id.accuracy_check_error_layout);
        Button historyButton = findViewById(R.id.accuracy_check_history_button);
        historyButton.setOnClickListener(v -> openHistory());
        Button retryButton = findViewById(R.id.accuracy_check_retry_button);
        retryButton.setOnClickListener(v -> retry());

        bleView = findViewById(R.id.accuracy_check_ble_view);
        bleView.setBleViewAttributes(BleDevice.create(materialNo, serialNo, false));
        bleView.setCallbacks(this, null);

        showLoadingState();
        sendScreenName("Accuracy Check Screen");
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!logsRequested) {
            bleView.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        bleView.refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        bleView.onActivityResult(requestCode, resultCode);
    }

    private void loadLogs(AbstractToolStatus device) {
        if (logsRequested) {
            return;
        }
        logsRequested = true;
        bleDevice = device;
        showLoadingState();
        presenter.loadLogs(device);
    }

    private void retry() {
        logsRequested = false;
        showLoadingState();
        bleView.start();
    }

    private void openHistory() {
        sendEventWithValue("tool_information", "accuracy_check_history", materialNo + "|" + serialNo);
        AccuracyCheckHistoryActivity.start(this, materialNo, serialNo, presenter.createHistory(), bleDevice);
    }

    @Override
    public void showResult(AccuracyCheckViewModel viewModel) {
        progressBar.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        ((ImageView) findViewById(R.id.accuracy_check_result_icon)).setImageResource(viewModel.getStatusIcon());
        ((TextView) findViewById(R.id.accuracy_check_result_text)).setText(viewModel.getStatusDescription());
        ((TextView) findViewById(R.id.accuracy_check_date_text)).setText(viewModel.getTimeStamp());
        TextView solutionText = findViewById(R.id.accuracy_check_solution_text);
        // Only the inaccurate and interrupted results carry a solution.
        if (StringUtils.isNotBlank(viewModel.getSolution())) {
            solutionText.setText(viewModel.getSolution());
            solutionText.setVisibility(View.VISIBLE);
        } else {
            solutionText.setVisibility(View.GONE);
        }
        resultLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Login codes go to the login flow. Any other code shows the error panel with a retry.
     */
    @Override
    public void showError(int requestType, int errorCode) {
        if (isLoginRequest(errorCode)) {
            onLoginResult(errorCode);
            return;
        }
        progressBar.setVisibility(View.GONE);
        resultLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onLoginSuccess() {
        logsRequested = false;
        loadLogs(bleDevice);
    }

    @Override
    protected void onLoginFailure() {
        showError(0, 0);
    }

    private void showLoadingState() {
        progressBar.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {
        if (credentials != null) {
            DialogUtils.showDialog(this, credentials);
        }
    }

    /**
     * The scan found the tool: its own logbook is read first.
     */
    @Override
    public void showErrorDialog(AbstractToolStatus toolStatus) {
        if (toolStatus != null) {
            loadLogs(toolStatus);
        }
    }

    /**
     * The scan ended without the tool: the cloud logs are used.
     */
    @Override
    public void onScanFinished() {
        loadLogs(null);
    }

    @Override
    public void onError2(int errorState) {
        loadLogs(null);
    }

    @Override
    public void onStateChanged(int resultCode) {
    }

    @Override
    public void onProgress(int current) {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
