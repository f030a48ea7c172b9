/*
 * Shows a tool's usage history: fastening counts for fixed periods, a custom date range rendered
 * by a table page and a chart page, live-data or Bluetooth-off status, and CSV export for sharing.
 * onCreate reads the launch extras while building the injection component, then loadSessionState
 * inflates and binds the layout, picks history or live-data mode from the tool type, and sets up
 * the pager and default date range. After that the presenter drives the screen through the
 * ActivityHost callbacks (showUsageRecords, showUsageSummary, showFasteningStatus, showError,
 * shareExportFile), while date-picker clicks push new ranges back via presenter.showDateRange. The
 * loading, error, content and no-data states are switched by toggling layout visibilities.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.CommonUi;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.di.component.ActivityComponent;
import com.landalia.mobile.tool_id_new.di.factory.ComponentProviders;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateInstructionActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerCustomTimeframe;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerDefaultTimeframe;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class UsageHistoryActivity extends BaseActivity implements UsageHistoryContract.ActivityHost {

    /**
     * Launches the screen with four extras; the keys must match those read back in
     * buildActivityComponent, otherwise the fields stay null.
     */
    public static void start(BaseActivity baseActivity, AbstractToolStatus deviceBle,
                             String materialNo, String serialNo, String toolName) {

        Intent intent = new Intent(baseActivity, UsageHistoryActivity.class);
        intent.putExtra("BLE_DEVICE", deviceBle);
        intent.putExtra("MATERIAL_NO", materialNo);
        intent.putExtra("SERIAL_NO", serialNo);
        intent.putExtra("TOOL_NAME", toolName);
        baseActivity.startActivity(intent);
    }

    @BindView(R.id.tabLayout)
    TabLayout historyViewTabLayout;

    @BindView(R.id.viewPager)
    ViewPager historyViewPager;

    @BindView(R.id.layoutUsageHistory)
    View usageHistoryLayout;

    @BindView(R.id.layoutError)
    LinearLayout errorLayout;

    @BindView(R.id.layoutLoading)
    RelativeLayout loadingLayout;

    @BindView(R.id.tvLoading)
    TextView loadingTextView;

    @BindView(R.id.tvStartDate)
    TextView startDateTextView;

    @BindView(R.id.tvEndDate)
    TextView endDateTextView;

    @BindView(R.id.tvDataSince)
    TextView dataAvailableSinceText;

    @BindView(R.id.buttonInfo)
    Button infoButton;

    @BindView(R.id.tvError)
    TextView errorMessage;

    @BindView(R.id.tvLiveData)
    TextView liveDataTextView;

    @BindView(R.id.tvBleOffInstructions)
    TextView bluetoothInstructionsTextView;

    @BindView(R.id.imgvBle)
    ImageView bluetoothImgView;

    @BindView(R.id.tvTurnOnBt)
    TextView bluetoothTurnOnTextView;

    @BindView(R.id.tvTotalSettingsDone)
    TextView totalSettingsDoneTextView;

    @BindView(R.id.todayFasteningValueText)
    TextView todayFasteningValueText;

    @BindView(R.id.todayFasteningCriticalValueText)
    TextView todayFasteningCriticalValueText;

    @BindView(R.id.newCriticalLayout)
    LinearLayout todayFasteningCriticalLayout;

    @BindView(R.id.lastSevenDaysFasteningValueText)
    TextView lastSevenDaysFasteningValueText;

    @BindView(R.id.lastSevenDaysFasteningCriticalValueText)
    TextView lastSevenDaysFasteningCriticalValueText;

    @BindView(R.id.lastSevenDaysCriticalLayout)
    LinearLayout lastSevenDaysFasteningCriticalLayout;

    @BindView(R.id.lastThirtyDaysFasteningValueText)
    TextView lastThirtyDaysFasteningValueText;

    @BindView(R.id.lastThirtyDaysFasteningCriticalValueText)
    TextView lastThirtyDaysFasteningCriticalValueText;

    @BindView(R.id.lastThirtyDaysCriticalLayout)
    LinearLayout lastThirtyDaysFasteningCriticalLayout;

    @BindView(R.id.lastTwelveMonthsFasteningValueText)
    TextView lastTwelveMonthsFasteningValueText;

    @BindView(R.id.lastTwelveMonthsFasteningCriticalValueText)
    TextView lastTwelveMonthsFasteningCriticalValueText;

    @BindView(R.id.lastTwelveMonthsCriticalLayout)
    LinearLayout lastTwelveMonthsFasteningCriticalLayout;

    @BindView(R.id.noDataTextView)
    TextView noDataTextView;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.layoutLiveDataContainer)
    RelativeLayout liveDataLayout;

    @BindView(R.id.settingsDoneSection)
    LinearLayout settingsDoneSection;

    @BindView(R.id.containerHeaderSettingsDone)
    View settingsDoneDivider;

    @BindView(R.id.tvTotalSettings)
    TextView settingsDoneTextView;

    @Inject
    public UsageHistoryContract.View2 presenter;

    @Inject
    CommonUi shareHelper;

    /**
     * Fixed lower bound for any start date, applied both in initDateRange and as a picker minimum;
     * the local variable of the same name in initDateRange does not change it.
     */
    Date earliestDate = DateUtils2.parseDatePattern("2018-01-01", "yyyy-MM-dd");

    private CustomTimeframeTableViewFragment tableFragment;
    private CustomTimeframeGraphViewFragment graphFragment;
    private ActivityTrackerCustomTimeframe usageSummary;

    private AbstractToolStatus bleDevice;
    private String materialNumber;
    private String serialNumber;
    private String toolName;
    private String toolId;

    /**
     * These four calendars stay null until emptyExtras runs initDateRange, so the date clicks and
     * file naming depend on loadSessionState having finished.
     */
    private Calendar startDate;
    private Calendar endDate;
    private Calendar dataStartDate;
    private Calendar today;
    private String toolType;
    private boolean isWaitingForBle = false;
    /**
     * Last fasteningStatus applied; showFasteningStatus ignores a repeat of it, and the value 6
     * stops showUsageRecords from overwriting the live-data label with the last-sync text.
     */
    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNfcScanEnabled(false);
        // Injection must run before loadSessionState, which calls the presenter and relies on
        // materialNumber set while the component is built.
        buildActivityComponent().build().initializeBindingsPart1(this);
        loadSessionState();
        presenter.showToolId(bleDevice);

        sendScreenName("Usage History Screen");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Component builder.
     */
    @Override
    public ActivityComponent.Builder buildActivityComponent() {

        // Extras are read here rather than in onCreate because the presenter factory needs the
        // material and serial numbers while the component is built.
        Intent intent = getIntent();

        if (intent != null) {
            bleDevice = intent.getParcelableExtra("BLE_DEVICE");
            materialNumber = intent.getStringExtra("MATERIAL_NO");
            serialNumber = intent.getStringExtra("SERIAL_NO");
            toolName = intent.getStringExtra("TOOL_NAME");
            // Key for the last-sync lookup in showLastSync; material 123 and serial 456 give
            // "TID-123-456".
            toolId = "TID-" + materialNumber + "-" + serialNumber;

            return super.buildActivityComponent()
                    .networkModule(new PresenterFactory(materialNumber, serialNumber))
                    .storageModule(new ComponentProviders());
        } else {
            // Without an intent no numbers are known, so the no-argument factory is used and no
            // storage module is added.
            return super.buildActivityComponent()
                    .networkModule(new PresenterFactory());
        }
    }

    /**
     * Contract implementation.
     */
    @Override
    public void showUsageRecords(ActivityTrackerDefaultTimeframe history) {

        if (history != null) {

            todayFasteningValueText.setText(history.getTodayNoOfFastening());
            lastSevenDaysFasteningValueText.setText(history.getSevenDaysNoOfFastening());
            lastThirtyDaysFasteningValueText.setText(history.getThirtyDaysNoOfFastening());
            lastTwelveMonthsFasteningValueText.setText(history.getTwelveMonthsNoOfFastening());

            // A critical count is shown only when it parses as a positive integer; anything else
            // writes "0" and hides the row, so a blank or zero value leaves no empty badge.
            if (StringUtils.isPositiveInt(history.getTodayNoOfCTRFastening())) {
                todayFasteningCriticalValueText.setText(history.getTodayNoOfCTRFastening());
                todayFasteningCriticalLayout.setVisibility(View.VISIBLE);
            } else {
                todayFasteningCriticalValueText.setText("0");
                todayFasteningCriticalLayout.setVisibility(View.GONE);
            }

            if (StringUtils.isPositiveInt(history.getSevenDaysNoOfCTRFastening())) {
                lastSevenDaysFasteningCriticalValueText.setText(history.getSevenDaysNoOfCTRFastening());
                lastSevenDaysFasteningCriticalLayout.setVisibility(View.VISIBLE);
            } else {
                lastSevenDaysFasteningCriticalValueText.setText("0");
                lastSevenDaysFasteningCriticalLayout.setVisibility(View.GONE);
            }

            if (StringUtils.isPositiveInt(history.getThirtyDaysNoOfCTRFastening())) {
                lastThirtyDaysFasteningCriticalValueText.setText(history.getThirtyDaysNoOfCTRFastening());
                lastThirtyDaysFasteningCriticalLayout.setVisibility(View.VISIBLE);
            } else {
                lastThirtyDaysFasteningCriticalValueText.setText("0");
                lastThirtyDaysFasteningCriticalLayout.setVisibility(View.GONE);
            }

            if (StringUtils.isPositiveInt(history.getTwelveMonthsNoOfCTRFastening())) {
                lastTwelveMonthsFasteningCriticalValueText.setText(history.getTwelveMonthsNoOfCTRFastening());
                lastTwelveMonthsFasteningCriticalLayout.setVisibility(View.VISIBLE);
            } else {
                lastTwelveMonthsFasteningCriticalValueText.setText("0");
                lastTwelveMonthsFasteningCriticalLayout.setVisibility(View.GONE);
            }

            // When live data is active the label belongs to showLiveData, so the last-sync text is
            // skipped.
            if (currentTab != 6)
                showLastSync();

            showCountry(history.getDataAvailableSince());
            // This resets the start and end dates to the default 30-day window bounded by the new
            // data-available-since value, replacing any range picked earlier.
            initDateRange(history.getDataAvailableSince());
            showContent();
        } else {
            showError();
        }
    }

    private void showCountry(String bxEarliestDate) {
        // The "data available since" line appears only for tools that pass isBx3Tool and only when
        // the server sent a non-blank date.
        if (StringUtils.isNotBlank(bxEarliestDate) && isBx3Tool()) {
            dataAvailableSinceText.setVisibility(View.VISIBLE);
            dataAvailableSinceText.setText(String.format(getString(R.string.usage_history_data_available_since), bxEarliestDate));
        } else {
            dataAvailableSinceText.setVisibility(View.GONE);
        }
    }

    @Override
    public void showUsageSummary(ActivityTrackerCustomTimeframe usageSummary) {
        if (usageSummary != null) {
            // May open the info dialog and ask the presenter to retry loading before the summary
            // is rendered.
            showBxMessageDialog();
            showContent();
            // Kept for exportCsv, which hands this summary to the presenter when the user shares.
            this.usageSummary = usageSummary;

            totalSettingsDoneTextView.setText(usageSummary.getTotalNoOfFastening());

            String ctrTotal = usageSummary.getTotalNoOfCTRFastening();

            // Without a positive critical count the plain total set above is kept; otherwise it is
            // replaced by the two-coloured "total/critical" text.
            if (StringUtils.isPositiveInt(ctrTotal)) {
                showSettingsDoneTotal(usageSummary, ctrTotal);
            }

            tableFragment.showUsage(usageSummary);
            graphFragment.showChart(usageSummary);
        } else {
            showError();
        }
        // Rebuilds the menu so the share action appears or disappears with the content layout.
        invalidateOptionsMenu();
    }

    private void showSettingsDoneTotal(ActivityTrackerCustomTimeframe usageSummary, String ctrTotal) {
        String total = usageSummary.getTotalNoOfFastening();
        // For total "12" and critical "3" the text is "12/3"; the first span covers "12" and the
        // second covers "/3", so the slash takes the red colour.
        SpannableString text = new SpannableString(total + "/" + ctrTotal);
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_FF534F53)), 0, total.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.landalia_red)), total.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalSettingsDoneTextView.setText(text);
    }

    @Override
    public void showFasteningStatus(int fasteningStatus, AbstractToolStatus bleDevice) {
        isWaitingForBle = false;
        this.bleDevice = bleDevice;
        // Live data is stopped on every status change and restarted elsewhere only through
        // waitForBle.
        presenter.stopLiveData();

        // Repeating the current status returns early, so the presenter callbacks for statuses 1
        // and 3 fire once per change, not per report.
        if (currentTab == fasteningStatus)
            return;

        currentTab = fasteningStatus;

        // Statuses not listed still update currentTab but leave the views as they are.
        switch (fasteningStatus) {
            case 1:
                presenter.onBluetoothDisabled();
                showBluetoothOff();
                break;
            case 3:
                presenter.onBluetoothDenied();
                showBluetoothOff();
                break;
            case 5:
                showBluetoothOff();
                break;
            case 6:
                showLiveData();
                break;
        }
    }

    /**
     * Internals.
     */
    public void loadSessionState() {
        // The layout must be inflated and bound before any bound view is touched below.
        setContentView(R.layout.activity_usage_history);
        ButterKnife.bind(this);

        applyToolbar(toolbar, true, getString(R.string.usage_history));
        errorMessage.setText(getString(R.string.failed_load_usage_history));
        // The tool type returned for the material number decides the mode here and is later passed
        // to the table fragment in setupPager.
        toolType = presenter.getResourceString(materialNumber);

        if (isBx3Tool())
            showHistoryMode();
        else
            showLiveDataMode();

        // Sets up the pager, tabs and default dates, so it must follow setContentView and the
        // toolType lookup.
        emptyExtras();
    }

    private void showLiveDataMode() {
        liveDataLayout.setVisibility(View.VISIBLE);

        // With no device passed in at launch, the screen starts in the Bluetooth-off state until a
        // status update arrives.
        if (bleDevice == null)
            showBluetoothOff();
        else
            showLiveData();

        infoButton.setVisibility(View.GONE);
        settingsDoneTextView.setVisibility(View.VISIBLE);
        settingsDoneDivider.setVisibility(View.VISIBLE);
        settingsDoneSection.setVisibility(View.VISIBLE);
    }

    private void showHistoryMode() {
        liveDataLayout.setVisibility(View.GONE);
        infoButton.setVisibility(View.VISIBLE);
        settingsDoneTextView.setVisibility(View.GONE);
        settingsDoneDivider.setVisibility(View.GONE);
        settingsDoneSection.setVisibility(View.GONE);
    }

    private boolean isBx3Tool() {
        // Exact, case-sensitive match on two type strings; a null toolType simply returns false.
        return "BX3".equals(toolType) || "BX3BT".equals(toolType);
    }

    private void showBxMessageDialog() {
        // Shown only for those tool types and only while the presenter reports no live data; the
        // dialog's first page has an empty title.
        if (isBx3Tool() && !presenter.isLiveDataVisible()) {
            ArrayList<String> titles = new ArrayList<>();
            titles.add("");
            titles.add(getString(R.string.tip));

            ArrayList<String> messages = new ArrayList<>();
            messages.add(getString(R.string.usage_history_bx_message_title));
            messages.add(getString(R.string.improve_data_accuracy_message));

            DialogUtils.showInfoDialog(this, titles, messages);
            // The retry is requested together with the dialog, so both reach this method, from
            // showUsageSummary and from the error code 10 branch.
            presenter.retryLoading();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The null check covers a pause before injection has set the presenter.
        if (presenter != null)
            presenter.stopLiveData();

        isWaitingForBle = false;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The share menu is inflated only while the content layout is visible, so callers that
        // switch state call invalidateOptionsMenu to refresh it.
        if (usageHistoryLayout.getVisibility() == View.VISIBLE)
            getMenuInflater().inflate(R.menu.screen_menu_share, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_share_usage) {
            // Share starts the export but still falls through to the superclass, whose return
            // value is returned.
            onCreateAddress();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showErrorDialog(ToolCredentials credentials) {
        if (credentials != null) {
            DialogUtils.showDialog(UsageHistoryActivity.this, credentials);
            // Showing content after the dialog also hides the loading overlay left up by an
            // export.
            showContent();
        }
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showError(int source, int credentials) {
        // Login-related codes are handed to the base activity's login flow, which later calls
        // onLoginSuccess or onLoginFailure.
        if (isLoginRequest(credentials)) {
            onLoginResult(credentials);
        } else {
            switch (credentials) {
                // Code 10 is treated as "no data": the content area stays visible with the
                // empty-state text instead of the error panel.
                case 10:
                    showBxMessageDialog();
                    showNoData();
                    invalidateOptionsMenu();
                    break;
                default:
                    showError();
            }
        }
    }

    /**
     * UI.
     */
    private void showLoadingHistory() {
        // The tinted background covers the whole screen during a reload, unlike the transparent
        // overlay used during export.
        loadingLayout.setBackgroundColor(getResources().getColor(R.color.warm_concrete_20));
        loadingLayout.setVisibility(View.VISIBLE);
        loadingTextView.setText(R.string.loading_usage_history);
        errorLayout.setVisibility(View.GONE);
        usageHistoryLayout.setVisibility(View.GONE);
    }

    private void showContent() {
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        usageHistoryLayout.setVisibility(View.VISIBLE);
        noDataTextView.setVisibility(View.GONE);
        historyViewPager.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        usageHistoryLayout.setVisibility(View.VISIBLE);
        noDataTextView.setVisibility(View.VISIBLE);
        historyViewPager.setVisibility(View.GONE);
    }

    private void showError() {
        // Any error stops live data so no further device updates reach a screen that shows the
        // error panel.
        presenter.stopLiveData();
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        usageHistoryLayout.setVisibility(View.GONE);
    }

    @OnClick(R.id.buttonRetry)
    public void onRetryButtonClicked() {
        showLoadingHistory();

        // While a Bluetooth wait is in progress the retry only shows loading; otherwise it starts
        // over with the location permission request, whose result returns through
        // onRequestPermissionsResult.
        if (!isWaitingForBle)
            LocationPermissionHelper.requestLocationPermission(this);
    }

    public void onCreateAddress() {
        // A transparent overlay keeps the history visible behind the wait message while the file
        // is prepared.
        loadingLayout.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        loadingLayout.setVisibility(View.VISIBLE);
        loadingTextView.setText(R.string.msg_loading_please_wait);
        // Called from the menu handler on the UI thread, so runOnUiThread runs exportCsv straight
        // away rather than queueing it.
        runOnUiThread(this::exportCsv);
    }

    private void exportCsv() {
        // Any exception from naming the file or from the presenter call hides the overlay and
        // shows the share-failed dialog instead of crashing.
        try {
            String fileName = buildFileName();
            presenter.showToolDetails(usageSummary, fileName, materialNumber);
        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
            loadingLayout.setVisibility(View.GONE);
            showErrorDialog(new ToolCredentials(getString(R.string.share_failed_title), getString(R.string.share_failed_msg)));
        }
    }

    @OnClick(R.id.buttonInfo)
    public void onInfoButtonClicked() {
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getString(R.string.improve_data_accuracy_title));
        titles.add(getString(R.string.custom_timeframe_title));
        titles.add(getString(R.string.number_of_settings_title));

        ArrayList<String> messages = new ArrayList<>();
        messages.add(getString(R.string.improve_data_accuracy_message));
        messages.add(getString(R.string.custom_timeframe_message));
        messages.add(getString(R.string.number_of_settings_message));

        // Three pages, each title paired by index with its message, so both lists must stay the
        // same length and order.
        DialogUtils.showInfoDialog(this, titles, messages);  
    }

    private String buildFileName() {
        StringBuilder builder =  new StringBuilder();

        try {
            // URLDecoder turns "+" into a space and percent-escapes into characters; a decoding
            // exception skips the name part and the file starts at "SN".
            String decodedName = URLDecoder.decode(toolName + "_", "UTF-8");
            builder.append(decodedName);
        } catch (UnsupportedEncodingException e) {
            timber.log.Timber.d(e.toString());
        }

        builder.append("SN").append(serialNumber).append("_");
        builder.append(DateUtils2.formatDatePattern(startDate.getTime(), "yyyyMMMdd")).append("_");
        // Both dates use the pattern "yyyyMMMdd", so the name carries the current start and end of
        // the range.
        builder.append(DateUtils2.formatDatePattern(endDate.getTime(), "yyyyMMMdd"));

        // Spaces become underscores, so a tool named "Tool A" with serial 42 gives "Tool_A_SN42_"
        // followed by the two formatted dates.
        return builder.toString().trim().replace(" ", "_");
    }

    @Override
    public void shareExportFile(File exportedFile) {
        // The overlay is hidden first; a null file then ends the export with no message.
        loadingLayout.setVisibility(View.GONE);

        if (exportedFile != null) {
            try {
                // The share title is rebuilt from the current dates, so it matches the file name
                // only if the range has not changed since export began.
                shareHelper.shareFile(this, exportedFile, buildFileName(), "csv");
                sendEventWithValue("tool_information", "share_usage_history", String.valueOf(DateUtils2.daysBetween(startDate.getTime(), endDate.getTime())));
            } catch (Exception e) {
                timber.log.Timber.e(e);
                showErrorDialog(new ToolCredentials(getString(R.string.share_failed_title), getString(R.string.share_failed_msg)));
            }
        }
    }

    /**
     * Live data.
     **/
    private void showLastSync() {
        // Looked up by the "TID-material-serial" key built in buildActivityComponent; a blank
        // result hides the label.
        String lastSync = presenter.getLocalizedString(toolId);
        
        if (StringUtils.isNotBlank(lastSync)) {
            liveDataTextView.setText(String.format("%s %s", getString(R.string.data_last_sync), lastSync));
            liveDataTextView.setTextColor(ContextCompat.getColor(this, R.color.steel_60));
            liveDataTextView.setVisibility(View.VISIBLE);
        } else {
            liveDataTextView.setVisibility(View.GONE);
        }
    }

    private void showBluetoothOff() {
        bluetoothInstructionsTextView.setVisibility(View.VISIBLE);
        bluetoothTurnOnTextView.setVisibility(View.VISIBLE);
        liveDataTextView.setVisibility(View.GONE);

        bluetoothImgView.setImageResource(R.drawable.ic_bluetooth_off);
        // Making the container clickable lets the tap open the Bluetooth instructions screen;
        // showLiveData turns this off again.
        liveDataLayout.setClickable(true);
    }

    private void showLiveData() {
        liveDataTextView.setText(getString(R.string.live_data));
        liveDataTextView.setTextColor(ContextCompat.getColor(this, R.color.color_4A90E2));
        liveDataTextView.setVisibility(View.VISIBLE);
        bluetoothInstructionsTextView.setVisibility(View.GONE);
        bluetoothTurnOnTextView.setVisibility(View.GONE);

        bluetoothImgView.setImageResource(R.drawable.ic_bluetooth_blue);
        liveDataLayout.setClickable(false);
    }

    /**
     * Date range.
     **/
    public void emptyExtras() {
        // Order matters: the adapter must exist before setupWithViewPager creates the tabs, and
        // the tabs must exist before setupTabIcons looks them up by index.
        setupPager(historyViewPager);
        historyViewTabLayout.setupWithViewPager(historyViewPager);
        setupTabIcons(historyViewTabLayout);
        // An empty string gives the default window of the last 30 days before any server data
        // arrives.
        initDateRange("");

        historyViewTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Only positions 0 (table) and 1 (graph) exist, and each selection sends one
                // analytics event.
                if (tab.getPosition() == 0)
                    sendEvent("tool_information",  "click_table_view");
                else if (tab.getPosition() == 1)
                    sendEvent("tool_information",  "click_graph_view");
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    private void initDateRange(String srcEarliestDate) {
        today = Calendar.getInstance();

        // Both dates start 364 days back; the data-available-since date replaces the second only
        // when non-blank.
        Date containerDate = DateUtils2.getDateInDays(-364);
        Date earliestDate = DateUtils2.getDateInDays(-364);

        if (StringUtils.isNotBlank(srcEarliestDate))
            earliestDate = DateUtils2.parseDateLocal(srcEarliestDate);

        dataStartDate = Calendar.getInstance();
        // Only for tools that pass isBx3Tool does a later data-available-since date move the floor
        // forward; for example, data since 10 days ago gives a floor 10 days back, otherwise the
        // floor stays 364 days back.
        dataStartDate.setTime(containerDate.before(earliestDate) && isBx3Tool() ? earliestDate : containerDate);

        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // DAY_OF_YEAR is set 29 below today, which a lenient Calendar rolls across year ends: on
        // day 10 it becomes -19, meaning 29 days earlier in the previous December.
        startDate.set(Calendar.DAY_OF_YEAR, endDate.get(Calendar.DAY_OF_YEAR) - 29);

        // The start is clamped first to the fixed floor, then to the data floor, so it never
        // precedes either.
        if (startDate.getTime().before(this.earliestDate)) {
            startDate.setTime(this.earliestDate);
        }

        if (startDate.getTime().before(dataStartDate.getTime())) {
            startDate.setTime(dataStartDate.getTime());
        }

        showDate(startDateTextView, startDate);
        showDate(endDateTextView, endDate);
    }

    private void setupPager(ViewPager viewPager) {
        // The table page gets the tool type; the pages are created once here, and the activity
        // keeps the references for direct calls in showUsageSummary.
        tableFragment = CustomTimeframeTableViewFragment.newInstance(toolType);
        graphFragment = new CustomTimeframeGraphViewFragment();

        List<androidx.fragment.app.Fragment> fragments = new ArrayList<>();
        fragments.add(tableFragment);
        fragments.add(graphFragment);

        HistoryPagerAdapter adapter = new HistoryPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
    }

    private void setupTabIcons(TabLayout tabLayout) {
        // Exactly two tabs are expected; getPageTitle returns an empty string, so these icons are
        // the only tab labels.
        tabLayout.getTabAt(0).setIcon(R.drawable.ic_table_black);
        tabLayout.getTabAt(1).setIcon(R.drawable.ic_barchart_black);
    }

    class HistoryPagerAdapter extends FragmentPagerAdapter {

        private List<androidx.fragment.app.Fragment> fragments;

        /**
         * Starts at -1 so the first setPrimaryItem call always differs from it and sets a measure
         * target.
         */
        private int currentPosition = -1;

        HistoryPagerAdapter(androidx.fragment.app.FragmentManager fm, List<androidx.fragment.app.Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public androidx.fragment.app.Fragment getItem(int position) {
            // A null list yields a count of zero, so getItem is not reached in that case.
            return fragments == null ? null : fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
            // The measure target is set once per page change. currentPosition is updated only when
            // fragment.getView() is non-null, so a later call retries.
            if (position != currentPosition) {
                androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) object;
                // The cast requires the layout's viewPager to be a CustomViewPager; a plain
                // ViewPager would throw ClassCastException here.
                CustomViewPager pager = (CustomViewPager) container;
                if (fragment != null && fragment.getView() != null) {
                    currentPosition = position;
                    pager.setMeasureTarget(fragment.getView());
                }
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    private void showDate(TextView textView, Calendar calendar) {
        // The text is formatted by the local date helper, so the displayed form can differ from
        // the yyyyMMMdd form used in file names.
        textView.setText(DateUtils2.formatDateLocal(calendar.getTime()));
    }

    @OnClick(R.id.tvStartDate)
    public void onStartDateClick() {

        DatePickerDialog dialog = new DatePickerDialog(UsageHistoryActivity.this,
                (pickerView, year, monthOfYear, dayOfMonth) -> {
                    startDate.set(Calendar.YEAR, year);
                    startDate.set(Calendar.MONTH, monthOfYear);
                    startDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    showDate(startDateTextView, startDate);
                    // The end date is corrected before the range goes to the presenter, so the
                    // presenter never receives a start after the end.
                    adjustEndDate(startDate);
                    presenter.showDateRange(startDate.getTime(), endDate.getTime());
                    sendEventWithValue("tool_information", "change_start_date", String.valueOf(DateUtils2.daysBetween(startDate.getTime(), endDate.getTime())));
                },
                startDate.get(Calendar.YEAR),
                startDate.get(Calendar.MONTH),
                startDate.get(Calendar.DAY_OF_MONTH));

        // The minimum is the later of the data floor and the fixed floor; the maximum is today as
        // captured by the last initDateRange call.
        long minDate = this.dataStartDate.getTime().before(this.earliestDate) ? this.earliestDate.getTime() : this.dataStartDate.getTimeInMillis();
        dialog.getDatePicker().setMinDate(minDate);
        dialog.getDatePicker().setMaxDate(today.getTimeInMillis());

        dialog.setTitle("");
        dialog.show();
    }

    @OnClick(R.id.tvEndDate)
    public void onEndDateClick() {

        DatePickerDialog dialog = new DatePickerDialog(UsageHistoryActivity.this,
                (pickerView, year, monthOfYear, dayOfMonth) -> {
                    endDate.set(Calendar.YEAR, year);
                    endDate.set(Calendar.MONTH, monthOfYear);
                    endDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    showDate(endDateTextView, endDate);
                    presenter.showDateRange(startDate.getTime(),  endDate.getTime());
                    sendEventWithValue("tool_information", "change_end_date", String.valueOf(DateUtils2.daysBetween(startDate.getTime(), endDate.getTime())));
                },
                endDate.get(Calendar.YEAR),
                endDate.get(Calendar.MONTH),
                endDate.get(Calendar.DAY_OF_MONTH));

        // Using the start date as minimum keeps the end from being picked before the start.
        dialog.getDatePicker().setMinDate(startDate.getTimeInMillis());
        dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        dialog.setTitle("");
        dialog.show();
    }

    private void adjustEndDate(Calendar startDate) {

        // Runs only when the new start passed the end; an earlier or equal start leaves the end as
        // it was.
        if (startDate.after(endDate)) {

            // A start 40 days ago gives an end 30 days later, 10 days ago; a start 10 days ago
            // fails the 30-day test and the end becomes today.
            if (DateUtils2.daysBetween(startDate.getTime(), today.getTime()) >= 30) {
                endDate.setTimeInMillis(startDate.getTimeInMillis());
                // Adding 30 to DAY_OF_MONTH rolls over into later months through Calendar
                // leniency.
                endDate.set(Calendar.DAY_OF_MONTH, endDate.get(Calendar.DAY_OF_MONTH) + 30);
            } else
                endDate.setTimeInMillis(today.getTimeInMillis());

            showDate(endDateTextView, endDate);
        }
    }

    /**
     * Live data.
     **/
    @OnClick(R.id.layoutLiveDataContainer)
    public void liveDataContainerOnClick() {
        BleActivateInstructionActivity.start(this, materialNumber, serialNumber, toolName);
    }

    void waitForBle() {
        // The flag makes onRetryButtonClicked skip the permission request; onPause and
        // showFasteningStatus clear it.
        isWaitingForBle = true;
        presenter.startLiveData();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Permission result.
     **/
    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // The helper receives every result and decides from the request code whether it applies.
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();
        // The screen is restarted with its original intent so the whole load runs again with the
        // new login.
        restartActivity();
    }

    @Override
    protected void onLoginFailure() {
        super.onLoginFailure();
        showError();
    }

    private void restartActivity() {
        startActivity(getIntent());
        finish();
        // Zero animation ids make the restart appear as a reload rather than a new screen.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only request 201 with RESULT_OK is handled here; the device comes back under
        // "ble_device", a different key from the launch extra "BLE_DEVICE".
        if (requestCode == 201
                && resultCode == Activity.RESULT_OK) {
            showLoadingHistory();
            bleDevice = intent.getParcelableExtra("ble_device");
            presenter.showToolId(bleDevice);
        } else {
            super.onActivityResult(requestCode, resultCode, intent);
        }
    }
}
