/*
 * Binds the tool info screen's layout to the activity. The constructor looks up each view by id
 * under the given root, checks its type and stores it in the matching activity field; a missing
 * view or a wrong type fails with an error built from the description string. Three views also get
 * click listeners that forward to activity handlers, and this object keeps those views so unbind
 * can detach the listeners. unbind clears the listeners and references once, and later calls
 * return early.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolinfo;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.designlibrary.containers.LandaliaMapView;
import com.landalia.mobile.myhiltitool.R;

public class ToolInfoActivity_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind sets it to null first, which turns any later unbind call into a
     * no-op.
     */
    private ToolInfoActivity target;
    /**
     * These are kept only so unbind can remove the click listeners installed on them.
     */
    private View fleetUntilLayoutView;
    private View mapLayoutWrapperView;
    private View fleetExpandView;

    public ToolInfoActivity_ViewBinding(ToolInfoActivity toolInfoActivity, View view) {
        this.target = toolInfoActivity;
        // Every lookup is required, so a missing id or a wrong class stops the binding. Layout ids
        // and field types here must change together with the activity's fields.
        toolInfoActivity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        toolInfoActivity.toolTypeHeaderTextView = Utils.findRequiredViewAsType(view, R.id.tool_type_header_text_view, "field 'toolTypeHeaderTextView'", TextView.class);
        toolInfoActivity.serialTextView = Utils.findRequiredViewAsType(view, R.id.tool_serial_header_text_view, "field 'serialTextView'", TextView.class);
        toolInfoActivity.customerSerialTextView = Utils.findRequiredViewAsType(view, R.id.tool_customer_serial_header_text_view, "field 'customerSerialTextView'", TextView.class);
        toolInfoActivity.customerNumberLayout = Utils.findRequiredViewAsType(view, R.id.customer_number_layout, "field 'customerNumberLayout'", LinearLayout.class);
        toolInfoActivity.customerNumberTextView = Utils.findRequiredViewAsType(view, R.id.customer_number_text_view, "field 'customerNumberTextView'", TextView.class);
        toolInfoActivity.customerNameLayout = Utils.findRequiredViewAsType(view, R.id.customer_name_layout, "field 'customerNameLayout'", LinearLayout.class);
        toolInfoActivity.customerNameTextView = Utils.findRequiredViewAsType(view, R.id.customer_name_text_view, "field 'customerNameTextView'", TextView.class);
        toolInfoActivity.purchaseDateLayout = Utils.findRequiredViewAsType(view, R.id.purchase_date_layout, "field 'purchaseDateLayout'", LinearLayout.class);
        toolInfoActivity.purchaseDateTextView = Utils.findRequiredViewAsType(view, R.id.purchase_date_text_view, "field 'purchaseDateTextView'", TextView.class);
        toolInfoActivity.warrantyLayout = Utils.findRequiredViewAsType(view, R.id.warranty_date_layout, "field 'warrantyLayout'", LinearLayout.class);
        toolInfoActivity.warrantyDateTextView = Utils.findRequiredViewAsType(view, R.id.warranty_date_text_view, "field 'warrantyDateTextView'", TextView.class);
        // Clickable views are found untyped first so that one instance serves as the field, the
        // view remembered for unbind and the listener host. The description names both the field
        // and its handler.
        View fleetUntil = Utils.findRequiredView(view, R.id.fleet_until_layout, "field 'fleetUntilLayout' and method 'onFleetUntilLayoutClicked'");
        toolInfoActivity.fleetUntilLayout = Utils.castView(fleetUntil, R.id.fleet_until_layout, "field 'fleetUntilLayout'", RelativeLayout.class);
        this.fleetUntilLayoutView = fleetUntil;
        // The debouncing listener ignores a click that arrives before the main thread has
        // re-enabled clicks after the previous one.
        fleetUntil.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // The row click here and the icon click below both end in fleetExpandOnclick, this
                // one through onFleetUntilLayoutClicked.
                toolInfoActivity.onFleetUntilLayoutClicked();
            }
        });
        toolInfoActivity.fleetUntilTextView = Utils.findRequiredViewAsType(view, R.id.fleet_until_text_view, "field 'fleetUntilTextView'", TextView.class);
        toolInfoActivity.organisationRefLayout = Utils.findRequiredViewAsType(view, R.id.organisation_ref_layout, "field 'organisationRefLayout'", LinearLayout.class);
        toolInfoActivity.organizationalRefTextView = Utils.findRequiredViewAsType(view, R.id.organization_reference_text_view, "field 'organizationalRefTextView'", TextView.class);
        toolInfoActivity.saleOrderNoLayout = Utils.findRequiredViewAsType(view, R.id.sale_order_no_layout, "field 'saleOrderNoLayout'", LinearLayout.class);
        toolInfoActivity.inventoryNoTextView = Utils.findRequiredViewAsType(view, R.id.fleet_inventory_text_view, "field 'inventoryNoTextView'", TextView.class);
        toolInfoActivity.fleetInventoryLayout = Utils.findRequiredViewAsType(view, R.id.fleet_inventory_layout, "field 'fleetInventoryLayout'", LinearLayout.class);
        toolInfoActivity.saleOrderNoTextView = Utils.findRequiredViewAsType(view, R.id.sale_order_no_text_view, "field 'saleOrderNoTextView'", TextView.class);
        toolInfoActivity.invoiceNoLayout = Utils.findRequiredViewAsType(view, R.id.invoice_no_layout, "field 'invoiceNoLayout'", LinearLayout.class);
        toolInfoActivity.invoiceNoTextView = Utils.findRequiredViewAsType(view, R.id.invoice_no_text_view, "field 'invoiceNoTextView'", TextView.class);
        toolInfoActivity.lastScanDateLayout = Utils.findRequiredViewAsType(view, R.id.last_scan_date_layout, "field 'lastScanDateLayout'", LinearLayout.class);
        toolInfoActivity.lastScanDateTextView = Utils.findRequiredViewAsType(view, R.id.last_scan_date_text_view, "field 'lastScanDateTextView'", TextView.class);
        toolInfoActivity.lastScanByLayout = Utils.findRequiredViewAsType(view, R.id.last_scan_by_layout, "field 'lastScanByLayout'", LinearLayout.class);
        toolInfoActivity.lastScanByTextView = Utils.findRequiredViewAsType(view, R.id.last_scan_by_text_view, "field 'lastScanByTextView'", TextView.class);
        toolInfoActivity.mapLayout = Utils.findRequiredViewAsType(view, R.id.landalia_map_Layout, "field 'mapLayout'", LinearLayout.class);
        toolInfoActivity.landaliaMapView = Utils.findRequiredViewAsType(view, R.id.landalia_map_view, "field 'landaliaMapView'", LandaliaMapView.class);
        View mapWrapper = Utils.findRequiredView(view, R.id.map_layout_wrapper, "field 'mapLayoutWrapperTextView' and method 'mapLayoutOnclick'");
        // The map wrapper is bound as a TextView, and its click launches the full map with the
        // activity's stored coordinates.
        toolInfoActivity.mapLayoutWrapperTextView = Utils.castView(mapWrapper, R.id.map_layout_wrapper, "field 'mapLayoutWrapperTextView'", TextView.class);
        this.mapLayoutWrapperView = mapWrapper;
        mapWrapper.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                toolInfoActivity.mapLayoutOnclick();
            }
        });
        toolInfoActivity.progressBar = Utils.findRequiredViewAsType(view, R.id.tool_info_loader, "field 'progressBar'", ProgressBar.class);
        toolInfoActivity.noNetworkLayout = Utils.findRequiredViewAsType(view, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
        toolInfoActivity.scrollView = Utils.findRequiredViewAsType(view, R.id.tool_info_scroll_view, "field 'scrollView'", ScrollView.class);
        // The expand icon is both a field and a click target, so it goes through the same find,
        // cast, remember and listen steps.
        View fleetExpand = Utils.findRequiredView(view, R.id.fleet_until_expand_image_view, "field 'fleetExpandImageView' and method 'fleetExpandOnclick'");
        toolInfoActivity.fleetExpandImageView = Utils.castView(fleetExpand, R.id.fleet_until_expand_image_view, "field 'fleetExpandImageView'", ImageView.class);
        this.fleetExpandView = fleetExpand;
        fleetExpand.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                toolInfoActivity.fleetExpandOnclick();
            }
        });
        toolInfoActivity.fleetManagementLayout = Utils.findRequiredViewAsType(view, R.id.fleet_management_layout, "field 'fleetManagementLayout'", LinearLayout.class);
        toolInfoActivity.mapSectionLayout = Utils.findRequiredViewAsType(view, R.id.map_section_layout, "field 'mapSectionLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Guards against a second unbind, which would otherwise dereference view fields that were
        // already cleared.
        if (target == null) {
            return;
        }
        target = null;
        // Removing each listener releases its anonymous class, which holds the activity; the view
        // references are then dropped as well.
        fleetUntilLayoutView.setOnClickListener(null);
        fleetUntilLayoutView = null;
        mapLayoutWrapperView.setOnClickListener(null);
        mapLayoutWrapperView = null;
        fleetExpandView.setOnClickListener(null);
        fleetExpandView = null;
    }
}
