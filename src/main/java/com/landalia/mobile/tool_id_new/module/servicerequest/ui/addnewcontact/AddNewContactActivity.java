/*
 * Collects a new contact's details, checks them with Contact's own rules for the session's
 * country, and passes the contact to an injected presenter, whose result comes back through
 * onContactSaved or showError. onCreate injects the presenter before loadSessionState binds the
 * views and sets the listeners, so both exist before any click. A loading flag set at submission
 * shows a touch-blocking overlay and blocks back navigation. Errors tagged 11 that isLoginRequest
 * accepts go to the login flow, and a successful login submits the form again.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.base.CountryCodes;
import com.landalia.mobile.tool_id_new.common.constants.ContactMaps;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.ui.CustomTextInputLayout;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.common.util.SystemUtils;
import com.landalia.mobile.tool_id_new.module.login.session.model.ParcelableUserItem;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Form for a new service-request contact. It validates through Contact, submits via presenter,
 * and returns the saved contact to the caller as "EXTRA_NEW_CONTACT".
 */
public class AddNewContactActivity extends BaseActivity implements AddNewContactContract.AddNewContactView {
  @BindView(R.id.first_name_til)
  CustomTextInputLayout firstNameTextInputLayout;
  @BindView(R.id.last_name_til)
  CustomTextInputLayout lastNameTextInputLayout;
  @BindView(R.id.email_til)
  CustomTextInputLayout emailTextInputLayout;
  @BindView(R.id.phone_number_til)
  CustomTextInputLayout phoneTextInputLayout;
  @BindView(R.id.mobile_phone_number_til)
  CustomTextInputLayout mobilePhoneTextInputLayout;
  @BindView(R.id.fax_number_til)
  CustomTextInputLayout faxTextInputLayout;
  @BindView(R.id.enter_title_til)
  CustomTextInputLayout titleTextInputLayout;
  @BindView(R.id.jobFunction_til)
  CustomTextInputLayout functionTextInputLayout;

  @BindView(R.id.enter_first_name)
  EditText firstNameEditText;
  @BindView(R.id.enter_last_name)
  EditText lastNameEditText;
  @BindView(R.id.enter_email)
  EditText emailEditText;
  @BindView(R.id.enter_phone_number)
  EditText phoneEditText;
  @BindView(R.id.enter_mobile_phone)
  EditText mobilePhoneEditText;
  @BindView(R.id.enter_fax)
  EditText faxEditText;
  @BindView(R.id.enter_title)
  EditText titleEditText;
  @BindView(R.id.enter_jobFunction)
  EditText functionEditText;
  @BindView(R.id.title_select_spinner)
  Spinner selectTitleSpinner;
  @BindView(R.id.toolbar)
  Toolbar toolbar;
  @BindView(R.id.contact_first_name_text)
  TextView firstNameTextView;
  @BindView(R.id.contact_last_name_text)
  TextView lastNameTextView;
  @BindView(R.id.contact_jobFunction_text)
  TextView functionTextView;
  @BindView(R.id.contact_email_text)
  TextView emailTextView;
  @BindView(R.id.contact_phone_text)
  TextView phoneTextView;
  @BindView(R.id.contact_mobilephone_text)
  TextView mobilePhoneTextView;
  @BindView(R.id.add_new_contact_button)
  Button addNewContactButton;
  @BindView(R.id.progress_container)
  View progressBarContainer;

  /**
   * Set by the component's inject call in onCreate, not by ButterKnife; it is null until then.
   */
  AddNewContactContract.AddNewContactPresenter presenter;

  /**
   * The last choice returned by the job-function picker; while it is null, the contact gets an
   * empty job function.
   */
  private ParcelableUserItem jobFunction;
  /**
   * Set when a contact is submitted and cleared by onContactSaved or by showError's dialog branch;
   * while true, back presses are ignored.
   */
  private boolean loading;
  /**
   * Shared by the typed fields. On touch it focuses the field and forces the soft keyboard open.
   * Returning true consumes the event, so the EditText's own touch handling never runs. Only
   * ACTION_DOWN focuses, clicks and opens the keyboard.
   */
  private View.OnTouchListener touchListener = (v, event) -> {
    return handleFocusTouch(v, event);
  };

  /**
   * Events other than ACTION_DOWN also return true, so the EditText never receives them.
   * SHOW_FORCED asks the keyboard to open even where the system would not open it on its own.
   */
  private boolean handleFocusTouch(View v, MotionEvent event) {
    if (event.getAction() != MotionEvent.ACTION_DOWN) {
      return true;
    }
    v.requestFocus();
    v.performClick();
    InputMethodManager imm = (InputMethodManager) AddNewContactActivity.this.getSystemService(INPUT_METHOD_SERVICE);
    if (imm != null) {
      imm.showSoftInput(v, InputMethodManager.SHOW_FORCED );
    }
    return true;
  }

  /**
   * Maps each localized title label shown in the spinner to its stored value. onLogoutComplete
   * fills it and getTitleValue reads it.
   */
  private Map<String, String> titleMap = new HashMap<>();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_add_new_contact);
    // Injection comes before loadSessionState's wiring, so presenter is set before any click can
    // reach onAddNewContactButtonClick.
    buildActivityComponent().addNewContactComponent().inject(this);
    loadSessionState();
    sendScreenName("Add New Contact Screen");
  }

  public void loadSessionState() {
    ButterKnife.bind(this);
    applyToolbar(toolbar, true, getString(R.string.add_new_contact));

    firstNameEditText.setOnTouchListener(touchListener);
    lastNameEditText.setOnTouchListener(touchListener);
    emailEditText.setOnTouchListener(touchListener);
    phoneEditText.setOnTouchListener(touchListener);
    mobilePhoneEditText.setOnTouchListener(touchListener);
    faxEditText.setOnTouchListener(touchListener);
    // Consume touch events while the progress overlay is shown
    progressBarContainer.setOnTouchListener((v, event) -> consumeTouch(v, event));

    // A missing extra defaults to 1, the delivery label; any value other than 1 or 2 keeps the
    // button's layout text.
    int category = getIntent().getIntExtra("contactCategory", 1);
    if (category==2) {
      addNewContactButton.setText(R.string.use_as_pickup_contact);
    } else if (category==1) {
      addNewContactButton.setText(R.string.use_as_delivery_contact);
    }
    // The job function field cannot be typed into: it cannot take focus, a click opens the picker,
    // and an arrow is drawn on its right.
    functionEditText.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_arrow_right,0);
    functionEditText.setFocusable(false);
    functionEditText.setFocusableInTouchMode(false);
    functionEditText.setClickable(true);
    functionEditText.setOnClickListener((v) -> openJobFunctionPicker(v));
    StringUtils.appendRequiredMark(firstNameTextView);
    StringUtils.appendRequiredMark(lastNameTextView);
    StringUtils.appendRequiredMark(functionTextView);
    StringUtils.appendRequiredMark(emailTextView);
    // For India the mobile number label gets the required mark; for other countries the phone
    // label gets it.
    if (CountryCodes.isIndia(getSessionKey())) {
      StringUtils.appendRequiredMark(mobilePhoneTextView);
    } else {
      StringUtils.appendRequiredMark(phoneTextView);
    }

    // The spinner entries come from onLogoutComplete, which fills titleMap at the same time. The
    // hint adapter wraps the plain adapter and adds a hint layout.
    ArrayAdapter<String> titleAdapter = new ArrayAdapter<String>(this,R.layout.title_dropdown_listitem, onLogoutComplete());
    titleAdapter.setDropDownViewResource(R.layout.title_dropdown_selecteditem);
    HintSpinnerAdapter adapter = new HintSpinnerAdapter(titleAdapter, R.layout.title_dropdown_hint, this);
    selectTitleSpinner.setAdapter(adapter);
  }

  /**
   * The previous selection is passed so the picker can show it, and request code 100 ties the
   * result to onActivityResult.
   */
  private void openJobFunctionPicker(View v) {
    Intent intent = new Intent(AddNewContactActivity.this, LocaleSelectionActivity.class);
    intent.putExtra("type", "JOB_FUNCTION");
    if (jobFunction!=null) {
      intent.putExtra("PREVIOUS_SELECTION", jobFunction);
    }
    startActivityForResult(intent, 100);
  }

  /**
   * Builds the spinner labels from ContactMaps. Each entry's key is a string resource id turned
   * into its label, and its value is what titleMap stores for that label. Eligible countries get
   * the business title set. Entries with a null value are skipped.
   */
  private String[] onLogoutComplete() {
    boolean businessTitles = CountryCodes.isEligibleCountry(getSessionKey());
    Map<Integer, String> titles = ContactMaps.getContactTitles(businessTitles);
    String key;
    int index = 0;
    String[] result = new String[titles.size()];
    for (Map.Entry<Integer,String> entry:titles.entrySet()) {
      if (entry.getValue()==null) continue;
      key = getString(entry.getKey());
      titleMap.put(key, entry.getValue());
      result[index] = key;
      index++;
    }
    return result;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only request 100 with RESULT_OK changes the field; a cancelled picker keeps the earlier
    // jobFunction.
    if (requestCode==100) {
      if (resultCode==RESULT_OK) {
        jobFunction = data.getParcelableExtra("JOB_FUNCTION");
        functionEditText.setText(jobFunction.getTenant());
      }
    }
  }

  @OnClick (R.id.add_new_contact_button)
  public void onAddNewContactButtonClick() {
    Contact contact = buildContact();
    // The rules are checked against the session's country key. A null or empty list counts as
    // valid, and the contact is then submitted.
    List<Integer> errors = contact.getValidationErrors(getSessionKey());
    if (errors!=null && !errors.isEmpty()) {
      showValidationErrors(errors);
    } else {
      sendEvent("repair_order","submit_new_contact");
      // Old field errors are cleared before the overlay appears, the keyboard is hidden and the
      // contact is sent.
      emptyExtras();
      showLoading(true);
      SystemUtils.hideKeyboard(this, getCurrentFocus());
      presenter.submit(contact);
    }
  }

  /**
   * Errors are shown in list order, and only the first one moves focus. Example:
   * [pls_enter_last_name, pls_enter_an_email] marks both fields and focuses lastNameEditText.
   */
  private void showValidationErrors(List<Integer> errors) {
    emptyExtras();
    for (int i = 0; i<errors.size();i++) {
      int errorId = errors.get(i);
      switch (errorId) {
        case R.string.pls_enter_first_name:
          // In each case the layout's text watcher is removed before its error text is set.
          firstNameTextInputLayout.setTextWatcher(null);
          firstNameTextInputLayout.setError(getString(R.string.pls_enter_first_name));
          if (i==0) {
            firstNameEditText.requestFocus();
          }
          break;
        case R.string.pls_enter_last_name:
          lastNameTextInputLayout.setTextWatcher(null);
          lastNameTextInputLayout.setError(getString(R.string.pls_enter_last_name));
          if (i==0) {
            lastNameEditText.requestFocus();
          }
          break;
        case R.string.pls_select_function:
          functionTextInputLayout.setTextWatcher(null);
          functionTextInputLayout.setError(getString(R.string.pls_select_function));
          if (i==0) {
            functionEditText.requestFocus();
          }
          break;
        case R.string.pls_enter_an_email:
          emailTextInputLayout.setTextWatcher(null);
          emailTextInputLayout.setError(getString(R.string.pls_enter_an_email));
          if (i==0) {
            emailEditText.requestFocus();
          }
          break;
        case R.string.pls_enter_a_valid_email:
          emailTextInputLayout.setTextWatcher(null);
          emailTextInputLayout.setError(getString(R.string.pls_enter_a_valid_email));
          if (i==0) {
            emailEditText.requestFocus();
          }
          break;
        case R.string.pls_enter_a_phone_number:
          phoneTextInputLayout.setTextWatcher(null);
          phoneTextInputLayout.setError(getString(R.string.pls_enter_a_phone_number));
          if (i==0) {
            phoneEditText.requestFocus();
          }
          break;
        case R.string.pls_enter_a_mobile_number:
          mobilePhoneTextInputLayout.setTextWatcher(null);
          mobilePhoneTextInputLayout.setError(getString(R.string.pls_enter_a_mobile_number));
          if (i==0) {
            mobilePhoneEditText.requestFocus();
          }
          break;
        // An id with no case here runs emptyExtras, which also removes the errors already set in
        // this loop.
        default:
          emptyExtras();
      }
    }
  }

  /**
   * Clears the error text on the first name, last name, function, email and phone layouts.
   */
  private void emptyExtras() {
    firstNameTextInputLayout.setError(null);
    lastNameTextInputLayout.setError(null);
    functionTextInputLayout.setError(null);
    emailTextInputLayout.setError(null);
    phoneTextInputLayout.setError(null);
  }

  private Contact buildContact() {
    // Fixed values: contact id "0", page 1 of 1, not a quotation receiver, and the current time as
    // the sync time. The job function is the picked item's user id, or empty if none was picked.
    return Contact.builder().setContactId("0").setCurrentPage(1).setEmailAddress(emailEditText.getText().toString())
        .setFaxNumber(faxEditText.getText().toString()).setGender(getTitleCode()).setFirstName(firstNameEditText.getText().toString())
        .setDesignatedQuotationReceiver(false).setJobFunction(jobFunction==null ? "" : jobFunction.getUserId())
        .setLastName(lastNameEditText.getText().toString()).setMobileNumber(mobilePhoneEditText.getText().toString())
        .setPhoneNumber(phoneEditText.getText().toString()).setTitle(getTitleValue()).setTotalPages(1)
        .setLastSyncTime(System.currentTimeMillis())
        .build();
  }

  private String getTitleCode() {
    if (selectTitleSpinner.getSelectedItem()==null) return null;
    // Any selected label other than the localized Mr label gives "2".
    return ((String)selectTitleSpinner.getSelectedItem()).equals(getString(R.string.contact_title_mr)) ? "1" : "2";
  }

  private String getTitleValue() {
    // Null when nothing is selected; otherwise titleMap's value for the label, which is also null
    // if the label is not in the map.
    if (selectTitleSpinner.getSelectedItem()==null) return null;
    String key = (String)selectTitleSpinner.getSelectedItem();
    return titleMap.get(key);
  }

  private void showLoading(boolean show) {
    loading = show;
    if (loading) {
      progressBarContainer.setVisibility(View.VISIBLE);
    } else {
      progressBarContainer.setVisibility(View.GONE);
    }
  }

  @Override
  public void clearState() {
  }

  @Override
  public void onContactSaved(Contact contact) {
    showLoading(false);
    Intent result = new Intent();
    result.putExtra("EXTRA_NEW_CONTACT", contact);
    setResult(RESULT_OK, result);
    finish();
  }

  @Override
  public void showError(int from, int errorResponse) {
    // Only errors tagged 11 are tested with isLoginRequest. Any other error hides the overlay and
    // shows a general error dialog.
    if ((from == 11) && isLoginRequest(errorResponse)) {
      onLoginResult(errorResponse);
    } else {
      showLoading(false);
      showErrorDialog(new ToolCredentials(getString(R.string.general_error_title), getString(R.string.error_general_msg)));
    }
  }

  @Override
  protected void onLoginSuccess() {
    super.onLoginSuccess();
    onAddNewContactButtonClick();
  }

  @Override
  protected void onLoginFailure() {
    // A failed login goes through showError with source 11 and response 0.
    super.onLoginFailure();
    showError(11, 0);
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public void showErrorDialog(ToolCredentials credentials) {
    DialogUtils.showDialog(this, credentials);
  }

  @Override
  public void onBackPressed() {
    // While loading, back does nothing; otherwise the activity returns RESULT_CANCELED with an
    // empty intent.
    if (!loading) {
      setResult(RESULT_CANCELED, new Intent());
      super.onBackPressed();
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    //noinspection SimplifiableIfStatement
    if (id==android.R.id.home) {
      // The toolbar's up arrow follows the same rule as back, so it is also blocked while loading.
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onPause() {
    super.onPause();
    hideKeyboard();
  }

  /**
   * Always returns true, so the overlay takes every touch and nothing under it can be pressed
   * while it is visible.
   */
  private static boolean consumeTouch(View v, MotionEvent event){
    return true;
  }
}
