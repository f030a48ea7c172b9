/*
 * Binds the address-form activity's view fields to views found under a source view, and wires the
 * submit button's click to the activity's handler. The constructor fills every field on the target
 * and keeps the button view so that unbind can later detach its listener. unbind then nulls the
 * same fields. Construct the binding once the layout exists, and call unbind only once, because a
 * second call throws.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.CustomTextInputLayout;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind runs; null afterwards marks the binding as cleared.
   */
  private AddNewAddressActivity target;

  /**
   * Kept apart from the target's button field because unbind drops the target reference first and
   * still needs this view to remove the click listener.
   */
  private View addNewAddressView;

  public AddNewAddressActivity_ViewBinding(final AddNewAddressActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: ButterKnife's Utils throws if the id is missing under source or the
    // view has the wrong type, and the quoted description names the field in that error message.
    target.companyTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_company_til, "field 'companyTextInputLayout'", CustomTextInputLayout.class);
    target.streetAddressTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_street_address_til, "field 'streetAddressTextInputLayout'", CustomTextInputLayout.class);
    target.addressLine1TextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_address_line_1_til, "field 'addressLine1TextInputLayout'", CustomTextInputLayout.class);
    target.addressLine2TextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_address_line2_til, "field 'addressLine2TextInputLayout'", CustomTextInputLayout.class);
    target.addressLine3TextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_address_line3_til, "field 'addressLine3TextInputLayout'", CustomTextInputLayout.class);
    target.countyTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_county_til, "field 'countyTextInputLayout'", CustomTextInputLayout.class);
    target.cityTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_city_til, "field 'cityTextInputLayout'", CustomTextInputLayout.class);
    target.postalCodeTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_postalcode_til, "field 'postalCodeTextInputLayout'", CustomTextInputLayout.class);
    target.phoneNumberTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_phone_number_til, "field 'phoneNumberTextInputLayout'", CustomTextInputLayout.class);
    target.companyEditText = Utils.findRequiredViewAsType(source, R.id.enter_company, "field 'companyEditText'", EditText.class);
    target.streetEditText = Utils.findRequiredViewAsType(source, R.id.enter_street_address, "field 'streetEditText'", EditText.class);
    target.addressLine1EditText = Utils.findRequiredViewAsType(source, R.id.enter_address_line_1, "field 'addressLine1EditText'", EditText.class);
    target.addressLine2EditText = Utils.findRequiredViewAsType(source, R.id.enter_address_line2, "field 'addressLine2EditText'", EditText.class);
    target.addressLine3EditText = Utils.findRequiredViewAsType(source, R.id.enter_address_line3, "field 'addressLine3EditText'", EditText.class);
    target.countyEditText = Utils.findRequiredViewAsType(source, R.id.enter_county, "field 'countyEditText'", EditText.class);
    target.cityEditText = Utils.findRequiredViewAsType(source, R.id.enter_city, "field 'cityEditText'", EditText.class);
    target.postalCodeEditText = Utils.findRequiredViewAsType(source, R.id.enter_postalcode, "field 'postalCodeEditText'", EditText.class);
    target.phoneNumberEditText = Utils.findRequiredViewAsType(source, R.id.enter_phone_number, "field 'phoneNumberEditText'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.companyTextView = Utils.findRequiredViewAsType(source, R.id.company, "field 'companyTextView'", TextView.class);
    target.streetAddressTextView = Utils.findRequiredViewAsType(source, R.id.street_address, "field 'streetAddressTextView'", TextView.class);
    target.countyTextView = Utils.findRequiredViewAsType(source, R.id.county, "field 'countyTextView'", TextView.class);
    target.cityTextView = Utils.findRequiredViewAsType(source, R.id.city, "field 'cityTextView'", TextView.class);
    target.postalCodeTextView = Utils.findRequiredViewAsType(source, R.id.postal_code, "field 'postalCodeTextView'", TextView.class);
    target.phoneNumberTextView = Utils.findRequiredViewAsType(source, R.id.phone_number, "field 'phoneNumberTextView'", TextView.class);
    // The button is found as a plain View first, so one reference can be cast into the field,
    // stored for unbind and given the click listener.
    view = Utils.findRequiredView(source, R.id.add_new_address, "field 'addNewAddressButton' and method 'onAddNewAddressButtonClick'");
    target.addNewAddressButton = Utils.castView(view, R.id.add_new_address, "field 'addNewAddressButton'", Button.class);
    addNewAddressView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive before it re-enables itself on
    // a later main-thread pass, so a fast double tap reaches onAddNewAddressButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddNewAddressButtonClick();
      }
    });
    // Taken as a plain View with no cast, so any view type under this id is accepted.
    target.progressBarContainer = Utils.findRequiredView(source, R.id.progress_container, "field 'progressBarContainer'");
  }

  @Override
  public void unbind() {
    // The reference is copied to a local and the field is nulled before clearing, so a second
    // unbind finds null and throws instead of clearing again.
    AddNewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's view fields are null, and activity code that touches them after
    // unbind would throw NullPointerException.
    target.companyTextInputLayout = null;
    target.streetAddressTextInputLayout = null;
    target.addressLine1TextInputLayout = null;
    target.addressLine2TextInputLayout = null;
    target.addressLine3TextInputLayout = null;
    target.countyTextInputLayout = null;
    target.cityTextInputLayout = null;
    target.postalCodeTextInputLayout = null;
    target.phoneNumberTextInputLayout = null;
    target.companyEditText = null;
    target.streetEditText = null;
    target.addressLine1EditText = null;
    target.addressLine2EditText = null;
    target.addressLine3EditText = null;
    target.countyEditText = null;
    target.cityEditText = null;
    target.postalCodeEditText = null;
    target.phoneNumberEditText = null;
    target.toolbar = null;
    target.companyTextView = null;
    target.streetAddressTextView = null;
    target.countyTextView = null;
    target.cityTextView = null;
    target.postalCodeTextView = null;
    target.phoneNumberTextView = null;
    target.addNewAddressButton = null;
    target.progressBarContainer = null;

    // Removing the listener drops the anonymous class's hold on the activity, so the button no
    // longer calls into it.
    addNewAddressView.setOnClickListener(null);
    addNewAddressView = null;
  }
}
