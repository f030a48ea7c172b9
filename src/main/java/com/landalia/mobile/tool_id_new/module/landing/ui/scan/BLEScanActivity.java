/*
 * Shows the Bluetooth tools found nearby and, when the injected state source is enabled, a service
 * badge in the toolbar. The activity is the view for the injected BLE scan presenter. The
 * presenter pushes results through showBleList, onProgress and onStateChanged, and these switch
 * between the tool list panel and a message panel with an action button. The last list received is
 * kept in scanResult, so an analytics event built from its device count and tool IDs can be sent
 * when the BLE state changes or the screen pauses. The embedded BLE composite view is stopped on
 * start, started on resume, refreshed on pause and given activity results.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleCompositeView;
import com.landalia.mobile.tool_id_new.common.ui.ble.BleDevice;
import com.landalia.mobile.tool_id_new.common.ui.state.StateSource;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.feature.toolstatus.ToolStatusSource;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListActivity;

import java.util.ArrayList;
import java.util.Map;

import javax.inject.Inject;

public class BLEScanActivity extends BaseActivity implements BleScanContract.BleScanView {

    @Inject
    BleScanContract.BleScanPresenter presenter;

    @Inject
    ToolStatusSource toolStatusSource;

    @Inject
    StateSource stateSource;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.ble_component)
    BleCompositeView bleCompositeView;

    @BindView(R.id.ble_toollist_layout)
    RelativeLayout bleToolListLayout;

    @BindView(R.id.location_off_layout)
    RelativeLayout locationOffLayout;

    @BindView(R.id.ble_tool_list)
    RecyclerView bleToolRecyclerView;

    @BindView(R.id.info_nearby_tools_show_text)
    TextView nearbyToolsText;

    @BindView(R.id.location_off_text)
    TextView locationOffText;

    @BindView(R.id.button_activate_ble)
    Button activateLocationButton;

    /**
     * Value shown in the toolbar badge. updateBadge hides the badge at 0 and caps the text at 99.
     */
    private int badgeCount = 0;
    private TextView badgeText;
    /**
     * Latest list pushed by the presenter. It stays null until the first showBleList, and the
     * pause and state-change analytics read its device map.
     */
    private BLEListViewModel scanResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before initViews, because the menu rebuild requested there runs
        // onCreateOptionsMenu, which reads the injected stateSource.
        buildComponentWithApp().screenModule(new ScreenModule(this)).build().inject(this);
        initViews();
    }

    /**
     * Sets up the layout, the toolbar and the BLE view
     */
    public void initViews() {
        setContentView(R.layout.activity_ble_scan);
        // Binding has to follow setContentView so the annotated fields find their views in the
        // inflated layout.
        ButterKnife.bind(this);
        applyToolbarWithSubtitle(toolbar, true, getString(R.string.ble_screen_title), "");
        nearbyToolsText.setText(getText(R.string.nearby_tools_show_text));
        sendScreenName("Nearby Bluetooth Tools Screen");
        // Rebuilds the toolbar menu so onCreateOptionsMenu runs with the injected stateSource.
        invalidateOptionsMenu();
        // Starts the composite view with an empty device and passes this activity as its first
        // callback argument, with no second one.
        bleCompositeView.setBleViewAttributes(BleDevice.createEmpty());
        bleCompositeView.setCallbacks(this, null);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The composite view is stopped here and started again in onResume, so each return to the
        // screen begins from a stopped view.
        bleCompositeView.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onDataLoaded();
        bleCompositeView.start();
        // The badge count is read only when stateSource is enabled; otherwise badgeCount keeps
        // its previous value.
        if (stateSource.isEnabled()) {
            badgeCount = stateSource.getState();
            invalidateOptionsMenu();
        }
    }

    @Override
    public void showBleList(BLEListViewModel listViewModel) {
        // The list is stored even when it is empty, so the later analytics checks see the newest
        // result and send nothing for an empty map.
        scanResult = listViewModel;
        if (listViewModel.getBleDeviceMap().size() > 0) {
            // A new adapter is built on every non-empty update from a copy of the map's values, so
            // row order follows the map's iteration order.
            setupToolList(bleToolRecyclerView, new BleScanAdapter(new ArrayList<>(listViewModel.getBleDeviceMap().values()), toolStatusSource));
            bleToolRecyclerView.setVisibility(View.VISIBLE);
            // With rows shown, the info text sits below the list; with none, showLoading(false)
            // centres it in its parent.
            showLoading(true);
        } else {
            bleToolRecyclerView.setVisibility(View.GONE);
            showLoading(false);

        }
    }


    /**
     * Repositions nearbyToolsText instead of toggling a loader. True places it below the tool list
     * with the dp_16 top margin; false centres it. Both use the dp_32 side margins.
     */
    private void showLoading(boolean show) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        int leftRightPadding = (int) getResources().getDimension(R.dimen.dp_32);


        if (show) {
            int margin = (int) getResources().getDimension(R.dimen.dp_16);
            params.addRule(RelativeLayout.BELOW, R.id.ble_tool_list);
            params.setMargins(leftRightPadding, margin, leftRightPadding, 0);
        } else {
            // -1 is RelativeLayout.TRUE, the value that switches on a rule such as
            // CENTER_IN_PARENT that takes no anchor view.
            params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            params.setMargins(leftRightPadding, 0, leftRightPadding, 0);
        }
        nearbyToolsText.setLayoutParams(params);
    }

    @Override
    public void showErrorDialog(ToolCredentials e) {
        DialogUtils.showDialog(getContext(), e);
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showError(int msgs, int msgl) {
        // Only the msgl values 90 and 91 are acted on, and both go to onLoginResult. Every other
        // pair, and msgs in all cases, is ignored.
        if (msgl == 90 ||
                msgl == 91) {
            onLoginResult(msgl);
        }

    }

    @Override
    public void onProgress(int progress) {
        // 1: location off, 3: Bluetooth unavailable
        if (progress == 1) {
            showLocationOff();
        } else if (progress == 3) {
            showBluetoothOff();
        }
    }

    @Override
    public void onError2(int errorCode) {

    }

    @Override
    public void onScanFinished() {

    }

    @Override
    public void onStateChanged(int state) {
        // State 0 shows the tool list panel. Any other state shows the Bluetooth-off message and,
        // if a non-empty list has been received, sends the scan analytics event.
        if (state == 0) {
            onLogoutComplete();
        } else {
            emptyExtras();
            if (scanResult != null && scanResult.getBleDeviceMap() != null && !scanResult.getBleDeviceMap().isEmpty()) {
                // The value is the device count followed by the tool IDs, joined by "|". For
                // example, two devices that both have a status, with IDs A and B, give "2|A|B".
                sendEventWithValue("identification", "scan_nearby_bluetooth", scanResult.getBleDeviceMap().size() + "|" + buildToolIdentifiers());
            }
        }
    }

    @Override
    public void showErrorDialog(AbstractToolStatus data) {
        // Passes the tool status on to the presenter's onToolDetected; no dialog is shown here.
        presenter.onToolDetected(data);
    }

    /**
     * Shows the tool list panel and hides the message panel, the reverse of the three message
     * helpers below.
     */
    private void onLogoutComplete() {
        bleToolListLayout.setVisibility(View.VISIBLE);
        locationOffLayout.setVisibility(View.GONE);
    }

    /**
     * Shows the message panel with the Bluetooth-off text and the activate-Bluetooth button label.
     */
    private void emptyExtras() {
        locationOffLayout.setVisibility(View.VISIBLE);
        bleToolListLayout.setVisibility(View.GONE);

        locationOffText.setText(getString(R.string.msg_error_ble_off));
        activateLocationButton.setText(getString(R.string.activate_ble_button_text));
    }

    private void showLocationOff() {
        locationOffLayout.setVisibility(View.VISIBLE);
        bleToolListLayout.setVisibility(View.GONE);

        locationOffText.setText(getString(R.string.msg_error_location_off));
        activateLocationButton.setText(getString(R.string.activate_location_button_text));
    }

    /**
     * Uses the Bluetooth-off message with the same button label as showLocationOff.
     */
    private void showBluetoothOff() {
        locationOffLayout.setVisibility(View.VISIBLE);
        bleToolListLayout.setVisibility(View.GONE);

        locationOffText.setText(getString(R.string.msg_error_bluetooth_off));
        activateLocationButton.setText(getString(R.string.activate_location_button_text));
    }

    /**
     * Called on each non-empty update, so the layout manager and adapter are replaced every time.
     */
    private void setupToolList(RecyclerView recyclerView, BleScanAdapter bleScanAdapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(bleScanAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Joins with "|" the tool IDs of entries whose device and raw status are non-null. IDs A and B
     * give "A|B", and no qualifying entries give an empty string. It reads scanResult directly, so
     * callers check that field first.
     */
    private String buildToolIdentifiers() {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, BLEItemViewModel> bleItemViewModel : scanResult.getBleDeviceMap().entrySet()) {
            if (bleItemViewModel != null && bleItemViewModel.getValue().getBleDevice() != null && bleItemViewModel.getValue().getBleDevice().getRawStatus() != null) {
                builder.append(bleItemViewModel.getValue().getBleDevice().getToolId());
                builder.append("|");
            }
        }
        // Drops the separator added after the last ID.
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    @OnClick({R.id.button_activate_ble})
    public void onBLEActivateButtonClick() {
        // The activate button only stops the composite view; this handler opens no settings screen
        // itself.
        bleCompositeView.stop();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's up arrow, handled as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (item.getItemId() == R.id.action_service) {
            openServiceRequests();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When stateSource is disabled no menu is inflated, but returning true still shows the
        // empty menu.
        if (stateSource.isEnabled()) {
            getMenuInflater().inflate(R.menu.toolbar_menu, menu);
            MenuItem item = menu.findItem(R.id.action_service);
            View v = item.getActionView();
            // badgeText is looked up again on every menu rebuild, and onResume triggers a rebuild
            // after reading a new count.
            badgeText = v.findViewById(R.id.service_badge);
            if (badgeText != null) {
                updateBadge();
            }
            // A menu item with its own action view does not route taps through
            // onOptionsItemSelected, so this listener forwards them there by hand.
            v.setOnClickListener(clickedView -> onBadgeClicked(item, clickedView));
        }
        return true;
    }

    /**
     * Handles a click on the badge view of the menu item
     */
    private void onBadgeClicked(MenuItem item, View v) {
        onOptionsItemSelected(item);
    }

    /**
     * Update the text of the badge view
     */
    private void updateBadge() {
        if (badgeCount == 0) {
            if (badgeText.getVisibility() != View.GONE) {
                badgeText.setVisibility(View.GONE);
            }
        } else {
            // Counts above 99 are capped, so 120 displays "99".
            badgeText.setText(String.valueOf(Math.min(badgeCount, 99)));
            if (badgeText.getVisibility() != View.VISIBLE) {
                badgeText.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Open service request list
     */
    private void openServiceRequests() {
        this.startActivity(new Intent(this, ServiceRequestListActivity.class));
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A non-empty list sends the scan analytics event on every pause, besides the one sent on
        // a non-zero state change.
        bleCompositeView.refresh();
        if (scanResult != null && CollectionUtils.isNotEmpty(scanResult.getBleDeviceMap())) {
            sendEventWithValue("identification", "scan_nearby_bluetooth", scanResult.getBleDeviceMap().size() + "|" + buildToolIdentifiers());
        }
    }

    /**
     * ScanFragment opens this screen through this method after a Bluetooth panel tap.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, BLEScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request and result codes go to the composite view; the data intent is not
        // passed on.
        bleCompositeView.onActivityResult(requestCode, resultCode);
    }
}
