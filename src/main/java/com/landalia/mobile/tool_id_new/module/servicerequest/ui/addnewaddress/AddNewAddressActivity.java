/*
 * Form screen where the user types a new address; on submit it builds an Address from the fields
 * and hands it to the presenter, which answers through showErrors, showLoading or onAddressSaved.
 * onCreate injects the presenter first, then loadSessionState binds the views and shapes the form,
 * with the postal-code and county rules taken from the presenter and the phone row and numeric
 * postal input taken from CountryCodes. When county is required it becomes a picker that opens
 * LocaleSelectionActivity and keeps the choice in selectedState. A saved address goes back to the
 * caller as EXTRA_ADDRESS with RESULT_OK.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.base.CountryCodes;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.ui.CustomTextInputLayout;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.common.util.SystemUtils;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.module.login.session.model.ParcelableUserRecord;
import com.landalia.mobile.tool_id_new.module.login.ui.localeSelection.LocaleSelectionActivity;

public class AddNewAddressActivity extends BaseActivity implements AddNewAddressContract.AddNewAddressView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.enter_company)
    EditText companyEditText;
    @BindView(R.id.enter_street_address)
    EditText streetEditText;
    @BindView(R.id.enter_address_line_1)
    EditText addressLine1EditText;
    @BindView(R.id.enter_address_line2)
    EditText addressLine2EditText;
    @BindView(R.id.enter_address_line3)
    EditText addressLine3EditText;
    @BindView(R.id.enter_county)
    EditText countyEditText;
    @BindView(R.id.enter_city)
    EditText cityEditText;
    @BindView(R.id.enter_postalcode)
    EditText postalCodeEditText;
    @BindView(R.id.enter_phone_number)
    EditText phoneNumberEditText;

    @BindView(R.id.company)
    TextView companyTextView;
    @BindView(R.id.street_address)
    TextView streetAddressTextView;
    @BindView(R.id.city)
    TextView cityTextView;
    @BindView(R.id.postal_code)
    TextView postalCodeTextView;
    @BindView(R.id.phone_number)
    TextView phoneNumberTextView;
    @BindView(R.id.county)
    TextView countyTextView;

    @BindView(R.id.enter_company_til)
    CustomTextInputLayout companyTextInputLayout;
    @BindView(R.id.enter_street_address_til)
    CustomTextInputLayout streetAddressTextInputLayout;
    @BindView(R.id.enter_address_line_1_til)
    CustomTextInputLayout addressLine1TextInputLayout;
    @BindView(R.id.enter_address_line2_til)
    CustomTextInputLayout addressLine2TextInputLayout;
    @BindView(R.id.enter_address_line3_til)
    CustomTextInputLayout addressLine3TextInputLayout;
    @BindView(R.id.enter_county_til)
    CustomTextInputLayout countyTextInputLayout;
    @BindView(R.id.enter_city_til)
    CustomTextInputLayout cityTextInputLayout;
    @BindView(R.id.enter_postalcode_til)
    CustomTextInputLayout postalCodeTextInputLayout;
    @BindView(R.id.enter_phone_number_til)
    CustomTextInputLayout phoneNumberTextInputLayout;
    @BindView(R.id.add_new_address)
    Button addNewAddressButton;
    @BindView(R.id.progress_container)
    View progressBarContainer;

    /**
     * loadSessionState, buildAddressResult and the submit click all call it, so it has to be set
     * before any of them runs.
     */
    AddNewAddressContract.AddNewAddressPresenter presenter;
    /**
     * Last state picked in LocaleSelectionActivity, null until a pick comes back; its getUserId
     * becomes the region and its getTenant the text shown in the county field.
     */
    ParcelableUserRecord selectedState;


    /**
     * True while the progress overlay is shown; onBackPressed checks it so the screen cannot be
     * left during a request.
     */
    boolean loading;
    /**
     * Returns true, so the touch is consumed and the EditText gets no default handling;
     * requestFocus and performClick take its place, and the keyboard is then forced open for that
     * view.
     */
    private View.OnTouchListener touchListener = (v, event) -> {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            v.requestFocus();
            v.performClick();

            // getSystemService may return null, hence the check before asking for the keyboard.
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_FORCED);
            }
        }
        return true;
    };

    @Override protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_address);
        // Injection must come before loadSessionState(), which calls presenter right away.
        buildActivityComponent()
            .screenModule(new ScreenModule(this, "COUNTRY"))
            .build()
            .inject(this);
        loadSessionState();
        sendScreenName("Add New Address Screen");
    }

    /**
     * Must run after setContentView, because ButterKnife.bind looks the views up in the inflated
     * layout and every later step uses those bound fields.
     */
    public void loadSessionState() {

        ButterKnife.bind(this);
        applyToolbar(toolbar, true, getString(R.string.add_new_addres));
        // The company, street, city and phone labels always get the required mark; postal code
        // gets it only when the presenter requires it, and county gets it inside emptyExtras.
        StringUtils.appendRequiredMark(companyTextView);
        StringUtils.appendRequiredMark(streetAddressTextView);
        StringUtils.appendRequiredMark(cityTextView);
        StringUtils.appendRequiredMark(phoneNumberTextView);
        // Focus the touched field and open the keyboard for it
        companyEditText.setOnTouchListener(touchListener);
        streetEditText.setOnTouchListener(touchListener);
        addressLine1EditText.setOnTouchListener(touchListener);
        addressLine2EditText.setOnTouchListener(touchListener);
        addressLine3EditText.setOnTouchListener(touchListener);
        countyEditText.setOnTouchListener(touchListener);
        cityEditText.setOnTouchListener(touchListener);
        postalCodeEditText.setOnTouchListener(touchListener);
        phoneNumberEditText.setOnTouchListener(touchListener);
        if (presenter.requiresPostalCode()) {
            StringUtils.appendRequiredMark(postalCodeTextView);
        }

        // When county is required the row is shown and turned into a picker, relabelled as state,
        // that the user cannot type into.
        if (presenter.requiresCounty()) {
            countyTextView.setVisibility(View.VISIBLE);
            countyTextInputLayout.setVisibility(View.VISIBLE);
            emptyExtras();
        }

        // Decided from getSessionKey: an eligible session shows the phone row and limits postal
        // input to digits, otherwise both keep their layout settings.
        if (CountryCodes.isEligibleCountry(getSessionKey())) {
            phoneNumberTextView.setVisibility(View.VISIBLE);
            phoneNumberTextInputLayout.setVisibility(View.VISIBLE);
            postalCodeEditText.setInputType(InputType.TYPE_CLASS_NUMBER);

        }
        // The overlay swallows every touch, so the fields behind it cannot be used while it is
        // visible.
        progressBarContainer.setOnTouchListener(AddNewAddressActivity::consumeTouch);
        // addressCategory defaults to 1: for example 2 labels the button for pickup, 1 for
        // delivery, and any other value keeps the label from the layout.
        int type = getIntent().getIntExtra("addressCategory", 1);
        if (type == 2) {
            addNewAddressButton.setText(R.string.use_as_pickup_address);
        } else if (type == 1) {
            addNewAddressButton.setText(R.string.use_as_delivery_address);
        }
    }

    /**
     * onLoginSuccess calls this too, which sends the form again as it reads at that moment.
     */
    @OnClick
    public void onAddNewAddressButtonClick() {

        sendEvent("repair_order", "submit_new_address");
        // Pulling focus onto the button moves it off the field being edited before the values are
        // read.
        addNewAddressButton.requestFocus();
        // Each click builds a new Address from the current field text.
        presenter.submit(buildAddressResult());
    }

    @Override public void showErrorDialog(final ToolCredentials credentials) {
        DialogUtils.showDialog(this, credentials);
    }

    @Override public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Clears the earlier errors, then sets one error per code in the order given, and only the
     * first entry (i == 0) takes focus. For example, errors {city, street} mark both fields and
     * focus the city field. Codes not listed are skipped but still advance i, so if the first code
     * is unknown no field takes focus.
     */
    private void applyFieldErrors(final Integer[] errors) {
        int i = 0;
        // Resets the error text on the company, street, county, city and postal layouts before the
        // new errors are applied.
        onLogoutComplete();
        for (Integer error : errors) {
            switch (error) {
                case R.string.pls_enter_street_address:
                    streetAddressTextInputLayout.setTextWatcher(null);
                    streetAddressTextInputLayout.setError(getString(R.string.pls_enter_street_address));
                    if (i == 0) {
                        streetEditText.requestFocus();
                    }
                    break;
                // Both postcode codes write to the same layout, so if both arrive the later one's
                // message is the one that stays.
                case R.string.pls_enter_postcode:
                    postalCodeTextInputLayout.setTextWatcher(null);
                    postalCodeTextInputLayout.setError(getString(R.string.pls_enter_postcode));
                    if (i == 0) {
                        postalCodeEditText.requestFocus();
                    }
                    break;
                case R.string.pls_enter_county_state:
                    countyTextInputLayout.setTextWatcher(null);
                    countyTextInputLayout.setError(getString(R.string.pls_enter_county_state));
                    if (i == 0) {
                        countyEditText.requestFocus();
                    }
                    break;
                case R.string.pls_enter_company:
                    companyTextInputLayout.setTextWatcher(null);
                    companyTextInputLayout.setError(getString(R.string.pls_enter_company));
                    if (i == 0) {
                        companyEditText.requestFocus();
                    }
                    break;
                case R.string.pls_enter_city:
                    cityTextInputLayout.setTextWatcher(null);
                    cityTextInputLayout.setError(getString(R.string.pls_enter_city));
                    if (i == 0) {
                        cityEditText.requestFocus();
                    }
                    break;
                case R.string.pls_enter_postcode_6_digits:
                    postalCodeTextInputLayout.setTextWatcher(null);
                    postalCodeTextInputLayout.setError(getString(R.string.pls_enter_postcode_6_digits));
                    if (i == 0) {
                        postalCodeEditText.requestFocus();
                    }
                    break;
                case R.string.pls_enter_phone_number:
                    phoneNumberTextInputLayout.setTextWatcher(null);
                    phoneNumberTextInputLayout.setError(getString(R.string.pls_enter_phone_number));
                    if (i == 0) {
                        phoneNumberEditText.requestFocus();
                    }
                    break;
            }
            i++;
        }
    }

    private void onLogoutComplete() {
        companyTextInputLayout.setError(null);
        streetAddressTextInputLayout.setError(null);
        countyTextInputLayout.setError(null);
        cityTextInputLayout.setError(null);
        postalCodeTextInputLayout.setError(null);
    }

    /**
     * Turns the county row into a tap-to-pick state field: it cannot take focus or typing, shows
     * an arrow, and a click opens the state list.
     */
    private void emptyExtras() {
        countyTextView.setText(R.string.state);
        StringUtils.appendRequiredMark(countyTextView);
        countyEditText.setHint(R.string.enter_county_state);
        countyEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_right, 0);
        countyEditText.setFocusable(false);
        countyEditText.setFocusableInTouchMode(false);
        countyEditText.setClickable(true);
        countyEditText.setOnClickListener(v -> openStateSelection(v));
    }

    private void openStateSelection(final View v) {

        // The current selection is passed along with the STATE type, and the result comes back in
        // onActivityResult under request code 100.
        Intent intent = new Intent(this, LocaleSelectionActivity.class);
        intent.putExtra("type", "STATE");
        intent.putExtra("PREVIOUS_SELECTION", selectedState);
        startActivityForResult(intent, 100);
    }

    @Override
    public void onAddressSaved(final Address address) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_ADDRESS", address);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showErrors(final Integer[] errors) {
        applyFieldErrors(errors);
    }

    /**
     * When county is required, the region comes from the picker and is null if nothing has been
     * picked yet; otherwise it is the county text as typed. Every other value is the raw field
     * text, so an empty field comes out as an empty string, not null.
     */
    private Address buildAddressResult() {
        String state;
        if (presenter.requiresCounty()) {
            state = selectedState == null ? null : selectedState.getUserId();
        } else {
            state = countyEditText.getText().toString();
        }
        // The company goes in as the address name, the street and the three extra lines as
        // street 1 to 4 and the state as the region. A new address has id "0" and no paging.
        return Address.builder()
            .setAddressCustomerId("0")
            .setName(companyEditText.getText().toString())
            .setStreet1(streetEditText.getText().toString())
            .setStreet2(addressLine1EditText.getText().toString())
            .setStreet3(addressLine2EditText.getText().toString())
            .setStreet4(addressLine3EditText.getText().toString())
            .setCity(cityEditText.getText().toString())
            .setRegion(state)
            .setPostalCode(postalCodeEditText.getText().toString())
            .setPhoneNumber(phoneNumberEditText.getText().toString())
            .setTotalPages(0)
            .setCurrentPage(0)
            .build();
    }

    /**
     * Besides showing or hiding the overlay, it keeps the loading flag that onBackPressed reads.
     */
    @Override public void showLoading(final boolean visible) {
        loading = visible;
        if (visible) {
            progressBarContainer.setVisibility(View.VISIBLE);
        } else {
            progressBarContainer.setVisibility(View.GONE);
        }
    }

    @Override public Context getContext() {
        return this;
    }

    /**
     * Hides the keyboard for whichever view has focus; the button's enabled state is not changed
     * here.
     */
    @Override
    public void setSubmitEnabled(final boolean state) {
        SystemUtils.hideKeyboard(this, getCurrentFocus());
    }

    @Override protected void onLoginSuccess() {
        super.onLoginSuccess();
        onAddNewAddressButtonClick();
    }

    @Override protected void onLoginFailure() {
        super.onLoginFailure();
        // Reported as task 11 with server code 0, so it takes the same route through showError as
        // any other task 11 error.
        showError(11, 0);
    }

    @Override public void dismissDialog() {

    }

    /**
     * A task 11 error whose code isLoginRequest accepts goes to onLoginResult; any other pair
     * hides the overlay and shows the general error dialog.
     */
    @Override
    public void showError(final int taskId, final int serverCode) {

        if (taskId == 11 && isLoginRequest(serverCode)) {
            onLoginResult(serverCode);
        } else {
            showLoading(false);
            showErrorDialog(new ToolCredentials(getString(R.string.general_error_title),
                                                getString(R.string.error_general_msg)));
        }
    }

    /**
     * While loading is true a back press does nothing; otherwise the caller gets RESULT_CANCELED
     * with an empty intent.
     */
    @Override public void onBackPressed() {
        if (!loading) {
            this.setResult(Activity.RESULT_CANCELED, new Intent());
            super.onBackPressed();
        }
    }

    /**
     * Only request 100 with RESULT_OK updates the state; the county field shows its getTenant
     * text, while buildAddressResult sends getUserId as the region.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            selectedState = data.getParcelableExtra("STATE");
            countyEditText.setText(selectedState.getTenant());
        }
    }

    /**
     * Always returns true, marking the touch as handled so the views under the overlay never get
     * it.
     */
    private static boolean consumeTouch(final View v, final MotionEvent event) {
        return true;
    }

    /**
     * Hides the keyboard whenever the screen goes into the background.
     */
    @Override protected void onPause() {
        super.onPause();
        hideKeyboard();
    }
}
