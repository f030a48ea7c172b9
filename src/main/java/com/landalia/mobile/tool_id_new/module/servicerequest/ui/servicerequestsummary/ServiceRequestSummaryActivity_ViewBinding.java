/*
 * Connects each view field of ServiceRequestSummaryActivity to its view in the inflated layout and
 * routes the submit button's clicks to onSubmitOrderBtnClicked. The constructor does all lookups
 * at once, so the layout must already be inflated in the source view. unbind then clears every
 * field and the click listener. The target and the submit button view are the only state kept, and
 * unbind may run once only.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary;

import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

/**
 * It writes the activity's package-private fields directly, which is why it lives in the
 * activity's package.
 */
public class ServiceRequestSummaryActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; that null is how a second unbind is detected.
     */
    private ServiceRequestSummaryActivity target;

    /**
     * Kept only so unbind can detach the click listener from the submit button.
     */
    private View submitOrderView;

    public ServiceRequestSummaryActivity_ViewBinding(final ServiceRequestSummaryActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup finds the view by id in source and casts it to the given class; if the id is
        // missing or the view has another class, the call fails with an exception that cites the
        // quoted field description.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.pickupSectionLayout = Utils.findRequiredViewAsType(source, R.id.pickup_details_layout, "field 'pickupSectionLayout'", LinearLayout.class);
        target.pickupAddressEditBtn = Utils.findRequiredViewAsType(source, R.id.pickup_address_edit_btn, "field 'pickupAddressEditBtn'", ImageView.class);
        target.pickupContactEditBtn = Utils.findRequiredViewAsType(source, R.id.pickup_contact_edit_btn, "field 'pickupContactEditBtn'", ImageView.class);
        target.pickupDateEditBtn = Utils.findRequiredViewAsType(source, R.id.pickup_date_edit_btn, "field 'pickupDateEditBtn'", ImageView.class);
        target.pickupDetailsEntryLayout = Utils.findRequiredViewAsType(source, R.id.pickup_details_entry_layout, "field 'pickupDetailsEntryLayout'", LinearLayout.class);
        target.noOfPackagesText = Utils.findRequiredViewAsType(source, R.id.no_packages_text, "field 'noOfPackagesText'", TextView.class);
        target.pickupInstructionEntryLayout = Utils.findRequiredViewAsType(source, R.id.pickup_instruction_entry_layout, "field 'pickupInstructionEntryLayout'", LinearLayout.class);
        target.packingInstructionText = Utils.findRequiredViewAsType(source, R.id.packing_instruction_text, "field 'packingInstructionText'", TextView.class);
        target.pickupAddressText = Utils.findRequiredViewAsType(source, R.id.pickup_address, "field 'pickupAddressText'", TextView.class);
        target.pickupContactText = Utils.findRequiredViewAsType(source, R.id.pickup_contact_name, "field 'pickupContactText'", TextView.class);
        target.pickupDateText = Utils.findRequiredViewAsType(source, R.id.pickup_date, "field 'pickupDateText'", TextView.class);
        target.deliveryLinerLayoutSection = Utils.findRequiredViewAsType(source, R.id.delivery_details_layout, "field 'deliveryLinerLayoutSection'", LinearLayout.class);
        target.deliveryAddressEditBtn = Utils.findRequiredViewAsType(source, R.id.delivery_address_edit_btn, "field 'deliveryAddressEditBtn'", ImageView.class);
        target.deliveryContactEditBtn = Utils.findRequiredViewAsType(source, R.id.delivery_contact_edit_btn, "field 'deliveryContactEditBtn'", ImageView.class);
        target.deliveryAddressTitleText = Utils.findRequiredViewAsType(source, R.id.delivery_address_title_text, "field 'deliveryAddressTitleText'", TextView.class);
        target.deliveryAddressText = Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddressText'", TextView.class);
        target.deliveryContactText = Utils.findRequiredViewAsType(source, R.id.delivery_contact_name, "field 'deliveryContactText'", TextView.class);
        target.deliveryInstructionEntryLayout = Utils.findRequiredViewAsType(source, R.id.delivery_instructions_entry_layout, "field 'deliveryInstructionEntryLayout'", LinearLayout.class);
        target.deliveryInstructionText = Utils.findRequiredViewAsType(source, R.id.delivery_instructions_text, "field 'deliveryInstructionText'", TextView.class);
        target.billingInfoSection = Utils.findRequiredViewAsType(source, R.id.billing_info_layout, "field 'billingInfoSection'", LinearLayout.class);
        target.billingAddressEditBtn = Utils.findRequiredViewAsType(source, R.id.billing_address_edit_btn, "field 'billingAddressEditBtn'", ImageView.class);
        target.billingAddressText = Utils.findRequiredViewAsType(source, R.id.billing_address, "field 'billingAddressText'", TextView.class);
        target.poNumberEditText = Utils.findRequiredViewAsType(source, R.id.billing_info_po_numb_text, "field 'poNumberEditText'", EditText.class);
        target.poNumberText = Utils.findRequiredViewAsType(source, R.id.po_number_text, "field 'poNumberText'", TextView.class);
        target.billingInfoIcon = Utils.findRequiredViewAsType(source, R.id.icon_billing_info, "field 'billingInfoIcon'", ImageView.class);
        // The three item lists must be ExpandableListView instances, as the activity sets adapters
        // and group click listeners on them.
        target.repairListView = Utils.findRequiredViewAsType(source, R.id.repair_list, "field 'repairListView'", ExpandableListView.class);
        target.serviceCertificationListView = Utils.findRequiredViewAsType(source, R.id.calibration_list, "field 'serviceCertificationListView'", ExpandableListView.class);
        target.fleetReturnListView = Utils.findRequiredViewAsType(source, R.id.fleet_return_list, "field 'fleetReturnListView'", ExpandableListView.class);
        // The submit button is looked up without a type, since only a click listener is set on it;
        // the description names the method it drives.
        view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onSubmitOrderBtnClicked'");
        submitOrderView = view;
        // The debouncing listener ignores further clicks, on any view using it, until a task it
        // posts re-enables it, so a quick double tap opens the submission screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls straight into the activity; unbind removes this listener, so no click
                // reaches the activity through it afterwards.
                target.onSubmitOrderBtnClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // The target is copied to a local before the field is cleared so its view fields can still
        // be reset below.
        ServiceRequestSummaryActivity target = this.target;
        // A second unbind throws IllegalStateException.
        if(target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views; any activity code that
        // touches them afterwards sees null.
        target.toolbar = null;
        target.pickupSectionLayout = null;
        target.pickupAddressEditBtn = null;
        target.pickupContactEditBtn = null;
        target.pickupDateEditBtn = null;
        target.pickupDetailsEntryLayout = null;
        target.noOfPackagesText = null;
        target.pickupInstructionEntryLayout = null;
        target.packingInstructionText = null;
        target.pickupAddressText = null;
        target.pickupContactText = null;
        target.pickupDateText = null;
        target.deliveryLinerLayoutSection = null;
        target.deliveryAddressEditBtn = null;
        target.deliveryContactEditBtn = null;
        target.deliveryAddressTitleText = null;
        target.deliveryAddressText = null;
        target.deliveryContactText = null;
        target.deliveryInstructionEntryLayout = null;
        target.deliveryInstructionText = null;
        target.billingInfoSection = null;
        target.billingAddressEditBtn = null;
        target.billingAddressText = null;
        target.poNumberEditText = null;
        target.poNumberText = null;
        target.billingInfoIcon = null;
        target.repairListView = null;
        target.serviceCertificationListView = null;
        target.fleetReturnListView = null;

        // The listener is detached before the button reference is dropped, so the button no longer
        // holds a callback into the activity.
        submitOrderView.setOnClickListener(null);
        submitOrderView = null;
    }
}
