/*
 * Screen that shows one tool's details and its last scanned location, with the tool identified by
 * material and serial number passed as intent extras. onCreate injects the presenter, and
 * loadSessionState then inflates and binds the layout, shows only the loader, and asks the
 * presenter for tool info and location. Results come back through showToolInfo, showToolLocation
 * and showError. Each field shows its value or a "-" placeholder. The location's coordinate builds
 * the map section and is stored for recentering and for opening the full map. A failure swaps the
 * content for an error panel whose retry button restarts the screen.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.landalia.mobile.designlibrary.map.MapClusterItem;
import com.landalia.mobile.designlibrary.map.MapReadyListener;
import com.landalia.mobile.designlibrary.containers.LandaliaMapView;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.CardFieldFactory;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.map.MapActivity;


import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ToolInfoActivity extends BaseActivity implements MapReadyListener, ToolInfoContract.ToolInfoView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tool_type_header_text_view)
    TextView toolTypeHeaderTextView;

    @BindView(R.id.tool_serial_header_text_view)
    TextView serialTextView;

    @BindView(R.id.tool_customer_serial_header_text_view)
    TextView customerSerialTextView;

    @BindView(R.id.customer_number_layout)
    LinearLayout customerNumberLayout;

    @BindView(R.id.customer_number_text_view)
    TextView customerNumberTextView;

    @BindView(R.id.customer_name_layout)
    LinearLayout customerNameLayout;

    @BindView(R.id.customer_name_text_view)
    TextView customerNameTextView;

    @BindView(R.id.purchase_date_layout)
    LinearLayout purchaseDateLayout;

    @BindView(R.id.purchase_date_text_view)
    TextView purchaseDateTextView;

    @BindView(R.id.warranty_date_layout)
    LinearLayout warrantyLayout;

    @BindView(R.id.warranty_date_text_view)
    TextView warrantyDateTextView;

    @BindView(R.id.fleet_until_layout)
    RelativeLayout fleetUntilLayout;

    @BindView(R.id.fleet_until_text_view)
    TextView fleetUntilTextView;

    @BindView(R.id.organisation_ref_layout)
    LinearLayout organisationRefLayout;

    @BindView(R.id.organization_reference_text_view)
    TextView organizationalRefTextView;

    @BindView(R.id.sale_order_no_layout)
    LinearLayout saleOrderNoLayout;

    @BindView(R.id.fleet_inventory_text_view)
    TextView inventoryNoTextView;

    @BindView(R.id.fleet_inventory_layout)
    LinearLayout fleetInventoryLayout;

    @BindView(R.id.sale_order_no_text_view)
    TextView saleOrderNoTextView;

    @BindView(R.id.invoice_no_layout)
    LinearLayout invoiceNoLayout;

    @BindView(R.id.invoice_no_text_view)
    TextView invoiceNoTextView;

    @BindView(R.id.last_scan_date_layout)
    LinearLayout lastScanDateLayout;

    @BindView(R.id.last_scan_date_text_view)
    TextView lastScanDateTextView;

    @BindView(R.id.last_scan_by_layout)
    LinearLayout lastScanByLayout;

    @BindView(R.id.last_scan_by_text_view)
    TextView lastScanByTextView;

    @BindView(R.id.landalia_map_Layout)
    LinearLayout mapLayout;

    @BindView(R.id.landalia_map_view)
    LandaliaMapView landaliaMapView;

    @BindView(R.id.map_layout_wrapper)
    TextView mapLayoutWrapperTextView;

    /**
     * The loader, the error panel and the scroll view act as three display states. Every place
     * that changes one of them sets all three, so only one is visible at a time.
     */
    @BindView(R.id.tool_info_loader)
    ProgressBar progressBar;

    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;

    @BindView(R.id.tool_info_scroll_view)
    ScrollView scrollView;

    /**
     * Carries its current drawable id as its tag, and fleetExpandOnclick reads that tag to decide
     * whether to expand or collapse the fleet panel.
     */
    @BindView(R.id.fleet_until_expand_image_view)
    ImageView fleetExpandImageView;

    @BindView(R.id.fleet_management_layout)
    LinearLayout fleetManagementLayout;

    @BindView(R.id.map_section_layout)
    LinearLayout mapSectionLayout;

    /**
     * Coordinates from the last non-null location passed to showMap. They stay 0.0 until one
     * arrives, and both moveMapToLocation and the full-map launch read them.
     */
    private double latitude;
    private double longitude;
    /**
     * Read from the intent extras. They are reused for the reload after a successful login, and
     * the material number is also the analytics value sent when the fleet panel expands.
     */
    private String toolMaterialNo;

    private String toolSerialNo;

    @Inject
    ToolInfoContract.ToolInfoPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before loadSessionState, because that method calls the presenter
        // right away.
        buildComponentWithApp().activityComponent().inject(this);
        loadSessionState();
        sendScreenName("Tool Info Screen");
    }

    public void loadSessionState() {
        // The layout must be set before ButterKnife.bind, which looks up every bound view in it
        // and fails if one is absent.
        setContentView(R.layout.activity_tool_info);
        ButterKnife.bind(this);
        applyToolbar(toolbar, true, getString(R.string.tool_info_title));
        // The tag mirrors the drawable shown, starting collapsed; the toggle compares it against
        // R.drawable.expand_more.
        fleetExpandImageView.setTag(R.drawable.expand_more);
        fleetExpandImageView.setBackground(getResources().getDrawable(R.drawable.expand_more));
        fleetManagementLayout.setVisibility(View.GONE);
        // Starts in the loading state: the content appears only after showToolInfo, and the error
        // panel only after a failure.
        progressBar.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.GONE);
        // Without an intent no load is requested, so the loader stays visible.
        if (getIntent() != null) {
            toolSerialNo = getIntent().getStringExtra("TOOL_SERIAL_NO");
            toolMaterialNo = getIntent().getStringExtra("TOOL_MATERIAL_NO");
            // Both requests go out together and may complete in either order; each result updates
            // a separate set of views.
            presenter.loadToolInfo(toolMaterialNo, toolSerialNo);
            presenter.loadToolLocation(toolMaterialNo, toolSerialNo);
        }
        // Wires the error panel's retry button now, while the panel is still hidden, so it works
        // once a failure reveals the panel.
        onLogoutComplete();
    }

    @Override
    public void showToolInfo(ToolInfoModel toolInfoModel) {
        // A null model, or one without a ToolInfo, leaves every field at its layout default, but
        // the content is still revealed below.
        if (toolInfoModel != null && toolInfoModel.getTool() != null) {
            // The model's getSerialNo value is what fills the customer name field.
            customerNameTextView.setText(StringUtils.isNotBlank(toolInfoModel.getSerialNo()) ? toolInfoModel.getSerialNo() : "-");
            customerNameLayout.setVisibility(View.VISIBLE);
            ToolInfo toolInfo = toolInfoModel.getTool();
            showCustomerInfo(toolInfoModel);
            showToolInfo(toolInfo);
            showOrderInfo(toolInfoModel.getTool().getPurchaseInfo());
        }
        // Runs even for a null model, which ends the loading state.
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);
        noNetworkLayout.setVisibility(View.GONE);
    }

    private void showOrderInfo(CardFieldFactory cardFieldFactory) {
        if (cardFieldFactory != null) {
            saleOrderNoTextView.setText(StringUtils.isNotBlank(cardFieldFactory.getSalesOrderNumber()) ? cardFieldFactory.getSalesOrderNumber() : "-");
            saleOrderNoLayout.setVisibility(View.VISIBLE);
            invoiceNoTextView.setText(StringUtils.isNotBlank(cardFieldFactory.getInvoiceNumber()) ? cardFieldFactory.getInvoiceNumber() : "-");
            invoiceNoLayout.setVisibility(View.VISIBLE);

            organizationalRefTextView.setText(StringUtils.isNotBlank(cardFieldFactory.getOrganizationalReference()) ? cardFieldFactory.getOrganizationalReference() : "-");
            organisationRefLayout.setVisibility(View.VISIBLE);

            inventoryNoTextView.setText(StringUtils.isNotBlank(cardFieldFactory.getInventoryNumber()) ? cardFieldFactory.getInventoryNumber() : "-");
            fleetInventoryLayout.setVisibility(View.VISIBLE);

            // With no fleet end date, both the row and its expand icon are hidden. Those are the
            // only two click targets for the fleet management panel, so it cannot be opened.
            if (StringUtils.isNotBlank(cardFieldFactory.getFleetEndDate())) {
                fleetUntilTextView.setText(DateUtils2.formatIsoDateForDisplay(this, cardFieldFactory.getFleetEndDate()));
                fleetExpandImageView.setVisibility(View.VISIBLE);
                fleetUntilLayout.setVisibility(View.VISIBLE);
            } else {
                fleetUntilTextView.setText("-");
                fleetExpandImageView.setVisibility(View.GONE);
                fleetUntilLayout.setVisibility(View.GONE);
            }
        }
    }

    private void showCustomerInfo(ToolInfoModel toolInfoModel) {
        // The serial header is updated only when the nested tool object exists; otherwise it keeps
        // its layout state.
        if (toolInfoModel.getTool() != null && toolInfoModel.getTool().getTool() != null) {
            if (StringUtils.isNotBlank(toolInfoModel.getTool().getTool().getSerialNo())) {
                serialTextView.setText(getString(R.string.serial_number_title) + " " + toolInfoModel.getTool().getTool().getSerialNo());
                serialTextView.setVisibility(View.VISIBLE);
            } else {
                serialTextView.setVisibility(View.GONE);
            }
        }
        customerNumberTextView.setText(StringUtils.isNotBlank(toolInfoModel.getMaterialNo()) ? toolInfoModel.getMaterialNo() : "-");
        customerNumberLayout.setVisibility(View.VISIBLE);
    }

    private void showToolInfo(ToolInfo toolInfo) {
        if (toolInfo != null) {
            purchaseDateTextView.setText(StringUtils.isNotBlank(toolInfo.getToolSalesDate()) ? DateUtils2.formatIsoDateForDisplay(this, toolInfo.getToolSalesDate()) : "-");
            purchaseDateLayout.setVisibility(View.VISIBLE);
            toolTypeHeaderTextView.setText(StringUtils.isNotBlank(toolInfo.getToolType()) ? toolInfo.getToolType() : "-");
            toolTypeHeaderTextView.setVisibility(View.VISIBLE);
            // A blank customer serial hides the header instead of showing a placeholder.
            if (StringUtils.isNotBlank(toolInfo.getCustomerSerialNo())) {
                customerSerialTextView.setText(getString(R.string.customer_serial_number_title, toolInfo.getCustomerSerialNo()));
                customerSerialTextView.setVisibility(View.VISIBLE);
            } else {
                customerSerialTextView.setVisibility(View.GONE);
            }

            // For fleet-contract tools the warranty row is hidden entirely; other tools show the
            // formatted date or "-".
            if (!toolInfo.isFleetContract()) {
                warrantyDateTextView.setText(StringUtils.isNotBlank(toolInfo.getToolWarranty()) ? DateUtils2.formatIsoDateForDisplay(this, toolInfo.getToolWarranty()) : "-");
                warrantyLayout.setVisibility(View.VISIBLE);
            } else {
                warrantyLayout.setVisibility(View.GONE);
            }


        }
    }

    @Override
    public void showToolLocation(ToolLocation toolLocation) {
        // A null location changes nothing, so the map section and the last-scan rows keep their
        // layout state.
        if (toolLocation != null) {
            // showMap hides the map section for a null coordinate, while the text rows below are
            // still filled.
            showMap(toolLocation.getLocation());
            lastScanByTextView.setText(StringUtils.isNotBlank(toolLocation.getAddress()) ? toolLocation.getAddress() : "-");
            lastScanByLayout.setVisibility(View.VISIBLE);
            lastScanDateTextView.setText(StringUtils.isNotBlank(toolLocation.getTime()) ? toolLocation.getTime() : "-");
            // Unlike the scanned-by row, the date row is hidden when blank, so its "-" text is
            // never seen.
            lastScanDateLayout.setVisibility(StringUtils.isNotBlank(toolLocation.getTime()) ? View.VISIBLE : View.GONE);
        }
    }

    private void showMap(LatLng latLng) {
        if (latLng != null) {
            // Stored before the marker is built, so moveMapToLocation and the map click use this
            // coordinate even if map setup fails.
            latitude = latLng.latitude;
            longitude = latLng.longitude;
            List<MapClusterItem> listMarkerItems = new ArrayList<>();
            // If building the marker throws NumberFormatException, the error is logged and the
            // list stays empty. Map setup below is then skipped, and the section is not hidden.
            try {
                listMarkerItems.add(new ToolLocationImpl(latLng.latitude, latLng.longitude));
            } catch (NumberFormatException ex) {
                timber.log.Timber.e(ex.toString());
            }
            try {
                if (!(listMarkerItems.isEmpty() || listMarkerItems.get(0) == null)) {
                    // Passes the single marker as both the item list and the focused item, with 13
                    // as the zoom and this activity as the MapReadyListener. The section becomes
                    // visible only if this call returns without throwing.
                    landaliaMapView.initMap(this, listMarkerItems, listMarkerItems.get(0), 13, this);
                    mapSectionLayout.setVisibility(View.VISIBLE);
                }
            } catch (Exception ex) {
                timber.log.Timber.e(ex.toString());
            }
        } else {
            mapSectionLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void moveMapToLocation() {
        // Does nothing until the map view exposes a map; otherwise it stops any running camera
        // animation before jumping to the stored coordinate.
        if (landaliaMapView.getMap() != null) {
            landaliaMapView.getMap().stopAnimation();
            if (landaliaMapView.getMap().getUiSettings() != null) {
                landaliaMapView.getMap().getUiSettings().setZoomControlsEnabled(true);
            }
            // Uses zoom 13, the same value given to initMap.
            CameraUpdate center = CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 13.0F);
            landaliaMapView.getMap().moveCamera(center);
        }
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showErrorDialog(ToolCredentials errorData) {
        // A null error is ignored and the screen stays as it is.
        if (errorData != null) {
            DialogUtils.showDialog(this, errorData);
        }
    }

    @OnClick(R.id.fleet_until_expand_image_view)
    public void fleetExpandOnclick() {
        // The tag decides the direction: expand_more means the panel is collapsed. Only the
        // expanding branch sends the analytics event.
        if ((int) fleetExpandImageView.getTag() == R.drawable.expand_more) {
            sendEventWithValue("tool_information", "expand_fleet_info", toolMaterialNo);
            fleetManagementLayout.setVisibility(View.VISIBLE);
            fleetExpandImageView.setTag(R.drawable.expand_less);
            fleetExpandImageView.setBackground(getResources().getDrawable(R.drawable.expand_less));
        } else {
            fleetManagementLayout.setVisibility(View.GONE);
            fleetExpandImageView.setTag(R.drawable.expand_more);
            fleetExpandImageView.setBackground(getResources().getDrawable(R.drawable.expand_more));
        }
    }

    @OnClick(R.id.fleet_until_layout)
    public void onFleetUntilLayoutClicked() {
        // Tapping the whole row does the same as tapping the icon.
        fleetExpandOnclick();
    }

    @OnClick(R.id.map_layout_wrapper)
    public void mapLayoutOnclick() {
        // Before any location arrives, the stored coordinates are 0.0, 0.0, and those are what get
        // passed.
        MapActivity.start(this, latitude, longitude);

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onLoginSuccess() {
        // After login only tool info is reloaded; the location request made in loadSessionState is
        // not repeated.
        presenter.loadToolInfo(toolMaterialNo, toolSerialNo);
    }

    @Override
    protected void onLoginFailure() {
        super.onLoginFailure();
        // A failed login ends on the load-failure panel.
        emptyExtras();
    }

    @Override
    public void showError(int errorCode, int requestCode) {
        // Login request codes are handled first, whatever the errorCode. After that, code 22 shows
        // the failure panel and code 32 only hides the map section. Any other code changes
        // nothing.
        if (isLoginRequest(requestCode)) {
            onLoginResult(requestCode);
        } else if (errorCode == 22) {
            emptyExtras();
        } else if (errorCode == 32) {
            mapSectionLayout.setVisibility(View.GONE);
        }
    }

    private void onLogoutComplete() {
        // The lookup runs inside the error panel, so the retry button must be one of its children.
        noNetworkLayout.findViewById(R.id.retry_btn).setOnClickListener(this::retry);
    }

    // Restarts this screen with the same extras, without a transition animation.
    private void retry(View v) {
        startActivity(getIntent());
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's home arrow acts as the back button.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void emptyExtras() {
        // Shows only the error panel with the load-failure message; the message view is looked up
        // inside the panel on each call.
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        ((TextView) (noNetworkLayout.findViewById(R.id.text_error_message))).setText(getString(R.string.tool_info_load_failure_msg));
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    public static void start(BaseActivity activity, String toolMaterialNumber, String toolSerialNumber) {
        // A null activity starts nothing. The extra keys must match the ones read in
        // loadSessionState.
        if (activity != null) {
            Intent intent = new Intent(activity, ToolInfoActivity.class);
            intent.putExtra("TOOL_MATERIAL_NO", toolMaterialNumber);
            intent.putExtra("TOOL_SERIAL_NO", toolSerialNumber);
            activity.startActivity(intent);
        }
    }

}
