/*
 * Shows the dashboard for one tool: its name and image, a section with its identifiers, a grid of
 * feature tiles, and a find-me button that follows the Bluetooth state. Callers start it through
 * one of two static launchers, which pass the tool data as Intent extras. onCreate runs
 * loadSessionState, which reads those extras, builds the tiles through the presenter, sets up the
 * BleCompositeView with this activity as its callback, and fills the header. The BLE callbacks
 * then switch bleDevice between a stored device and null, and each switch rebuilds the tiles and
 * resets the find-me button. Tile clicks open other screens by tile key and log analytics events;
 * several tiles open only when ownedToolState is 1.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.landalia.mobile.designlibrary.widgets.LandaliaSnackbarBuilder;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolBxStatus;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolHidamoStatus;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCallback2;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleDevice;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.feature.dmcscan.scan.decoder.MechanicalProductCheck;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.model.DashboardTile;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheck.AccuracyCheckActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.relatedproducts.RelatedProductsActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo.ServiceInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.techinfo.TechInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo.ToolInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolpersonalisation.ToolPersonalisationActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.ToolUsageNavigator;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.TroubleshootActivity;

public class ToolDashboardActivity extends BaseActivity
        implements AdapterView.OnItemClickListener, BleCallback2, ToolDashboardContract.ConnectionErrorListener {

    /**
     * Package-private so that it can be assigned from outside the class. It supplies the tile
     * lists and starts find-me, and it is told onDataFailed and onDataLoaded around find-me and in
     * onPause.
     */
    DashboardPresenter presenter;
    /**
     * Its matches(productChapter) result picks the subtitle section: 1 shows the anchor section,
     * and any other value shows the tool serial section.
     */
    MechanicalProductCheck mechanicalProductCheck;

    /**
     * These view fields are null until ButterKnife.bind runs in loadSessionState. Nothing that
     * touches a view may run before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tool_image)
    ImageView toolImage;
    @BindView(R.id.dashboard_ble_component)
    BleCompositeView bleCompositeView;
    @BindView(R.id.tool_name_text)
    TextView toolNameText;
    @BindView(R.id.dashboard_tiles_grid)
    GridView dashboardGridView;
    @BindView(R.id.button_find_me)
    Button findMeButton;
    @BindView(R.id.tool_text_section)
    RelativeLayout toolSubtitleSection;
    @BindView(R.id.serial_num_text)
    TextView toolSerialNoText;
    @BindView(R.id.serial_num_title)
    TextView toolSerialNoTitle;
    @BindView(R.id.anchor_text_section)
    RelativeLayout anchorSubtitleSection;
    @BindView(R.id.anchor_item_name_text)
    TextView anchorItemNameText;
    @BindView(R.id.anchor_item_no_title)
    TextView anchorItemNoTitle;
    @BindView(R.id.anchor_item_no_text)
    TextView anchorItemNoText;
    @BindView(R.id.anchor_batch_no_title)
    TextView anchorBatchNoTitle;
    @BindView(R.id.anchor_batch_no_text)
    TextView anchorBatchNoText;
    @BindView(R.id.anchor_serial_no_title)
    TextView anchorSerialNoTitle;
    @BindView(R.id.anchor_serial_no_text)
    TextView anchorSerialNoText;

    /**
     * Created once in setUpDashboardTiles. After that only its tile list is replaced, on each BLE
     * connect or disconnect, and onItemClick reads tiles from it by grid position.
     */
    private TilesAdapter adapter;

    /**
     * Filled from Intent extras in loadSessionState. Each launcher sets only some of these extras,
     * and any extra that is absent leaves its field null.
     */
    private String toolName, serialNo, materialNo, imageUrl;
    private String sapItemName, productChapter, batchNo, dmcCode;
    /**
     * Non-null while a device is known, either from the BLE_DEVICE extra or from
     * showErrorDialog(AbstractToolStatus). onBleDisconnected sets it back to null, and find-me and
     * onStateChanged both depend on it.
     */
    private AbstractToolStatus bleDevice;
    /**
     * Defaults to 2 when the IS_OWNED_TOOL extra is missing. Only the value 1 opens the ToolInfo,
     * ServiceInfo, Personalise and AccuracyCheck tiles.
     */
    private int ownedToolState;
    /**
     * Looked up from materialNo once at setup. onBleDisconnected compares it with "BX3" and
     * "BX3BT" to decide whether the disabled find-me button stays visible.
     */
    private String toolType;
    /**
     * Used only to choose between "BLE ON" and "BLE OFF" in the usage-info analytics event.
     */
    private boolean bleConnected = false;

    /**
     * Passes the device and owned state but no SAP item, chapter, batch or DMC extras. Those
     * fields stay null, so dmcOrMaterial falls back to materialNo and matches(null) decides the
     * subtitle section.
     */
    public static void startWithBleDevice(Context context, AbstractToolStatus bleDevice, String toolName,
                                          String serialNo, String materialNo, String imageUrl, int ownedToolState) {
        Intent startIntent = new Intent(context, ToolDashboardActivity.class);
        startIntent.putExtra("BLE_DEVICE", bleDevice);
        startIntent.putExtra("TOOL_NAME", toolName);
        startIntent.putExtra("TOOL_SERIAL_NO", serialNo);
        startIntent.putExtra("TOOL_MATERIAL_NO", materialNo);
        startIntent.putExtra("TOOL_IMAGE", imageUrl);
        startIntent.putExtra("IS_OWNED_TOOL", ownedToolState);
        context.startActivity(startIntent);
    }

    /**
     * Passes no BLE_DEVICE or IS_OWNED_TOOL extra. bleDevice therefore starts null, the BLE view
     * starts as not connected, and ownedToolState is 2, so the gated tiles show the unauthorized
     * dialog.
     */
    public static void startWithToolDetails(Context context, String toolName, String serialNo,
                                            String materialNo, String imageUrl, String sapItemName,
                                            String productChapter, String batchNo, String dmcCode) {
        Intent startIntent = new Intent(context, ToolDashboardActivity.class);
        startIntent.putExtra("TOOL_NAME", toolName);
        startIntent.putExtra("TOOL_SERIAL_NO", serialNo);
        startIntent.putExtra("TOOL_MATERIAL_NO", materialNo);
        startIntent.putExtra("TOOL_IMAGE", imageUrl);
        startIntent.putExtra("SAP_ITEM_NAME", sapItemName);
        startIntent.putExtra("PRODUCT_CHAPTER", productChapter);
        startIntent.putExtra("BATCH_NO", batchNo);
        startIntent.putExtra("DMC_CODE", dmcCode);
        context.startActivity(startIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // All setup, including injection, layout and header, happens inside loadSessionState. The
        // screen name is reported only after it returns.
        loadSessionState();
        sendScreenName("Dashboard Screen");
    }

    /**
     * Injection must come before setUpDashboardTiles (which uses presenter) and onSessionPrepared
     * (which uses mechanicalProductCheck). ButterKnife.bind must follow setContentView because it looks views
     * up in the inflated layout.
     */
    public void loadSessionState(){
        buildActivityComponent().dashboardComponent().inject(this);

        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);

        applyToolbar(toolbar, true, getString(R.string.dashboard_title));

        if (getIntent() != null) {
            bleDevice = getIntent().getParcelableExtra("BLE_DEVICE");
            toolName = getIntent().getStringExtra("TOOL_NAME");
            serialNo = getIntent().getStringExtra("TOOL_SERIAL_NO");
            materialNo = getIntent().getStringExtra("TOOL_MATERIAL_NO");
            imageUrl = getIntent().getStringExtra("TOOL_IMAGE");
            // The default 2 applies to launches through startWithToolDetails, which never sets
            // this extra.
            ownedToolState = getIntent().getIntExtra("IS_OWNED_TOOL", 2);
            sapItemName = getIntent().getStringExtra("SAP_ITEM_NAME");
            productChapter = getIntent().getStringExtra("PRODUCT_CHAPTER");
            batchNo = getIntent().getStringExtra("BATCH_NO");
            dmcCode = getIntent().getStringExtra("DMC_CODE");
        }

        // Must run after the extras are read, because it needs materialNo.
        toolType = bleCompositeView.lookup(materialNo);

        setUpDashboardTiles();

        // Only reflects whether a device arrived with the Intent; later changes come through the
        // BLE callbacks.
        boolean isConnected = false;

        if (bleDevice != null) {
            isConnected = true;
        }

        bleCompositeView.setBleViewAttributes(BleDevice.create(materialNo, serialNo, isConnected));
        // Registers this activity as the BleCallback2 that receives state, error, progress and
        // device callbacks; the second argument is null.
        bleCompositeView.setCallbacks(this, null);
        // Called directly here, once the views are bound and the extras are read, because it fills
        // the header from those fields.
        onSessionPrepared();
    }

    @Override
    protected void onSessionPrepared() {
        super.onSessionPrepared();

        if (StringUtils.isNotBlank(toolName)) {
            toolNameText.setText(toolName);
            toolNameText.setVisibility(View.VISIBLE);
        } else {
            toolNameText.setVisibility(View.GONE);
        }

        // The placeholder shows while the image loads, and it is also the only image when no URL
        // was passed.
        if (StringUtils.isNotBlank(imageUrl)) {
            Picasso.with(this).load(imageUrl).placeholder(R.drawable.tool_placeholder).into(toolImage);
        } else {
            Picasso.with(this).load(R.drawable.tool_placeholder).into(toolImage);
        }

        if (mechanicalProductCheck.matches(productChapter) == 1) {
            emptyExtras();
        } else {
            onLogoutComplete();
        }
    }

    /**
     * Shows the tool subtitle section. The serial number is shown with a leading space, and its
     * title and text are hidden together when the serial is blank.
     */
    private void onLogoutComplete() {
        toolSubtitleSection.setVisibility(View.VISIBLE);

        if (StringUtils.isNotBlank(serialNo)) {
            toolSerialNoText.setText(" " + serialNo);
            toolSerialNoText.setVisibility(View.VISIBLE);
            toolSerialNoTitle.setVisibility(View.VISIBLE);
        } else {
            toolSerialNoText.setVisibility(View.GONE);
            toolSerialNoTitle.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the anchor subtitle section. Each row appears only when its value is not blank. Each
     * title is built by formatting dashboard_text_title with that row's header string.
     */
    private void emptyExtras() {
        anchorSubtitleSection.setVisibility(View.VISIBLE);

        if (StringUtils.isNotBlank(sapItemName)) {
            anchorItemNameText.setText(sapItemName);
            anchorItemNameText.setVisibility(View.VISIBLE);
        } else {
            anchorItemNameText.setVisibility(View.GONE);
        }

        if (StringUtils.isNotBlank(materialNo)) {
            anchorItemNoTitle.setText(String.format(getString(R.string.dashboard_text_title),
                    getString(R.string.item_no_header)));
            anchorItemNoText.setText(materialNo);
            anchorItemNoTitle.setVisibility(View.VISIBLE);
            anchorItemNoText.setVisibility(View.VISIBLE);
        } else {
            anchorItemNoTitle.setVisibility(View.GONE);
            anchorItemNoText.setVisibility(View.GONE);
        }

        if (StringUtils.isNotBlank(batchNo)) {
            anchorBatchNoTitle.setText(String.format(getString(R.string.dashboard_text_title),
                    getString(R.string.batch_no_header)));
            anchorBatchNoText.setText(batchNo);
            anchorBatchNoTitle.setVisibility(View.VISIBLE);
            anchorBatchNoText.setVisibility(View.VISIBLE);
        } else {
            anchorBatchNoTitle.setVisibility(View.GONE);
            anchorBatchNoText.setVisibility(View.GONE);
        }

        if (StringUtils.isNotBlank(serialNo)) {
            anchorSerialNoTitle.setText(String.format(getString(R.string.dashboard_text_title),
                    getString(R.string.serial_no_header)));
            anchorSerialNoText.setText(serialNo);
            anchorSerialNoTitle.setVisibility(View.VISIBLE);
            anchorSerialNoText.setVisibility(View.VISIBLE);
        } else {
            anchorSerialNoTitle.setVisibility(View.GONE);
            anchorSerialNoText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with bleCompositeView.refresh() in onPause, so the BLE view is started again each
        // time the screen returns to the foreground.
        bleCompositeView.start();
    }

    private void setUpDashboardTiles() {
        // On the first build bleDevice may be null; the tile list is rebuilt later with or without
        // a device as the connection changes.
        adapter = new TilesAdapter(getApplicationContext(), R.layout.adapter_dashboard_tiles,
                presenter.buildTiles(materialNo, productChapter, ownedToolState, bleDevice));

        dashboardGridView.setAdapter(adapter);
        dashboardGridView.setOnItemClickListener(this);
    }

    @Override
    public void showErrorDialog(ToolCredentials tool) {
        // A null argument is ignored, and no dialog is shown.
        if (tool != null) {
            DialogUtils.showDialog(this, tool);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A null tile, or a tile whose key matches no case, does nothing.
        DashboardTile item = adapter.getTile(position);
        // Prefers dmcCode when it is not blank and otherwise uses materialNo; for example, a null
        // dmcCode with materialNo "M1" gives "M1". It is used only in the analytics events; the
        // screens opened still receive materialNo.
        String dmcOrMaterial = StringUtils.isNotBlank(dmcCode) ? dmcCode : materialNo;
        if (item != null) {
            switch (item.getKey()) {
                case "ToolInfo":
                    if (ownedToolState == 1) {
                        sendEventWithValue("tool_information", "view_tool_info", materialNo);
                        ToolInfoActivity.start(this, materialNo, serialNo);
                    } else {
                        showErrorDialog(new ToolCredentials(null,
                                getString(R.string.unauthorized_tool_business_card_text)));
                    }
                    break;
                case "UsageInfo":
                    sendEventWithValue("tool_information", "click_usage_info", bleConnected ? "BLE ON" : "BLE OFF");
                    // A null toolName is passed on as an empty string.
                    ToolUsageNavigator.launch(this, materialNo, serialNo, toolType,
                            toolName != null ? toolName : "", bleDevice);
                    break;
                case "ServiceInfo":
                    if (ownedToolState == 1) {
                        sendEventWithValue("tool_information", "view_service_info", materialNo);
                        ServiceInfoActivity.start(this, materialNo, serialNo);
                    } else {
                        showErrorDialog(new ToolCredentials(null,
                                getString(R.string.unauthorized_tool_business_card_text)));
                    }
                    break;
                case "Personalise":
                    if (ownedToolState == 1) {
                        // When the tool is owned, the screen opens only for a ToolHidamoStatus
                        // device, but the analytics event below is logged in either case.
                        if (bleDevice instanceof ToolHidamoStatus)
                            ToolPersonalisationActivity.start(this, serialNo, materialNo, bleDevice);
                        sendEventWithValue("tool_information", "view_personalize", materialNo);
                    } else {
                        showErrorDialog(new ToolCredentials(null,
                                getString(R.string.unauthorized_tool_business_card_text)));
                    }
                    break;
                case "RelatedProducts":
                    sendEventWithValue("tool_information", "view_related_products", dmcOrMaterial);
                    RelatedProductsActivity.start(this, materialNo);
                    break;
                case "TechInfo":
                    sendEventWithValue("tool_information", "view_tech_info", dmcOrMaterial);
                    TechInfoActivity.start(this, materialNo);
                    break;
                case "Troubleshoot":
                    // This case opens its screen before logging the event, unlike the other cases.
                    TroubleshootActivity.launch(this, materialNo, serialNo);
                    sendEventWithValue("tool_information", "view_troubleshoot", materialNo);
                    break;
                case "How-to":
                    sendEventWithValue("tool_information", "view_how_to", dmcOrMaterial);
                    HowToActivity.start(this, materialNo);
                    break;
                case "AccuracyCheck":
                    if (ownedToolState == 1) {
                        sendEventWithValue("tool_information", "view_accuracy_check", materialNo);
                        AccuracyCheckActivity.start(this, materialNo, serialNo);
                    } else {
                        showErrorDialog(new ToolCredentials(null,
                                getString(R.string.accuracy_check_unowned_dashboard)));
                    }
                    break;
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home arrow behaves the same as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConnectionError(int code) {
        // Posts showConnectionError to run 3000 ms later on the Looper of the thread that made
        // this call.
        new Handler().postDelayed(() -> showConnectionError(code), 3000);
    }

    @Override
    public void showError(int messageResId, int errorCode) {
    }

    private void showConnectionError(int code) {
        // The button is reset for every code; only code 967 also shows a snackbar.
        resetFindMeButton();
        // 967: no connectable tool available
        if (code == 967) {
            new LandaliaSnackbarBuilder()
                    .configure(getApplicationContext(), (ViewGroup) findViewById(android.R.id.content),
                    getString(R.string.failed_connect_tool), -1).show();
        }
        // Reached after every connection error, including the one raised by a failed find-me
        // press, and follows the onDataFailed call made when find-me starts.
        presenter.onDataLoaded();
    }

    private void resetFindMeButton() {
        enableFindMeButton();
        findMeButton.setText(getString(R.string.find_me_title));
        updateFindMePadding();
    }

    /**
     * Needs a stored device that has a raw status. Otherwise it routes to onConnectionError(967),
     * so the snackbar appears 3000 ms after the press.
     */
    @OnClick(R.id.button_find_me) public void findMeButtonOnClick() {
        if (bleDevice != null && bleDevice.getRawStatus() != null) {
            presenter.onDataFailed();
            disableFindMeButton();
            findMeButton.setText(getString(R.string.tool_is_responding));
            // The padding is applied again after the label changes.
            updateFindMePadding();
            presenter.startFindMe(bleDevice);
            sendEventWithValue("identification", "find_me", materialNo);
        } else {
            onConnectionError(967);
        }
    }

    /**
     * Clears the device and rebuilds the tiles without one. BX3 and BX3BT tools keep the find-me
     * button visible but disabled, and every other tool type hides it.
     */
    private void onBleDisconnected() {
        bleConnected = false;

        bleDevice = null;

        adapter.setTiles(presenter.buildTiles(materialNo, productChapter, ownedToolState, null));

        if (toolType.equals("BX3") || toolType.equals("BX3BT")) {
            findMeButton.setVisibility(View.VISIBLE);
            disableFindMeButton();
        } else {
            findMeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the find-me button first and shows it again only for a ToolBxStatus device. The button
     * is enabled when presenter.isCheckAvailable returns false and disabled when it returns true.
     */
    private void onBleConnected() {
        bleConnected = true;

        findMeButton.setVisibility(View.GONE);

        if (bleDevice instanceof ToolBxStatus) {
            boolean isFindMeAvailable = presenter.isCheckAvailable(bleDevice);
            findMeButton.setVisibility(View.VISIBLE);

            if (!isFindMeAvailable) {
                enableFindMeButton();
            } else {
                disableFindMeButton();
            }
        }

        // The tiles are rebuilt with the current device, so the tile set can differ from the one
        // built while disconnected.
        adapter.setTiles(presenter.buildTiles(materialNo, productChapter, ownedToolState, bleDevice));
    }

    /**
     * The background and text colour change together with the enabled flag, so the button's look
     * always matches whether it can be clicked.
     */
    private void enableFindMeButton() {
        findMeButton.setBackground(getDrawable(R.drawable.bordered_secondary_button_active));
        findMeButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.steel));
        findMeButton.setEnabled(true);
    }

    private void disableFindMeButton() {
        findMeButton.setBackground(getDrawable(R.drawable.bordered_secondary_button_inactive));
        findMeButton.setTextColor(androidx.core.content.ContextCompat.getColor(this, R.color.steel_20));
        findMeButton.setEnabled(false);
    }

    /**
     * Converts 8 dp to pixels and rounds to nearest. For example, a density of 2.75 gives 8 * 2.75
     * + 0.5 = 22.5, which becomes 22 px on all four sides. The view is then invalidated and laid
     * out again.
     */
    private void updateFindMePadding() {
        final float scale = getResources().getDisplayMetrics().density;
        int dpAsPixels = (int) (8 * scale + 0.5f);
        findMeButton.setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels);
        findMeButton.invalidate();
        findMeButton.requestLayout();
    }

    /**
     * Any error code is handled as a disconnect.
     */
    @Override
    public void onError2(int code) {
        onBleDisconnected();
    }

    @Override
    public void onScanFinished() {
        bleCompositeView.setVisibility(View.GONE);
        findMeButton.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(AbstractToolStatus deviceInfo) {
        if (deviceInfo != null && deviceInfo.getRawStatus() != null) {
            bleDevice = deviceInfo;

            runOnUiThread(() -> onBleConnected());
        }
    }

    @Override
    public void onStateChanged(int state) {
        if (bleDevice != null) {
            // States 6 and 7 count as connected; every other state counts as disconnected. Once a
            // disconnect clears bleDevice, state changes are ignored until showErrorDialog(device) stores a
            // device again.
            if (state == 6 || state == 7) {
                runOnUiThread(() -> onBleConnected());
            } else {
                runOnUiThread(() -> onBleDisconnected());
            }
        }
    }

    @Override
    public void onProgress(int statusCode) {
        onBleDisconnected();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        bleCompositeView.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void dismissDialog() {}

    @Override
    protected void onPause() {
        super.onPause();

        presenter.onDataFailed();
        bleCompositeView.refresh();
    }
}
