/*
 * Runs the usage-info screen for a fastening tool, showing its fastening count, battery level,
 * hardware and software revisions and last sync date, in either an offline or a live Bluetooth
 * view. The view is bound and the injected presenter is created from the intent extras in
 * onCreate, and then loadData is called. The presenter reports back through showToolUsage,
 * showFasteningCount and showError, and each of these picks which of the loading, content, no-data
 * and error containers is visible. The flags firstLoad, waitingForResult and timedOut are shared
 * between these callbacks and the lifecycle methods, and they control when location permission is
 * requested again and when the screen closes itself.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts;
import com.landalia.mobile.tool_id_new.common.util.MaterialCatalog;
import com.landalia.mobile.tool_id_new.common.util.VersionChecker;
import com.landalia.mobile.tool_id_new.component.ToolComponent;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateInstructionActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.UsageHistoryActivity;

/**
 * Acts as the presenter's listener and as a service-request navigator. Clicks on the usage
 * section, the "show me how" button and the history button start other screens, passing on the
 * material number, serial number and device id held here.
 */
public class FasteningToolUsageInfoActivity extends BaseActivity
        implements ServiceRequestContracts.ServiceRequestNavigator, ToolUsageContract.ToolUsageListener {

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.scrollView) ScrollView scrollView;
    @BindView(R.id.usage_history_button) public Button usageHistoryButton;
    @BindView(R.id.bluetooth_icon) ImageView bluetoothIcon;
    @BindView(R.id.live_data) public TextView bleLiveDataTextView;
    @BindView(R.id.turn_on_ble_text) TextView turnOnBleTextView;
    @BindView(R.id.tap_for_instruction_text) TextView tapForInstructionText;
    @BindView(R.id.usage_stats_section) LinearLayout usageStatusSection;
    @BindView(R.id.setting_value) TextView settingValuesText;
    @BindView(R.id.battery_status) ImageView batteryStatus;
    @BindView(R.id.battery_error_layout) public LinearLayout batteryErrorLayout;
    @BindView(R.id.battery_status_color) View batteryStatusColor;
    @BindView(R.id.battery_error_text1) public TextView batteryErrorMessageHeading;
    @BindView(R.id.battery_error_text2) public TextView batteryErrorMessageSubHeading;
    @BindView(R.id.battery_service_request_button) public ServiceRequestButton batteryServiceRequestButton;
    @BindView(R.id.expand_collapse_btn) ImageButton expandCollapseButton;
    @BindView(R.id.hardware_rev) View hardwareRevLayout;
    @BindView(R.id.hardware_rev_text) TextView hardwareRevText;
    @BindView(R.id.software_rev) View softwareRevLayout;
    @BindView(R.id.software_rev_text) TextView softwareRevText;
    @BindView(R.id.error_load_layout) LinearLayout errorLayout;
    @BindView(R.id.no_data_layout) LinearLayout noDataLayout;
    @BindView(R.id.loading_indicator_layout) protected RelativeLayout loadingIndicatorLayout;
    @BindView(R.id.tool_not_owned_loading_text) TextView loadingText;
    @BindView(R.id.offline_sync) LinearLayout offlineSyncLayout;
    @BindView(R.id.tool_data_last_sync_date) TextView toolLastSyncDateTimeText;

    /**
     * Starts at 99, which none of the cases in showFasteningCount handle, so the first reported
     * state other than 99 is always applied; onRetryBtnClicked resets it to 99 for the same
     * reason.
     */
    protected int currentState = 99;

    /**
     * Tracks whether the hardware and software revision rows are shown; it is toggled only by
     * onExpendCollapseButtonClick.
     */
    protected boolean isExpanded;

    protected String toolMaterialNo;
    protected String toolSerialNo;
    protected String bleDeviceId;
    /**
     * Set to 1 on the first successful load, and to 2 or 3 for errors 11 and 12 in showError;
     * nothing in this class reads it.
     */
    protected int resultType;

    @Inject
    protected ToolUsageContract.ToolUsageView presenter;

    public VersionChecker toolRepository;
    protected AbstractToolStatus bleTool;
    MaterialCatalog materialCatalog;
    protected ToolUsageInfo usageInfo;

    /**
     * Stays true until the first data or no-data result arrives; while it is true, onResume does
     * not request location permission.
     */
    private boolean firstLoad = true;
    /**
     * Set by loadSessionState and cleared in onPause, so that awaiting a result suppresses the
     * permission request in onResume.
     */
    private boolean waitingForResult = false;
    /**
     * Set when the load timeout fires while the window is hidden, so that the next onResume closes
     * the screen.
     */
    private boolean timedOut = false;

    /**
     * uiHandler delays the scroll after expanding; timeoutHandler is replaced on each timer start
     * and cleared in onDestroy.
     */
    private Handler uiHandler;
    private Handler timeoutHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before presenter.loadData. buildComponentWithApp reads the intent
        // extras first, so the PresenterFactory receives the material number, serial number and
        // BLE tool.
        buildComponentWithApp().build().inject(this);
        // Binds the views and sets the toolbar before loadData, because presenter callbacks write
        // straight into the bound views.
        emptyExtras();

        uiHandler = new Handler();

        presenter.loadData();

        sendScreenName("Usage Info Screen");
    }

    @Override
    public ToolComponent.Builder buildComponentWithApp() {
        // When there is no intent, the three fields stay null and the factory is built with nulls.
        if(getIntent() != null) {
            toolMaterialNo = getIntent().getStringExtra("TOOL_MATERIAL_NO");
            toolSerialNo = getIntent().getStringExtra("TOOL_SERIAL_NO");
            bleTool = getIntent().getParcelableExtra("BLE_TOOL");
        }
        return super.buildComponentWithApp().setApiModule(new PresenterFactory(toolMaterialNo, toolSerialNo, bleTool));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The load timeout fired while the screen was in the background, so the screen is closed
        // on return instead of being refreshed.
        if(timedOut) {
            onBackPressed();
            return;
        }

        // Asks for location permission again on each later resume, but only after the first load
        // has finished and while no result is pending.
        if (!firstLoad && !waitingForResult) {
            LocationPermissionHelper.requestLocationPermission(this);
        }
    }

    @Override
    public void showToolUsage(ToolUsageInfo usageInfo) {
        if(usageInfo != null) {
            // Only the first non-null result switches to offline content and triggers the first
            // permission request; later results just refresh the text fields.
            if (firstLoad) {
                resultType = 1;
                showOfflineContent();
                firstLoad = false;
                LocationPermissionHelper.requestLocationPermission(this);
            }

            // Data arrived, so any pending "could not be detected" timeout is cancelled.
            if(timeoutHandler != null) {
                timeoutHandler.removeCallbacksAndMessages(null);
            }

            settingValuesText.setText(this.usageInfo.getTotalNoOfFastenings());
            updateBatteryStatus();
            softwareRevText.setText(this.usageInfo.getSoftwareRevision());
            hardwareRevText.setText(this.usageInfo.getHardwareRevision());
            toolLastSyncDateTimeText.setText(this.usageInfo.getLastSyncDate());
            // The device id shown on later screens is taken from the tool name in the argument.
            bleDeviceId = usageInfo.getToolName();
            showContent();
        }
    }

    /**
     * Marks that a result is pending, so onResume skips its permission request until onPause
     * clears the flag.
     */
    void loadSessionState() {
        waitingForResult = true;
        presenter.awaitResult();
    }

    @Override
    public void showFasteningCount(int state) {
        // Repeated states are ignored. For example, receiving 6 twice calls showBleContent only
        // once. States without a case still update currentState.
        if(currentState == state){
            return;
        }
        currentState = state;
        switch (state){
            case 5:
                showOfflineContent();
                break;
            case 1:
                presenter.onStateOne();
                showOfflineContent();
                break;
            case 6:
                showBleContent();
                break;
            case 3:
                presenter.onStateThree();
                showOfflineContent();
                break;
        }
    }

    /**
     * Logs the analytics event with the material number, then opens the BLE activation
     * instructions. The usage section and the "show me how" button both route here.
     */
    public void onLogoutComplete() {
        sendEventWithValue("tool_information", "view_ble_instruction", toolMaterialNo);
        BleActivateInstructionActivity.start(this, toolMaterialNo, toolSerialNo, bleDeviceId);
    }

    @Override
    public void setBleTool(AbstractToolStatus tool) {
        // A null tool is rejected with IllegalArgumentException rather than clearing the current
        // one.
        if (tool != null) {
            bleTool = tool;
        } else {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Binds all annotated views and sets the toolbar title; onCreate calls it before any view is
     * used.
     */
    public void emptyExtras(){
        ButterKnife.bind(this);
        applyToolbar(toolbar, true, getString(R.string.usage_info));
    }

    @Override
    public void showErrorDialog(ToolCredentials credential) {
        if(credential != null){
            DialogUtils.showDialog(this, credential);
        }
    }

    @Override
    public void showError(int feature, int error) {
        // The feature code picks the handler: 24 is the usage load, 25 shows a failure dialog
        // unless a login is needed, 26 falls back to offline content, and any other value shows
        // the error layout.
        switch (feature){
            case 24:
                if(isLoginRequest(error)) {
                    onLoginResult(error);
                } else if(error == 10){
                    showNoData();
                    firstLoad = false;
                    LocationPermissionHelper.requestLocationPermission(this);
                } else if (error == 11 || error == 12) {
                    firstLoad = false;
                    resultType = (error == 11) ? 2 : 3;
                    LocationPermissionHelper.requestLocationPermission(this);
                    loadingText.setVisibility(View.VISIBLE);
                    startTimeoutTimer();
                } else {
                    showError();
                    LocationPermissionHelper.requestLocationPermission(this);
                }
                break;
            case 25:
                if(isLoginRequest(error)) {
                    // Records requested action 12 before handing over to the login flow.
                    setRequestedAction(12);
                    onLoginResult(error);
                } else {
                    showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.tool_order_supported_failed_msg)));
                }
                break;
            case 26:
                showOfflineContent();
                break;
            default:
                showError();
                break;
        }
    }

    /**
     * Cancels any earlier timer before posting a new one, so only one timeout is pending.
     * onLoadTimeout runs after 30000 ms.
     */
    private void startTimeoutTimer() {
        if(timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
        timeoutHandler = new Handler();
        timeoutHandler.postDelayed(this::onLoadTimeout, 30000);
    }

    /**
     * If the window is visible, it shows "could not be detected" and closes 2000 ms later.
     * Otherwise it only sets timedOut, and onResume performs the close.
     */
    private void onLoadTimeout() {
        if(getWindow().getDecorView().getRootView().isShown()) {
            loadingText.setText(R.string.tool_could_not_be_detected);
            timeoutHandler.postDelayed(this::closeOnTimeout, 2000);
        } else {
            timedOut = true;
        }
    }

    /**
     * Checks visibility again, since the user may have left during the two-second delay.
     */
    private void closeOnTimeout() {
        if(getWindow().getDecorView().getRootView().isShown()) {
            onBackPressed();
        }
    }

    @Override
    protected void onLoginSuccess(){
        presenter.loadData();
    }

    @Override
    protected void onLoginFailure() {
        showError();
    }

    /**
     * Each show* method sets every container, so exactly one of loading, content, no data or error
     * is visible afterwards.
     */
    private void showLoadingLayout() {
        loadingIndicatorLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showContent() {
        loadingIndicatorLayout.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
    }

    private void showError() {
        loadingIndicatorLayout.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    private void showNoData() {
        loadingIndicatorLayout.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        noDataLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
    }

    /**
     * Depends on the usageInfo field. When it is null, the error layout is shown instead of an
     * empty offline view.
     */
    private void showOfflineContent() {
        if(usageInfo != null) {
            noDataLayout.setVisibility(View.GONE);
            loadingIndicatorLayout.setVisibility(View.GONE);
            loadingText.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);

            offlineSyncLayout.setVisibility(View.VISIBLE);
            bleLiveDataTextView.setVisibility(View.GONE);
            tapForInstructionText.setVisibility(View.VISIBLE);
            turnOnBleTextView.setVisibility(View.VISIBLE);
            bluetoothIcon.setImageResource(R.drawable.ic_bluetooth_off);
            usageStatusSection.setClickable(true);
        } else {
            showError();
        }
    }

    /**
     * The live view hides the offline sync row and the instructions, and makes the usage section
     * unclickable so that taps no longer open the instructions.
     */
    private void showBleContent() {
        noDataLayout.setVisibility(View.GONE);
        loadingIndicatorLayout.setVisibility(View.GONE);
        loadingText.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        offlineSyncLayout.setVisibility(View.GONE);
        bleLiveDataTextView.setVisibility(View.VISIBLE);
        tapForInstructionText.setVisibility(View.GONE);
        turnOnBleTextView.setVisibility(View.GONE);
        bluetoothIcon.setImageResource(R.drawable.ic_bluetooth_blue);
        usageStatusSection.setClickable(false);
    }

    /**
     * The percentage string is bucketed. For example, "42" fails the checks for <10 and <25 but
     * passes <50, so it shows ic_battery_2 and hides the warning layout. Values below 25 show the
     * warning, and the state hook receives 3 for below 10 and 2 for below 25.
     */
    public void updateBatteryStatus() {
        try {
            int batteryPercentage = Integer.parseInt(usageInfo.getBatteryPercentage());
            if (batteryPercentage < 10) {
                batteryStatus.setImageResource(R.drawable.ic_battery_0);
                batteryErrorLayout.setVisibility(View.VISIBLE);
                batteryStatusColor.setBackgroundColor(ContextCompat.getColor(this, R.color.landalia_external_red));
                onBatteryWarningShown();
                onBatteryStateChanged(3);
            } else if (batteryPercentage < 25) {
                batteryStatus.setImageResource(R.drawable.ic_battery_1);
                batteryErrorLayout.setVisibility(View.VISIBLE);
                batteryStatusColor.setBackgroundColor(ContextCompat.getColor(this, R.color.landalia_orange_light));
                onBatteryWarningShown();
                onBatteryStateChanged(2);
            } else if (batteryPercentage < 50) {
                batteryStatus.setImageResource(R.drawable.ic_battery_2);
                batteryErrorLayout.setVisibility(View.GONE);
            } else if (batteryPercentage < 75) {
                batteryStatus.setImageResource(R.drawable.ic_battery_3);
                batteryErrorLayout.setVisibility(View.GONE);
            } else if (batteryPercentage <= 100) {
                batteryStatus.setImageResource(R.drawable.ic_battery_4);
                batteryErrorLayout.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            batteryStatus.setImageResource(R.drawable.ic_battery_0);
        }
    }

    @OnClick(R.id.show_me_how_button)
    public void onShowMeHowBtnClicked() {
        onLogoutComplete();
    }

    @OnClick(R.id.retry_button)
    public void onRetryBtnClicked() {
        // Goes back to the loading layout and reloads. The state reset lets the next report redraw
        // the content view.
        showLoadingLayout();
        // reset so the next state update is applied even if it repeats the last one
        currentState = 99;
        presenter.loadData();
    }

    @OnClick(R.id.info_faq_icon)
    @Optional
    public void onInfoBtnClicked() {
        sendEvent("tool_information", "view_usage_info_popup");
        showInfoDialog(buildInfoPopupText());
    }

    /**
     * Builds the popup from bold section titles followed by descriptions. Model "DX9" gets its own
     * cleaning and service texts, and every other model gets the shared ones.
     */
    private SpannableStringBuilder buildInfoPopupText() {
        String cleaningTiTitle = getString(R.string.cleaning);
        String serviceTiTitle = getString(R.string.service);
        String batteryTiTitle = getString(R.string.battery);

        String infoPopupMainDescription = getString(R.string.info_popup_main_description);

        String model = materialCatalog.findModel(toolMaterialNo);

        String infoPopupCleaningDescription = getString(
                model.equals("DX9") ? R.string.dx9_info_popup_cleaning_description : R.string.info_popup_cleaning_desciption
        );

        String infoPopupServiceDescription = getString(
                model.equals("DX9") ? R.string.dx9_info_popup_service_description : R.string.info_popup_service_desciption
        );
        String infoPopupBatteryDescription = getString(R.string.info_popup_battery_description);

        SpannableStringBuilder popupDescription = new SpannableStringBuilder();
        popupDescription.append(infoPopupMainDescription).append("\n\n")
                .append(showCountry(cleaningTiTitle)).append("\n")
                .append(infoPopupCleaningDescription).append("\n\n")
                .append(showCountry(serviceTiTitle)).append("\n")
                .append(infoPopupServiceDescription).append("\n\n")
                .append(showCountry(batteryTiTitle)).append("\n")
                .append(infoPopupBatteryDescription);
        return popupDescription;
    }

    /**
     * Applies bold to the whole string, from index 0 to its length.
     */
    private SpannableString showCountry(String countryName) {
        SpannableString spanString = new SpannableString(countryName);
        spanString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, countryName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, only by the OK button, which
     * cancels it.
     */
    private void showInfoDialog(SpannableStringBuilder popupDescription) {
        AlertDialog.Builder popDialogBuilder = new AlertDialog.Builder(FasteningToolUsageInfoActivity.this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        popDialogBuilder.setMessage(popupDescription);
        popDialogBuilder.setCancelable(false);
        popDialogBuilder.setPositiveButton(getString(R.string.ok_button_text), (dialog, which) -> onDialogCancel(dialog, which));

        AlertDialog infoPopUp = popDialogBuilder.create();
        infoPopUp.show();
    }

    private static void onDialogCancel(DialogInterface dialog, int id) {
        dialog.cancel();
    }

    @OnClick(R.id.usage_stats_section)
    public void onBleInstructionTextClicked() {
        onLogoutComplete();
    }

    @OnClick(R.id.expand_collapse_btn)
    public void onExpendCollapseButtonClick() {
        // Collapsing hides both revision rows. Expanding shows them and scrolls 50 ms later, after
        // the layout has had a chance to include the new rows.
        if (isExpanded) {
            hardwareRevLayout.setVisibility(View.GONE);
            softwareRevLayout.setVisibility(View.GONE);
            expandCollapseButton.setImageResource(R.drawable.ic_chevron_down);
            isExpanded = false;
        } else {
            hardwareRevLayout.setVisibility(View.VISIBLE);
            softwareRevLayout.setVisibility(View.VISIBLE);

            uiHandler.postDelayed(this::scrollToBottom, 50);
            expandCollapseButton.setImageResource(R.drawable.ic_chevron_up);
            isExpanded = true;
        }
    }

    private void scrollToBottom() {
        // Scrolls to the view's bottom coordinate, which brings the newly shown revision rows into
        // view.
        scrollView.smoothScrollTo(0, scrollView.getBottom());
    }

    @OnClick(R.id.usage_history_button)
    public void onUsageHistoryButtonClicked() {
        sendEventWithValue("tool_information", "click_usage_history", toolMaterialNo);
        // Passes the current BLE tool, which may have been replaced by setBleTool, along with the
        // material number, serial number and device id.
        UsageHistoryActivity.start(this, bleTool, toolMaterialNo, toolSerialNo, bleDeviceId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves the same as the back button.
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses the presenter, and clears waitingForResult so that the next resume asks for
        // permission again.
        if(presenter!=null){
            presenter.pause();
        }

        waitingForResult = false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 201 with RESULT_OK forwards the returned "ble_device" to the
        // presenter; every other result goes to the base class.
        if (requestCode == 201 && resultCode == RESULT_OK) {
            AbstractToolStatus bleDevice = data.getParcelableExtra("ble_device");
            presenter.setBleDevice(bleDevice);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is passed to LocationPermissionHelper after the base class has
        // handled it.
        LocationPermissionHelper.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes the pending timeout and close callbacks so they cannot run after the activity is
        // destroyed.
        if(timeoutHandler != null) {
            timeoutHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Empty here; updateBatteryStatus calls it with 3 below 10 percent and with 2 below 25
     * percent.
     */
    public void onBatteryStateChanged(int batteryState) {

    }

    /**
     * Empty listener callbacks; this screen takes no action for them.
     */
    @Override
    public void dismissDialog() {

    }

    @Override
    public void showPercentage(int percentage) {

    }

    @Override
    public void onFlowStep(int flowStep) {

    }

    /**
     * The activity itself serves as the context for the presenter.
     */
    @Override
    public Context getContext() {
        return this;
    }


    /**
     * Empty hook, called each time updateBatteryStatus shows the battery warning.
     */
    public void onBatteryWarningShown() {}
}
