/*
 * Shows the information screen for one tool, identified by a material and serial number taken
 * either from intent extras or from a parcelled BLE tool status. onCreate runs loadSessionState.
 * That method binds the views, reads the identifiers and injects the presenter, then
 * onSessionPrepared starts the BLE component and asks the presenter to search for the tool. The
 * presenter answers through showToolInfo, showBusinessCard, showRows and showError. The content
 * layout appears only once toolDetail is set and materialLoaded is true. bleDevice holds the
 * current tool status and is cleared, with presenter.loadTool(null), on BLE errors, on BLE states
 * 1 to 5, or when a device report is empty.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCallback2;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleDevice;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts.ServiceRequestNavigator;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ToolInformationRequest;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.di.factory.PresenterFactory;
import com.landalia.mobile.tool_id_new.module.ble.ui.bleactivation.BleActivateInstructionActivity;
import com.landalia.mobile.tool_id_new.module.login.ui.login.LoginActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.ToolDashboardActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo.ServiceInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootActivity;
import com.landalia.resource.key.ResourceKey;

import java.util.List;

/**
 * Implements BleCallback2 so the BleCompositeView can report devices and states,
 * ServiceRequestNavigator for the service request button, and View2 for the presenter's results.
 */
public class BusinessCardActivity extends BaseActivity
        implements BleCallback2,
        ServiceRequestNavigator, BusinessCardContract.View2
{
    @BindView(R.id.parent_container_layout)
    RelativeLayout parentContainerLayout;
    @BindView(R.id.tool_name_text)
    TextView toolNameText;
    @BindView(R.id.tool_image)
    ImageView toolImageView;
    @BindView(R.id.loading_layout)
    RelativeLayout loadingLayout;
    @BindView(R.id.view_dashboard_btn)
    Button viewDashboardButton;
    @BindView(R.id.tool_info_row_recycler)
    RecyclerView toolInfoRowRecycler;
    @BindView(R.id.loading_text)
    TextView loadingText;
    @BindView(R.id.text_error_message)
    TextView errorMessage;
    @BindView(R.id.error_layout)
    LinearLayout errorLayout;
    @BindView(R.id.retry_btn)
    Button retryButton;
    @BindView(R.id.not_owned_layout)
    RelativeLayout notOwnedToolLayout;
    @BindView(R.id.skip_login_layout)
    RelativeLayout skipLoginLayout;
    @BindView(R.id.full_screen_progress_loading)
    View progressBarContainer;
    @BindView(R.id.parent_layout)
    View parentLayout;
    @BindView(R.id.request_service_btn)
    ServiceRequestButton serviceRequestButton;
    @BindView(R.id.serial_num_layout)
    LinearLayout serialNumberLayout;
    @BindView(R.id.serial_num_text)
    TextView serialNumberText;
    @BindView(R.id.button_parent_layout)
    LinearLayout buttonParentLayout;
    @BindView(R.id.business_card_ble_component)
    BleCompositeView bleCompositeView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Injected at the end of loadSessionState and set to null in onDestroy.
     */
    BusinessCardContract.Presenter presenter;
    private BusinessCardAdapter toolInfoAdapter;
    /**
     * Stays null until showToolInfo receives a non-null detail. It gates showLoadedContent, and
     * its getUrl is the preferred tool name.
     */
    private BusinessCardInfo2 toolDetail;
    /**
     * Filled from the ble_device extra, from onDeviceFound, or from a request 201 result. When
     * non-null, status and accuracy clicks open the troubleshooting and accuracy screens instead
     * of the BLE instructions.
     */
    private AbstractToolStatus bleDevice = null;
    /**
     * Both numbers are set to "" when extras exist and then overwritten. If either stays blank,
     * onSessionPrepared shows the error layout instead of searching.
     */
    private String serialNumber;
    private String materialNumber;
    /**
     * Material data from showBusinessCard. getPhone is used as the image URL and getCompany as a
     * display name.
     */
    private BusinessCardInfo materialViewModel;
    /**
     * 0 at start, 1 after showToolInfo, 2 after onSessionLoggedOut and 3 after showSkipLoginState.
     * The value is passed to the dashboard screen.
     */
    private int screenState;
    /**
     * Becomes true when material data arrives, even as null, or when request 23 fails without a
     * login error. Either way the tool details alone can show the content.
     */
    private boolean materialLoaded = false;
    /**
     * Only onScanFinished changes this, to false, and nothing sets it back. After that, onResume
     * no longer starts the BLE view and onStateChanged ignores states.
     */
    private boolean bleSupported = true;

    /**
     * loadSessionState sets the layout, binds the views and injects presenter, so it must run
     * before anything here touches a view or the presenter. The launch_source extra may be absent
     * and is then sent as null.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        loadSessionState();

        sendScreenName("Tool Business Card Screen");

        if (getIntent() != null)
        {
            sendEventWithValue("tool_information", "navigate_page", getIntent().getStringExtra("launch_source"));
        }
    }


    /**
     * Intents built by startBusinessCard or startBusinessCardWithBle carry intentType equal to
     * this class's toString. For those, the screen restarts with the new intent rather than
     * keeping its current state; any other intent gets the default handling.
     */
    @Override
    protected void onNewIntent(final Intent intent)
    {
        if (intent.getExtras() != null && BusinessCardActivity.class.toString().equals(intent.getExtras().getString("intentType")))
        {
            startIntentAndFinish(intent);
        }
        else
        {
            super.onNewIntent(intent);
        }
    }

    /**
     * Re-runs checkSession each time the activity returns from the stopped state.
     */
    @Override
    protected void onRestart()
    {
        super.onRestart();
        checkSession();
    }

    /**
     * With a ble_device extra, the identifiers come from the device's settings key: material from
     * getModified and serial from getText. The device name is shown straight away. Without it, the
     * material_number and serial_number extras are used, and the title reads the serial-number
     * label, a space, then the serial.
     */
    public void loadSessionState()
    {
        setContentView(R.layout.activity_tool_business_card);
        ButterKnife.bind(this);
        applyToolbar(toolbar, true, null);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null)
        {
            // Defaults, so a device without settings leaves blank numbers, and onSessionPrepared
            // then takes the emptyExtras path.
            materialNumber = "";
            serialNumber = "";
            if (bundle.containsKey("ble_device"))
            {
                bleDevice = (AbstractToolStatus) bundle.get("ble_device");
                if (bleDevice != null && bleDevice.getRawStatus() != null && bleDevice.getRawStatus().getSettings() != null)
                {
                    ResourceKey resourceKey = bleDevice.getRawStatus().getSettings();
                    this.materialNumber = String.valueOf(resourceKey.getModified());
                    this.serialNumber = String.valueOf(resourceKey.getText());
                    this.toolNameText.setText(bleDevice.getRawStatus().getName());
                    this.serialNumberText.setText(serialNumber);
                    this.serialNumberLayout.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                this.materialNumber = bundle.getString("material_number");
                this.serialNumber = bundle.getString("serial_number");
                this.toolNameText.setText(String.format("%s %s", getString(R.string.serial_number_title), serialNumber));
            }
        }
        // PresenterFactory receives the numbers at this point, so they must already hold their
        // final values. presenter is null until this line runs.
        buildComponentWithApp().presenterFactory(new PresenterFactory(materialNumber, serialNumber)).build().inject(this);

        // Must come after injection, because onSessionPrepared calls presenter.searchTool.
        onSessionPrepared();
    }

    /**
     * The BleDevice attributes are built before the clearing call below, so they still record
     * whether a device came in the extras.
     */
    @Override protected void onSessionPrepared()
    {
        bleCompositeView.setBleViewAttributes(BleDevice.create(materialNumber, serialNumber, bleDevice != null));
        bleCompositeView.setCallbacks(this, null);

        if (StringUtils.isNotBlank(serialNumber) && StringUtils.isNotBlank(materialNumber))
        {
            if (bleSupported)
            {
                bleCompositeView.setVisibility(View.VISIBLE);
                // onDeviceFound(null) clears bleDevice, including one taken from the extras, and
                // sends presenter.loadTool(null) before the search starts.
                onDeviceFound(null);
            }

            presenter.searchTool(this.materialNumber, this.serialNumber);

            // onResume binds the button again with the same arguments, so on first start it is
            // bound twice.
            serviceRequestButton.bind(this, this, serialNumber, materialNumber, ToolInformationRequest.ofTool(materialNumber), 2);
        }
        else
        {
            emptyExtras();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        serviceRequestButton.bind(this, this, serialNumber, materialNumber, ToolInformationRequest.ofTool(materialNumber), 2);
        if (bleSupported)
        {
            bleCompositeView.start();
        }
    }

    /**
     * screenState becomes 1 even when the detail is null. In that case only an error dialog
     * appears and the layouts stay as they were.
     */
    @Override
    public void showToolInfo(final BusinessCardInfo2 toolDetail)
    {
        screenState = 1;
        if (toolDetail != null)
        {
            this.toolDetail = toolDetail;
            showLoadedContent();
        }
        else
        {
            showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.msg_error_tool_detail)));
        }
    }


    // Content is shown only once both the tool details and the material data have arrived
    private void showLoadedContent()
    {
        if (toolDetail != null && materialLoaded)
        {
            showContentLayout();
            // The tool-detail name is written last, so it replaces any material name shown earlier
            // by showBusinessCard.
            showToolDetailName();
        }
    }

    /**
     * Example: if the tool detail comes first, screenState is 1, so the material name is skipped
     * and content appears with the tool name. If the card comes first, its name shows, and
     * showToolInfo later replaces it and reveals the content.
     */
    @Override
    public void showBusinessCard(final BusinessCardInfo businessCard)
    {
        materialLoaded = true;
        if (businessCard != null)
        {
            materialViewModel = businessCard;
            loadToolImage();
            if (screenState != 1)
            {
                showMaterialDetail();
            }
        }
        showLoadedContent();
    }

    @Override
    public void showErrorDialog(final ToolCredentials toolCredentials)
    {
        DialogUtils.showDialog(this, toolCredentials);
    }

    /**
     * Reached from showError under request 22 with error 19. The screen shows the not-owned layout
     * along with the rows, the buttons and the material name.
     */
    public void onSessionLoggedOut()
    {
        screenState = 2;
        loadingLayout.setVisibility(View.GONE);
        toolInfoRowRecycler.setVisibility(View.VISIBLE);
        buttonParentLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        notOwnedToolLayout.setVisibility(View.VISIBLE);
        viewDashboardButton.setVisibility(View.VISIBLE);
        showMaterialDetail();
    }

    /**
     * Loads nothing for a null or empty URL, so the current image stays. Picasso shows the
     * placeholder while loading.
     */
    private void loadToolImage()
    {
        if (materialViewModel != null && materialViewModel.getPhone() != null && !materialViewModel.getPhone().isEmpty())
        {
            Picasso.with(this).load(materialViewModel.getPhone()).placeholder(R.drawable.tool_placeholder).into(toolImageView);
        }
    }

    /**
     * presenter.loadTool(null) keeps the presenter in step with the cleared field.
     */
    private void clearBleDevice()
    {
        bleDevice = null;
        presenter.loadTool(null);
    }

    /**
     * getUrl is shown as the name and getDescription in the serial row. If anything throws, the
     * title becomes the label directly followed by the description, and the serial row is hidden
     * but keeps its space.
     */
    private void showToolDetailName()
    {
        try
        {
            if (toolDetail != null)
            {
                toolNameText.setText(toolDetail.getUrl());
                serialNumberLayout.setVisibility(View.VISIBLE);
                serialNumberText.setText(toolDetail.getDescription());
            }
        }
        catch(Exception e)
        {
            toolNameText.setText(getString(R.string.serial_number_title) + toolDetail.getDescription());
            serialNumberLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Changes nothing when there is no material data or its company text is blank. The fallback in
     * the catch mirrors showToolDetailName, but uses the serial number.
     */
    private void showMaterialDetail()
    {
        try
        {
            if (materialViewModel != null && StringUtils.isNotBlank(materialViewModel.getCompany()))
            {
                toolNameText.setText(materialViewModel.getCompany());
                serialNumberLayout.setVisibility(View.VISIBLE);
                serialNumberText.setText(serialNumber);
            }
        }
        catch(Exception e)
        {
            toolNameText.setText(getString(R.string.serial_number_title) + serialNumber);
            serialNumberLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Leaves notOwnedToolLayout untouched, so a not-owned notice set earlier stays visible.
     */
    private void showContentLayout()
    {
        toolInfoRowRecycler.setVisibility(View.VISIBLE);
        buttonParentLayout.setVisibility(View.VISIBLE);
        viewDashboardButton.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.GONE);
        skipLoginLayout.setVisibility(View.GONE);
    }

    /**
     * Shown for blank identifiers, for login failure, and for unmatched request-22 errors. The
     * retry button restarts the screen with the same intent.
     */
    public void emptyExtras()
    {
        errorMessage.setText(getString(R.string.failed_load_tool_info_text));
        errorLayout.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
        toolInfoRowRecycler.setVisibility(View.VISIBLE);
        buttonParentLayout.setVisibility(View.VISIBLE);
        viewDashboardButton.setVisibility(View.VISIBLE);
        notOwnedToolLayout.setVisibility(View.GONE);
        skipLoginLayout.setVisibility(View.GONE);
    }

    /**
     * Reached from showError under request 22 with error 15.
     */
    public void showSkipLoginState()
    {
        screenState = 3;
        skipLoginLayout.setVisibility(View.VISIBLE);
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        toolInfoRowRecycler.setVisibility(View.VISIBLE);
        notOwnedToolLayout.setVisibility(View.GONE);
        buttonParentLayout.setVisibility(View.VISIBLE);
        viewDashboardButton.setVisibility(View.VISIBLE);
        showMaterialDetail();
    }

    /**
     * Passes null as the tool name when there is no tool detail or its URL is blank.
     */
    public void openBleInstructions()
    {
        String toolName = toolDetail != null && StringUtils.isNotBlank(toolDetail.getUrl()) ? toolDetail.getUrl() : null;
        BleActivateInstructionActivity.start(this, materialNumber, serialNumber, toolName);
    }

    /**
     * The tool-status event is logged only when a device is held. Otherwise the material number is
     * logged and the BLE instructions open.
     */
    public void onToolStatusClicked(String status, int statusImageId)
    {
        if (bleDevice != null)
        {
            sendEventWithValue("tool_information", "view_tool_status", statusToText(status, statusImageId));
            TroubleshootActivity.launch(this, materialNumber, serialNumber);
        }
        else
        {
            sendEventWithValue("tool_information", "view_ble_instruction", materialNumber);
            openBleInstructions();
        }
    }

    public void openAccuracyCheck()
    {
        if (bleDevice != null)
        {
            sendEventWithValue("tool_information", "view_accuracy_check", materialNumber);
            AccuracyCheckActivity.start(this, materialNumber, serialNumber);
        }
        else
        {
            sendEventWithValue("tool_information", "view_ble_instruction", materialNumber);
            openBleInstructions();
        }
    }

    /**
     * Example: the status_okay image with the ready text gives "ready", and status_okay with any
     * other text gives "". Warning and error images give "warning" and "error", and any other
     * image gives "". For status_okay, status must be non-null.
     */
    private String statusToText(String status, int imageId)
    {
        if (imageId == R.drawable.status_okay)
        {
            return status.equals(getString(R.string.tool_status_ready_text)) ? "ready" : "";
        }
        else if (imageId == R.drawable.status_warning)
        {
            return "warning";
        }
        else if (imageId == R.drawable.status_error)
        {
            return "error";
        }
        return "";
    }

    /**
     * Expects toolDetail to be set. Logs "" while isVisible is true and "expired" otherwise.
     */
    public void trackFleetStatus()
    {
        sendEventWithValue("tool_information", "view_fleet_status", toolDetail.isVisible() ? "" : "expired");
    }

    public void openRepairService()
    {
        sendEvent("tool_information", "view_repair_service");
        ServiceInfoActivity.start(this, materialNumber, serialNumber);
    }

    public void trackWarrantyStatus()
    {
        sendEventWithValue("tool_information", "view_warranty_status", toolDetail.isVisible() ? "" : "expired");
    }

    /**
     * Picks the first non-blank name in order: tool-detail URL, material company, device name.
     * Example: with no detail and a blank company, a device named "X" gives "X". Returns "" when
     * none applies.
     */
    private String resolveToolName()
    {
        if (toolDetail != null && StringUtils.isNotBlank(toolDetail.getUrl()))
        {
            return toolDetail.getUrl();
        }
        if (materialViewModel != null && StringUtils.isNotBlank(materialViewModel.getCompany()))
            return materialViewModel.getCompany();
        if(bleDevice != null &&  bleDevice.getRawStatus() != null)
            return bleDevice.getRawStatus().getName();
        return "";
    }

    @OnClick
    public void onViewDashboardBtnClicked()
    {
        sendEventWithValue("tool_information", "view_dashboard", materialNumber);
        // Passes the image URL only when material data exists, and passes screenState so the
        // dashboard knows which state this screen reached.
        ToolDashboardActivity.startWithBleDevice(this, bleDevice, resolveToolName(), serialNumber, materialNumber, materialViewModel != null ? materialViewModel.getPhone() : null, screenState);
    }

    @OnClick
    public void onRetryBtnClicked()
    {
        // Restarts the screen with the original intent, so every extra is read again.
        startIntentAndFinish(getIntent());
    }

    public void openHowTo()
    {
        HowToActivity.start(this, toolDetail != null ? toolDetail.getTitle() : null);
    }

    @OnClick
    public void onSignInButtonClicked()
    {
        if (DeviceUtils.isNetworkConnected(this))
        {
            // Request code 212 is matched in onActivityResult; result 70 there triggers a reload.
            startActivityForResult(new Intent(this, LoginActivity.class), 212);
        }
        else
        {
            showErrorDialog(new ToolCredentials(getString(R.string.connection_error_title), getString(R.string.connection_error_message)));
        }
    }

    /**
     * Action 12 is recorded by showError for request 12, and here it repeats the service-request
     * click. Any other action restarts the screen.
     */
    @Override public void onLoginSuccess()
    {
        if (getRequestedAction() == 12)
        {
            serviceRequestButton.callOnClick();
        }
        else
        {
            startIntentAndFinish(getIntent());
        }
    }

    /**
     * Hides loading first. For action 12 the service button shows its unsupported state, otherwise
     * the generic error layout.
     */
    @Override protected void onLoginFailure()
    {
        super.onLoginFailure();
        hideLoading();
        if (getRequestedAction() == 12)
        {
            serviceRequestButton.showUnsupportedTool();
        }
        else
        {
            emptyExtras();
        }
    }

    /**
     * Only requests 12, 22 and 23 are handled; other codes are ignored. sessionTracker receives
     * the errors of 22 and 23 but not of 12. A login-type error on any of the three goes to
     * onLoginResult.
     */
    @Override public void showError(final int requestCode, final int error) {
        switch (requestCode) {
            case 12:
                if (isLoginRequest(error)) {
                    setRequestedAction(12);
                    onLoginResult(error);
                }
                break;
            case 22:
                sessionTracker.onEvent(error);
                if (isLoginRequest(error))
                {
                    onLoginResult(error);
                } else if (error == 15) {
                    showSkipLoginState();
                } else if (error == 19) {
                    onSessionLoggedOut();
                } else {
                    emptyExtras();
                }
                break;
            case 23:
                sessionTracker.onEvent(error);
                if (isLoginRequest(error))
                {
                    onLoginResult(error);
                }
                else
                {
                    // Material data failed: continue with the tool details alone
                    materialLoaded = true;
                    showLoadedContent();
                }
                break;
        }
    }

    public static void startBusinessCard(final Context context, final String materialNumber, final String serialNumber, String launchSource)
    {
        Intent intent = new Intent(context, BusinessCardActivity.class);
        intent.putExtra("material_number", materialNumber);
        intent.putExtra("serial_number", serialNumber);
        intent.putExtra("launch_source", launchSource);
        // The intentType marker lets onNewIntent recognise this launch and restart the screen.
        intent.putExtra("intentType", BusinessCardActivity.class.toString());
        context.startActivity(intent);
    }

    public static void startBusinessCardWithBle(final Activity context, final AbstractToolStatus bleDevice, String launchSource)
    {
        Intent intent = new Intent(context, BusinessCardActivity.class);
        // loadSessionState reads this back with bundle.get and casts it to AbstractToolStatus.
        intent.putExtra("ble_device", bleDevice);
        intent.putExtra("launch_source", launchSource);
        intent.putExtra("intentType", BusinessCardActivity.class.toString());
        context.startActivity(intent);
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    /**
     * A null or empty list keeps the rows already shown. The first non-empty list creates the
     * adapter and layout manager, and later lists only replace the rows.
     */
    @Override
    public void showRows(List<BusinessCardRow> rows)
    {
        if (CollectionUtils.isNotEmpty(rows))
        {
            if (toolInfoAdapter == null)
            {
                toolInfoAdapter = new BusinessCardAdapter(this, rows);
                toolInfoRowRecycler.setLayoutManager(new LinearLayoutManager(this));
                toolInfoRowRecycler.setAdapter(toolInfoAdapter);
            }
            else
            {
                toolInfoAdapter.setRows(rows);
            }
        }
    }

    @Override
    public void showLoading(boolean loading)
    {
        viewDashboardButton.setEnabled(loading);
    }

    @Override
    public void onError2(int errorCode)
    {
        // Any BLE error code drops the held device.
        clearBleDevice();
    }

    /**
     * Hides the BLE view and turns BLE handling off for the rest of this activity's life.
     */
    @Override public void onScanFinished()
    {
        timber.log.Timber.d("BLE feature not supported by the tool");
        bleSupported = false;
        bleCompositeView.setVisibility(View.GONE);
    }

    /** BleCallback2 reports a found device under this name. */
    @Override public void showErrorDialog(AbstractToolStatus device)
    {
        onDeviceFound(device);
    }

    /**
     * A device without a raw status counts as no device and clears the field.
     */
    public void onDeviceFound(AbstractToolStatus device)
    {
        if (device != null && device.getRawStatus() != null)
        {
            this.bleDevice = device;
            presenter.loadTool(bleDevice);
        }
        else
        {
            clearBleDevice();
        }
    }

    @Override public void onStateChanged(int state)
    {
        // Only states 1 to 5 drop the device, and only while one is held and BLE is supported;
        // other states are ignored.
        if (bleDevice != null && bleSupported && (state == 1 || state == 2 || state == 3 || state == 4 || state == 5))
        {
            clearBleDevice();
        }
    }

    @Override public void onProgress(int toolStatusProgress)
    {
    }

    @Override protected void onPause()
    {
        super.onPause();
        // Runs on every pause, before the BLE view is refreshed.
        presenter.onDataFailed();
        bleCompositeView.refresh();
    }

    /**
     * Used only when the login screen returns with result 70, just before the search is repeated.
     */
    private void showLoadingState()
    {
        errorLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
        toolInfoRowRecycler.setVisibility(View.GONE);
        viewDashboardButton.setVisibility(View.GONE);
        notOwnedToolLayout.setVisibility(View.GONE);
        skipLoginLayout.setVisibility(View.GONE);
        buttonParentLayout.setVisibility(View.GONE);
    }

    @Override public void dismissDialog()
    {
    }

    @Override public void onFlowStep(int flowStep)
    {
        // Flow step 1 closes the screen; other steps are ignored.
        if (flowStep == 1)
        {
            finish();
        }
    }

    @Override public boolean onOptionsItemSelected(MenuItem item)
    {
        // The toolbar's home arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the BLE view first, whatever the request code.
        bleCompositeView.onActivityResult(requestCode, resultCode);
        if (resultCode == Activity.RESULT_OK && requestCode == 201)
        {
            // A successful request 201 stores the returned device, then calls onSessionReady.
            bleDevice = (AbstractToolStatus) data.getParcelableExtra("ble_device");
            onSessionReady();
        }
        // Returning from the login screen: reload the tool
        if(requestCode == 212 && resultCode == 70)
        {
            showLoadingState();
            presenter.searchTool(materialNumber, serialNumber);
        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Dropped after super.onDestroy.
        presenter = null;
    }
}
