/*
 * Connects the pickup-delivery activity to its layout. The constructor looks up each required view
 * by id, stores it in the activity's fields and attaches debounced click listeners that call the
 * activity's handlers. unbind() must run at most once: it clears those fields and detaches every
 * listener it attached. Views that only carry a click handler are held here so their listeners can
 * be removed later.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;

import com.landalia.mobile.myhiltitool.R;

public class PickupDeliveryActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; set to null by unbind() and used there as the "already
   * cleared" marker.
   */
  private PickupDeliveryActivity target;

  /**
   * Each view field below is kept only so unbind() can remove the click listener attached in the
   * constructor.
   */
  private View pickupAddressEditView;

  private View pickupContactEditView;

  private View pickupDateEditView;

  private View deliveryAddressEditView;

  private View deliveryContactEditView;

  private View billingAddressEditView;

  private View continueView;

  private View billingInfoIconView;

  /**
   * Butter Knife's findRequiredView throws with the quoted description if an id is absent from
   * source, so the layout must contain every id looked up here. Each listener captures target, so
   * the activity stays reachable from its views until unbind() clears them.
   */
  public PickupDeliveryActivity_ViewBinding(final PickupDeliveryActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pickupSection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pickup_section_layout, "field 'pickupSection'", LinearLayout.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view really is an ImageView before it is assigned.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pickup_address_edit_btn, "field 'pickupAddressEditBtn' and method 'handlePickUpAddressEdit'");
    target.pickupAddressEditBtn = butterknife.internal.Utils.castView(view, R.id.pickup_address_edit_btn, "field 'pickupAddressEditBtn'", ImageView.class);
    pickupAddressEditView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so the handler
    // does not open the same editor twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlePickUpAddressEdit();
      }
    });
    target.pickupAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pickup_address, "field 'pickupAddress'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pickup_contact_edit_btn, "field 'pickupContactEditBtn' and method 'handlePickUpContactEdit'");
    target.pickupContactEditBtn = butterknife.internal.Utils.castView(view, R.id.pickup_contact_edit_btn, "field 'pickupContactEditBtn'", ImageView.class);
    pickupContactEditView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlePickUpContactEdit();
      }
    });
    target.pickupContactName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pickup_contact_name, "field 'pickupContactName'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.pickup_date_edit_btn, "field 'pickupDateEditBtn' and method 'handlePickDateEditText'");
    target.pickupDateEditBtn = butterknife.internal.Utils.castView(view, R.id.pickup_date_edit_btn, "field 'pickupDateEditBtn'", ImageView.class);
    pickupDateEditView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handlePickDateEditText();
      }
    });
    target.pickupDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pickup_date, "field 'pickupDate'", TextView.class);
    target.numberOfPkgEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.number_of_pkg_editText, "field 'numberOfPkgEditText'", EditText.class);
    // Package count and pickup instructions are free text fields and get no listener here; the
    // activity reads them itself.
    target.pickupInstructionsEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pickup_instruction, "field 'pickupInstructionsEditText'", EditText.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.delivery_address_edit_btn, "field 'deliveryAddressEditBtn' and method 'handleDeliveryAddressEdit'");
    target.deliveryAddressEditBtn = butterknife.internal.Utils.castView(view, R.id.delivery_address_edit_btn, "field 'deliveryAddressEditBtn'", ImageView.class);
    deliveryAddressEditView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleDeliveryAddressEdit();
      }
    });
    target.deliverySection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.delivery_section_layout, "field 'deliverySection'", LinearLayout.class);
    target.deliveryAddressTitleText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.delivery_address_title_text, "field 'deliveryAddressTitleText'", TextView.class);
    target.deliveryAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.delivery_address, "field 'deliveryAddress'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.delivery_contact_edit_btn, "field 'deliveryContactEditBtn' and method 'handleDeliveryContactEdit'");
    target.deliveryContactEditBtn = butterknife.internal.Utils.castView(view, R.id.delivery_contact_edit_btn, "field 'deliveryContactEditBtn'", ImageView.class);
    deliveryContactEditView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleDeliveryContactEdit();
      }
    });
    target.deliveryContactName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.delivery_contact_name, "field 'deliveryContactName'", TextView.class);
    target.deliveryInstructionsEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.delivery_instructions, "field 'deliveryInstructionsEditText'", EditText.class);
    target.billingInfoPoNumberEditText = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.billing_info_po_numb_text, "field 'billingInfoPoNumberEditText'", EditText.class);
    target.billingAddress = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.billing_address, "field 'billingAddress'", TextView.class);
    // The billing section and the two error labels are only looked up here; the activity shows and
    // hides them.
    target.billingInfoSection = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.billing_info_layout, "field 'billingInfoSection'", LinearLayout.class);
    target.pickupNumOfPkgError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pickup_num_of_pkg_error, "field 'pickupNumOfPkgError'", TextView.class);
    target.billingInfoError = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.billing_info_error, "field 'billingInfoError'", TextView.class);
    // The continue button is cast to Button, unlike the edit icons, which are cast to ImageView.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.continue_btn, "field 'continueBtn' and method 'handleContinueButtonClick'");
    target.continueBtn = butterknife.internal.Utils.castView(view, R.id.continue_btn, "field 'continueBtn'", Button.class);
    continueView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleContinueButtonClick();
      }
    });
    target.scrollView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.pickup_delivery_scroll, "field 'scrollView'", ScrollView.class);
    target.progressBar = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressBar'", ProgressBar.class);
    // This view is looked up for its click handler only and is never assigned to a field of the
    // activity.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.billing_address_edit_btn, "method 'handleBillingAddressEdit'");
    billingAddressEditView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleBillingAddressEdit();
      }
    });
    // Like the billing address edit button, the billing info icon only forwards taps to the
    // activity.
    view = butterknife.internal.Utils.findRequiredView(source, R.id.icon_billing_info, "method 'handleBillingInfoIconClick'");
    billingInfoIconView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.handleBillingInfoIconClick();
      }
    });
  }

  /**
   * Releases every reference the constructor created, so the binding no longer holds the activity
   * after its views go away.
   */
  @Override
  public void unbind() {
    PickupDeliveryActivity target = this.target;
    // A second call fails at this point, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These assignments clear exactly the fields that the constructor set, so the activity cannot
    // use views that are stale.
    target.toolbar = null;
    target.pickupSection = null;
    target.pickupAddressEditBtn = null;
    target.pickupAddress = null;
    target.pickupContactEditBtn = null;
    target.pickupContactName = null;
    target.pickupDateEditBtn = null;
    target.pickupDate = null;
    target.numberOfPkgEditText = null;
    target.pickupInstructionsEditText = null;
    target.deliveryAddressEditBtn = null;
    target.deliverySection = null;
    target.deliveryAddressTitleText = null;
    target.deliveryAddress = null;
    target.deliveryContactEditBtn = null;
    target.deliveryContactName = null;
    target.deliveryInstructionsEditText = null;
    target.billingInfoPoNumberEditText = null;
    target.billingAddress = null;
    target.billingInfoSection = null;
    target.pickupNumOfPkgError = null;
    target.billingInfoError = null;
    target.continueBtn = null;
    target.scrollView = null;
    target.progressBar = null;

    // Removing each listener drops the anonymous class that captured the activity; the view
    // references are then cleared as well.
    pickupAddressEditView.setOnClickListener(null);
    pickupAddressEditView = null;
    pickupContactEditView.setOnClickListener(null);
    pickupContactEditView = null;
    pickupDateEditView.setOnClickListener(null);
    pickupDateEditView = null;
    deliveryAddressEditView.setOnClickListener(null);
    deliveryAddressEditView = null;
    deliveryContactEditView.setOnClickListener(null);
    deliveryContactEditView = null;
    continueView.setOnClickListener(null);
    continueView = null;
    billingAddressEditView.setOnClickListener(null);
    billingAddressEditView = null;
    billingInfoIconView.setOnClickListener(null);
    billingInfoIconView = null;
  }
}
