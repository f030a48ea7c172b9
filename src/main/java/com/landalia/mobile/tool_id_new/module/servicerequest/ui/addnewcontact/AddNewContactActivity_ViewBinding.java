/*
 * Attaches the new-contact form to an AddNewContactActivity: each text input layout, edit text,
 * the title spinner, toolbar, labels, add button and progress container is found in a caller-given
 * root view and stored in the activity's fields. The add button alone gets a listener, which sends
 * its clicks to onAddNewContactButtonClick through a debouncing listener. unbind nulls every
 * field, then detaches that listener, and can run once per binding.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.CustomTextInputLayout;

/**
 * Binds the views of the new-contact form named by AddNewContactActivity's @BindView fields and
 * its add button's @OnClick, as ButterKnife's generated binding does.
 */
public class AddNewContactActivity_ViewBinding implements Unbinder {
  private AddNewContactActivity target;

  /**
   * Kept apart from the activity's button field so unbind can still remove the click listener
   * after that field is nulled.
   */
  private View addNewContactView;

  /**
   * The caller chooses the root to search; it must already hold the inflated form, since every
   * lookup throws when its id is absent or of another type.
   */
  public AddNewContactActivity_ViewBinding(final AddNewContactActivity target, View source) {
    this.target = target;

    View view;
    // Each description names its field so a failure message points at it; the first missing id in
    // this order is the one reported.
    target.firstNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.first_name_til, "field 'firstNameTextInputLayout'", CustomTextInputLayout.class);
    target.lastNameTextInputLayout = Utils.findRequiredViewAsType(source, R.id.last_name_til, "field 'lastNameTextInputLayout'", CustomTextInputLayout.class);
    target.emailTextInputLayout = Utils.findRequiredViewAsType(source, R.id.email_til, "field 'emailTextInputLayout'", CustomTextInputLayout.class);
    target.phoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.phone_number_til, "field 'phoneTextInputLayout'", CustomTextInputLayout.class);
    target.mobilePhoneTextInputLayout = Utils.findRequiredViewAsType(source, R.id.mobile_phone_number_til, "field 'mobilePhoneTextInputLayout'", CustomTextInputLayout.class);
    target.faxTextInputLayout = Utils.findRequiredViewAsType(source, R.id.fax_number_til, "field 'faxTextInputLayout'", CustomTextInputLayout.class);
    target.titleTextInputLayout = Utils.findRequiredViewAsType(source, R.id.enter_title_til, "field 'titleTextInputLayout'", CustomTextInputLayout.class);
    target.functionTextInputLayout = Utils.findRequiredViewAsType(source, R.id.jobFunction_til, "field 'functionTextInputLayout'", CustomTextInputLayout.class);
    target.firstNameEditText = Utils.findRequiredViewAsType(source, R.id.enter_first_name, "field 'firstNameEditText'", EditText.class);
    target.lastNameEditText = Utils.findRequiredViewAsType(source, R.id.enter_last_name, "field 'lastNameEditText'", EditText.class);
    target.emailEditText = Utils.findRequiredViewAsType(source, R.id.enter_email, "field 'emailEditText'", EditText.class);
    target.phoneEditText = Utils.findRequiredViewAsType(source, R.id.enter_phone_number, "field 'phoneEditText'", EditText.class);
    target.mobilePhoneEditText = Utils.findRequiredViewAsType(source, R.id.enter_mobile_phone, "field 'mobilePhoneEditText'", EditText.class);
    target.faxEditText = Utils.findRequiredViewAsType(source, R.id.enter_fax, "field 'faxEditText'", EditText.class);
    target.titleEditText = Utils.findRequiredViewAsType(source, R.id.enter_title, "field 'titleEditText'", EditText.class);
    target.functionEditText = Utils.findRequiredViewAsType(source, R.id.enter_jobFunction, "field 'functionEditText'", EditText.class);
    target.selectTitleSpinner = Utils.findRequiredViewAsType(source, R.id.title_select_spinner, "field 'selectTitleSpinner'", Spinner.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.firstNameTextView = Utils.findRequiredViewAsType(source, R.id.contact_first_name_text, "field 'firstNameTextView'", TextView.class);
    target.lastNameTextView = Utils.findRequiredViewAsType(source, R.id.contact_last_name_text, "field 'lastNameTextView'", TextView.class);
    target.functionTextView = Utils.findRequiredViewAsType(source, R.id.contact_jobFunction_text, "field 'functionTextView'", TextView.class);
    target.emailTextView = Utils.findRequiredViewAsType(source, R.id.contact_email_text, "field 'emailTextView'", TextView.class);
    target.phoneTextView = Utils.findRequiredViewAsType(source, R.id.contact_phone_text, "field 'phoneTextView'", TextView.class);
    target.mobilePhoneTextView = Utils.findRequiredViewAsType(source, R.id.contact_mobilephone_text, "field 'mobilePhoneTextView'", TextView.class);
    // The button is first found as a plain View because it serves both the field and the click
    // handler, and the description names both uses so a missing id reports each.
    view = Utils.findRequiredView(source, R.id.add_new_contact_button, "field 'addNewContactButton' and method 'onAddNewContactButtonClick'");
    // castView then checks that the view is a Button and throws if the layout uses another type.
    target.addNewContactButton = Utils.castView(view, R.id.add_new_contact_button, "field 'addNewContactButton'", Button.class);
    addNewContactView = view;
    // The debouncing listener ignores clicks that follow in quick succession, so a fast double tap
    // calls onAddNewContactButtonClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This uses the final constructor parameter rather than this.target, so it would still
        // reach the activity after unbind nulls this.target; unbind stops that by removing the
        // listener.
        target.onAddNewContactButtonClick();
      }
    });
    // Found as a plain View without a type check, so any view type can serve as the progress
    // container.
    target.progressBarContainer = Utils.findRequiredView(source, R.id.progress_container, "field 'progressBarContainer'");
  }

  @Override
  public void unbind() {
    AddNewContactActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw before any field is touched.
    this.target = null;

    target.firstNameTextInputLayout = null;
    target.lastNameTextInputLayout = null;
    target.emailTextInputLayout = null;
    target.phoneTextInputLayout = null;
    target.mobilePhoneTextInputLayout = null;
    target.faxTextInputLayout = null;
    target.titleTextInputLayout = null;
    target.functionTextInputLayout = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.emailEditText = null;
    target.phoneEditText = null;
    target.mobilePhoneEditText = null;
    target.faxEditText = null;
    target.titleEditText = null;
    target.functionEditText = null;
    target.selectTitleSpinner = null;
    target.toolbar = null;
    target.firstNameTextView = null;
    target.lastNameTextView = null;
    target.functionTextView = null;
    target.emailTextView = null;
    target.phoneTextView = null;
    target.mobilePhoneTextView = null;
    target.addNewContactButton = null;
    target.progressBarContainer = null;

    // Removing the listener drops the button's reference to the activity, which the anonymous
    // listener holds through the captured target.
    addNewContactView.setOnClickListener(null);
    addNewContactView = null;
  }
}
