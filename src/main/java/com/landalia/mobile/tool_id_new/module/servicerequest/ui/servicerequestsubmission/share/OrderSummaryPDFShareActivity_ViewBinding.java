/*
 * Binds the activity's @BindView fields to views found by id in a source hierarchy, and clears
 * them again on unbind. The constructor performs one typed lookup per field, and unbind nulls the
 * same set, so both lists must stay in step with the field declarations in the activity.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class OrderSummaryPDFShareActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private OrderSummaryPDFShareActivity target;

    /**
     * source is the root view to search. Each findRequiredViewAsType call throws if the id is
     * missing or the view is of another type, naming the quoted field in its message, so a layout
     * change that drops one of these ids fails here when the activity binds.
     */
    public OrderSummaryPDFShareActivity_ViewBinding(OrderSummaryPDFShareActivity target, View source) {
        this.target = target;

        // A new @BindView field in the activity needs a matching lookup in this list and a
        // matching null assignment in unbind.
        target.shareProgressLayout = Utils.findRequiredViewAsType(source, R.id.share_progress, "field 'shareProgressLayout'", FrameLayout.class);
        target.orderSummaryLayout = Utils.findRequiredViewAsType(source, R.id.share_repair_layout, "field 'orderSummaryLayout'", LinearLayout.class);
        target.repairSummaryHeader = Utils.findRequiredViewAsType(source, R.id.share_repair_summary_header, "field 'repairSummaryHeader'", TextView.class);
        target.toolTableLayout = Utils.findRequiredViewAsType(source, R.id.share_repair_tool_table, "field 'toolTableLayout'", TableLayout.class);
        target.dateTimeTV = Utils.findRequiredViewAsType(source, R.id.share_repair_date_time, "field 'dateTimeTV'", TextView.class);
        target.pickupDeliveryHeader = Utils.findRequiredViewAsType(source, R.id.share_repair_pickup_delivery_info, "field 'pickupDeliveryHeader'", TextView.class);
        target.pickUpAddressHeader = Utils.findRequiredViewAsType(source, R.id.share_repair_pick_up_address_header, "field 'pickUpAddressHeader'", TextView.class);
        target.pickUpContactHeader = Utils.findRequiredViewAsType(source, R.id.share_repair_pick_up_contact_header, "field 'pickUpContactHeader'", TextView.class);
        target.pickUpDateHeader = Utils.findRequiredViewAsType(source, R.id.share_repair_pick_up_date_header, "field 'pickUpDateHeader'", TextView.class);
        target.pickUpAddressTV = Utils.findRequiredViewAsType(source, R.id.share_repair_pick_up_address_value, "field 'pickUpAddressTV'", TextView.class);
        target.pickUpContactTV = Utils.findRequiredViewAsType(source, R.id.share_repair_pick_up_contact_value, "field 'pickUpContactTV'", TextView.class);
        target.pickUpDateTV = Utils.findRequiredViewAsType(source, R.id.share_repair_pick_up_date_value, "field 'pickUpDateTV'", TextView.class);
        target.packageCountTV = Utils.findRequiredViewAsType(source, R.id.share_no_of_package_value, "field 'packageCountTV'", TextView.class);
        target.packageCountHeader = Utils.findRequiredViewAsType(source, R.id.share_repair_no_of_package_header, "field 'packageCountHeader'", TextView.class);
        target.deliveryAddressHeader = Utils.findRequiredViewAsType(source, R.id.share_repair_delivery_address_header, "field 'deliveryAddressHeader'", TextView.class);
        target.deliveryContactHeader = Utils.findRequiredViewAsType(source, R.id.share_repair_delivery_contact_header, "field 'deliveryContactHeader'", TextView.class);
        target.deliveryAddressTV = Utils.findRequiredViewAsType(source, R.id.share_repair_delivery_address_value, "field 'deliveryAddressTV'", TextView.class);
        target.deliveryContactTV = Utils.findRequiredViewAsType(source, R.id.share_repair_delivery_contact_value, "field 'deliveryContactTV'", TextView.class);
    }

    @Override
    public void unbind() {
        OrderSummaryPDFShareActivity target = this.target;
        // A second call to unbind throws, because the first call has already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields are nulled, so a failure partway through still marks
        // the bindings as released.
        this.target = null;

        // Nulling each field drops the activity's references to the views; any access to these
        // fields after unbind sees null.
        target.shareProgressLayout = null;
        target.orderSummaryLayout = null;
        target.repairSummaryHeader = null;
        target.toolTableLayout = null;
        target.dateTimeTV = null;
        target.pickupDeliveryHeader = null;
        target.pickUpAddressHeader = null;
        target.pickUpContactHeader = null;
        target.pickUpDateHeader = null;
        target.pickUpAddressTV = null;
        target.pickUpContactTV = null;
        target.pickUpDateTV = null;
        target.packageCountTV = null;
        target.packageCountHeader = null;
        target.deliveryAddressHeader = null;
        target.deliveryContactHeader = null;
        target.deliveryAddressTV = null;
        target.deliveryContactTV = null;
    }
}
