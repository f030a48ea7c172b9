/*
 * Shows and edits the pickup, delivery and billing details of an order and turns them into a
 * request. The presenter pushes a PickupDelivery through showPickupDelivery, which stores it and
 * fills the three sections in bindData; a section whose address is null or a placeholder is
 * hidden. Two text watchers and isFormValid check the package count and purchase-order fields, and
 * setFieldError switches both the error label and the continue button. Edit icons open address or
 * contact pickers for a result, and coming back from a picker suppresses the scroll to the top in
 * onResume. Continuing, or saving from the back dialog, sends the built request to the presenter
 * before moving on or finishing.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist.AddressListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsummary.ServiceRequestSummaryActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

public class PickupDeliveryActivity extends BaseActivity implements PickupDeliveryContract.View
{
    /**
     * One request code is shared by every address and contact picker launch. onActivityResult
     * checks only this code and ignores the result code and data.
     */
    private static final int REQUEST_FOR_COUNTRY = 100;

    private Animation fadeInAnimation;
    private Animation fadeOutAnimation;
    /**
     * The latest data from the presenter, null until showPickupDelivery is called. The text
     * watchers, isFormValid and buildRequest all read it.
     */
    private PickupDelivery pickupDeliveryData;

    /**
     * These two flags record whether delivery shares the pickup address and contact. bindData
     * recomputes them from the data, they are passed to the pickers, and tapping a delivery edit
     * icon clears them.
     */
    private boolean isPickupAddressSynced = true;
    private boolean isPickupContactSynced = true;
    /**
     * The date the user picked in the date dialog, formatted with the device date format. In
     * defaultPickupDate it takes precedence over the data's pickup date.
     */
    private String selectedPickupDate;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.pick_up_address)
    TextView pickupAddress;

    @BindView(R.id.pick_up_contact_name)
    TextView pickupContactName;

    @BindView(R.id.delivery_address)
    TextView deliveryAddress;

    @BindView(R.id.delivery_contact_name)
    TextView deliveryContactName;

    @BindView(R.id.billing_address)
    TextView billingAddress;

    @BindView(R.id.delivery_address_title_text)
    TextView deliveryAddressTitleText;

    @BindView(R.id.pick_up_date)
    TextView pickupDate;

    @BindView(R.id.number_of_pkg_edittext)
    EditText numberOfPkgEditText;

    @BindView(R.id.delivery_instruction_edit_text)
    EditText deliveryInstructionsEditText;

    @BindView(R.id.pickup_instruction_edit_text)
    EditText pickupInstructionsEditText;

    @BindView(R.id.pickupAddressRow)
    LinearLayout pickupSection;

    @BindView(R.id.deliveryLayoutSection)
    LinearLayout deliverySection;

    @BindView(R.id.billingInfoLayoutSection)
    LinearLayout billingInfoSection;

    @BindView(R.id.tvNumberOfPackagesError)
    TextView pickupNumOfPkgError;

    @BindView(R.id.billing_info_field_edittext)
    EditText billingInfoPoNumberEditText;

    @BindView(R.id.continue_btn)
    Button continueBtn;

    @BindView(R.id.billing_info_error)
    TextView billingInfoError;

    @BindView(R.id.pick_up_contact_icon)
    ImageView pickupContactEditBtn;

    @BindView(R.id.delivery_address_icon)
    ImageView deliveryAddressEditBtn;

    @BindView(R.id.pick_up_address_icon)
    ImageView pickupAddressEditBtn;

    @BindView(R.id.delivery_contact_icon)
    ImageView deliveryContactEditBtn;

    @BindView(R.id.pick_up_date_icon)
    ImageView pickupDateEditBtn;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Injected in onCreate before initViews runs, so every later callback can use it.
     */
    @Inject
    PickupDeliveryContract.Presenter presenter;

    /**
     * Read from the launching intent and forwarded unchanged to the summary screen. getStringExtra
     * makes it null when the intent lacks the extra.
     */
    private String orderId = "";

    /**
     * True means the next onResume scrolls to the top. It is set to false only when returning from
     * a picker and reset to true on every resume, so the skip lasts for a single resume.
     */
    private boolean skipScrollOnResume = true;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews binds the views with ButterKnife.
        setContentView(R.layout.activity_pickup_details);
        buildActivityComponent().serviceRequestComponent().inject(this);
        initViews();

        sendScreenName("Pickup and Delivery Screen");
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        if (skipScrollOnResume)
        {
            scrollView.smoothScrollTo(0, 0);
        }

        skipScrollOnResume = true;

        // The presenter is notified on every resume, including after returning from a picker.
        presenter.onDataLoaded();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        // Android calls onActivityResult before onResume, so any return from a picker, whatever
        // its result code, keeps the scroll position on the following resume.
        if (requestCode == REQUEST_FOR_COUNTRY)
        {
            skipScrollOnResume = false;
        }
    }

    @Override
    public void dismissDialog()
    {

    }

    public void initViews()
    {
        ButterKnife.bind(this);

        if (getIntent() != null)
        {
            orderId = getIntent().getStringExtra("ORDER_ID");
        }

        applyToolbar(toolbar, true, getString(R.string.pickup_and_delivery));

        // The spinner stays visible until showPickupDelivery, showErrorDialog or a login failure
        // hides it.
        progressBar.setVisibility(View.VISIBLE);

        // Shared 200 ms fades that setFieldError uses to show and hide the error labels.
        fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
        fadeInAnimation.setDuration(200);
        fadeOutAnimation = new AlphaAnimation(1.0f, 0.0f);
        fadeOutAnimation.setDuration(200);

        if (numberOfPkgEditText != null)
        {
            numberOfPkgEditText.addTextChangedListener(new TextWatcher()
            {
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                    //Ignore event
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    //Ignore event
                }

                @Override
                public void afterTextChanged(Editable editable)
                {
                    // Any failure here, such as digits too long for an int, is only logged, and
                    // the error state from before is left as it was.
                    try
                    {
                        String numOfPackages = numberOfPkgEditText.getText().toString();

                        if (StringUtils.isNotBlank(numOfPackages))
                        {
                            int numOfPackagesEntered = Integer.parseInt(numOfPackages);

                            // The valid range is 1 up to the sequence number. Example: with
                            // sequence number 5, typing 0 shows the too-small error, 7 shows the
                            // limit error with %s replaced by 5, and 3 clears an error only if one
                            // is showing.
                            if (numOfPackagesEntered < 1)
                            {
                                setFieldError(numberOfPkgEditText,
                                        pickupNumOfPkgError,
                                        getString(R.string.package_count_smaller_error_text));
                            }
                            else if (numOfPackagesEntered > pickupDeliveryData.getSequenceNumber())
                            {
                                setFieldError(numberOfPkgEditText,
                                        pickupNumOfPkgError,
                                        getString(R.string.package_count_error_text)
                                                .replace("%s", String.valueOf(pickupDeliveryData.getSequenceNumber())));
                            }
                            else if (pickupNumOfPkgError.getVisibility() == View.VISIBLE)
                            {
                                setFieldError(numberOfPkgEditText, pickupNumOfPkgError, "");
                            }
                        }
                        else
                        {
                            // An empty field counts as too small.
                            setFieldError(numberOfPkgEditText,
                                    pickupNumOfPkgError,
                                    getString(R.string.package_count_smaller_error_text));
                        }
                    }
                    catch (Exception ex)
                    {
                        timber.log.Timber.d(ex.toString());
                    }
                }
            });
        }

        if (billingInfoPoNumberEditText != null)
        {
            billingInfoPoNumberEditText.addTextChangedListener(new TextWatcher()
            {
                public void beforeTextChanged(CharSequence s, int start, int count, int after)
                {
                    //Ignore event
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count)
                {
                    //Ignore event
                }

                @Override
                public void afterTextChanged(Editable editable)
                {
                    try
                    {
                        String billingInfoPurchaseOrderNumber = billingInfoPoNumberEditText.getText().toString();

                        // A purchase-order number is required only when the data says so.
                        // Otherwise any content, blank included, clears the error.
                        if (!StringUtils.isNotBlank(billingInfoPurchaseOrderNumber) && pickupDeliveryData.isBillingInfoRequired())
                        {
                            setFieldError(billingInfoPoNumberEditText,
                                    billingInfoError,

                                    getString(R.string.billing_error_text));
                        }

                        else
                        {
                            setFieldError(billingInfoPoNumberEditText, billingInfoError, "");
                        }
                    }
                    catch (Exception ex)
                    {
                        timber.log.Timber.d(ex.toString());
                    }
                }
            });
        }
    }

    /**
     * Picks the date to display. The candidate is the user's pick, else the data's pickup date,
     * else the presenter's last-updated text, and the result is never earlier than the next
     * workday. Example: if the candidate parses to null or to a day that is not after the next
     * workday, the next workday is returned.
     */
    private String defaultPickupDate()
    {
        String currentDateStr = presenter.getLastUpdatedText();

        if (selectedPickupDate != null)
        {
            currentDateStr = selectedPickupDate;
        }
        else
        {
            if (pickupDeliveryData != null && pickupDeliveryData.getPickupDate() != null)
            {
                currentDateStr = pickupDeliveryData.getPickupDate();
            }
        }

        // Dates are parsed and formatted with the same device date format throughout this class,
        // so the text in the label round-trips through one pattern.
        Date currentDate = DateUtils2.parseDateWithFormat(currentDateStr, DeviceUtils.getDateFormat(this));
        Date pickupDate = DateUtils2.getNextWorkday();

        if (currentDate != null && currentDate.after(pickupDate))
        {
            pickupDate = currentDate;
        }

        return DateUtils2.formatDate(pickupDate, DeviceUtils.getDateFormat(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {

        // The toolbar's up arrow goes through onBackPressed, so it also shows the save-or-discard
        // dialog.
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onLoginSuccess()
    {
        super.onLoginSuccess();

        // After a successful login the spinner shows again and the presenter is notified once
        // more.
        progressBar.setVisibility(View.VISIBLE);

        presenter.onDataLoaded();
    }

    @Override
    protected void onLoginFailure()
    {
        super.onLoginFailure();
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(ToolCredentials errorCredentials)
    {
        // The form is revealed behind the dialog, so an error does not leave the user on a loading
        // screen.
        progressBar.setVisibility(View.GONE);
        scrollView.setVisibility(View.VISIBLE);

        DialogUtils.showDialog(this, errorCredentials);
    }

    @Override
    public void showPickupDelivery(PickupDelivery data)
    {
        progressBar.setVisibility(View.GONE);
        // The data is stored before binding because bindData ends with isFormValid, which reads
        // this field.
        pickupDeliveryData = data;
        bindData(data);

        scrollView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showError(int errorType, int errorCode)
    {
        // Only codes that isLoginRequest accepts lead to any action; other errors change nothing
        // on this screen.
        if (isLoginRequest(errorCode))
        {
            onLoginResult(errorCode);
        }
    }

    @Override
    public Context getContext()
    {
        return this;
    }

    /**
     * A non-blank message marks the field red, fades the label in and disables continue. A blank
     * message restores the field and re-enables continue only if the whole form passes
     * isFormValid. A null view makes the call do nothing.
     */
    public void setFieldError(EditText editText, TextView errorTextView, String errorText)
    {
        if (editText == null || errorTextView == null)
        {
            return;
        }

        if (StringUtils.isNotBlank(errorText))
        {
            editText.setBackgroundResource(R.drawable.border_edit_text_red);
            errorTextView.startAnimation(fadeInAnimation);
            errorTextView.setText(errorText);
            errorTextView.setVisibility(View.VISIBLE);
            continueBtn.setEnabled(false);
        }

        else
        {
            editText.setBackgroundResource(R.drawable.border_pick_up_delivery_edit_text);
            errorTextView.startAnimation(fadeOutAnimation);
            errorTextView.setVisibility(View.GONE);
            // isFormValid may call back into this method, but only with error messages, whose
            // branch does not call isFormValid again. Clearing one field can therefore raise
            // another field's error.
            continueBtn.setEnabled(isFormValid());
        }
    }

    private void bindData(PickupDelivery pd)
    {
        if (pd != null)
        {
            try
            {
                // A null delivery contact or address is synced only when the pickup one is also
                // null.
                isPickupContactSynced = Objects.equals(pd.getDeliveryContact(), pd.getPickupContact());
                isPickupAddressSynced = Objects.equals(pd.getDeliveryAddress(), pd.getPickupAddress());

                // A section is shown only when its address is real, and its fields are filled only
                // then, so a hidden section keeps whatever text it already had.
                if (!Address.isNullOrPlaceholder(pd.getPickupAddress()))
                {
                    pickupAddress.setText(formatAddress(pd.getPickupAddress()));

                    pickupContactName.setText(formatContactName(pd.getPickupContact()));

                    setTextAndMoveCursor(pickupInstructionsEditText, pd.getPickupInstructions());
                    // The date shown comes from defaultPickupDate, so it is never before the next
                    // workday.
                    pickupDate.setText(defaultPickupDate());
                    int numOfPackages = pd.getNumberOfPackages();
                    // A count of zero or less from the data is shown as 0. Because setText fires
                    // the watcher, that value is then flagged as too small.
                    numberOfPkgEditText.setText(numOfPackages > 0 ? String.valueOf(numOfPackages) : "0");
                    // Posted so the cursor moves after the current message, once the text change
                    // has been handled.
                    numberOfPkgEditText.post(this::moveNumberFieldCursorToEnd);
                    pickupSection.setVisibility(View.VISIBLE);
                }
                else
                {
                    pickupSection.setVisibility(View.GONE);
                }

                if (!Address.isNullOrPlaceholder(pd.getDeliveryAddress()))
                {
                    deliveryAddress.setText(formatAddress(pd.getDeliveryAddress()));
                    deliveryContactName.setText(formatContactName(pd.getDeliveryContact()));
                    setTextAndMoveCursor(deliveryInstructionsEditText, pd.getDeliveryInstructions());
                    deliverySection.setVisibility(View.VISIBLE);
                }
                else
                {
                    deliverySection.setVisibility(View.GONE);
                }

                if (!Address.isNullOrPlaceholder(pd.getBillingAddress()))
                {
                    billingAddress.setText(formatAddress(pd.getBillingAddress()));

                    // setTextAndMoveCursor skips blank values, so a blank PO number leaves the
                    // field unchanged.
                    setTextAndMoveCursor(billingInfoPoNumberEditText, pd.getPoNumber());
                    billingInfoSection.setVisibility(View.VISIBLE);
                }
                else
                {
                    billingInfoSection.setVisibility(View.GONE);
                }
            }
            catch (Exception ex)
            {
                timber.log.Timber.d(ex.toString());
            }
        }

        //evaluate form validity
        continueBtn.setEnabled(isFormValid());
    }

    /**
     * Moves the cursor of the package count field to the end of its text.
     */
    private void moveNumberFieldCursorToEnd()
    {
        numberOfPkgEditText.setSelection(numberOfPkgEditText.getText().length());
    }

    protected String formatAddress(Address address)
    {
        return address != null ? address.getFullText() : "";
    }

    private String formatContactName(Contact contact)
    {
        // The format string receives the last name first, then the first name.
        return contact != null
                ? String.format(getString(R.string.contact_name_format), contact.getLastName(), contact.getFirstName()) : "";
    }

    private void setTextAndMoveCursor(EditText editText, String text)
    {
        // Blank text is ignored rather than clearing the field.
        if (editText != null && StringUtils.isNotBlank(text))
        {
            editText.setText(text);
            editText.post(() -> moveCursorToEnd(editText));
        }
    }

    private static void moveCursorToEnd(EditText editText)
    {
        editText.setSelection(editText.getText().length());
    }

    private void confirmDiscard()
    {
        // The save button is wired to onSaveConfirmed and the discard button to
        // onDiscardConfirmed.
        DialogUtils.showDialog(
                this,
                new ToolCredentials(
                        getString(R.string.pickup_delivery_save_header),
                        getString(R.string.pickup_delivery_save_message),
                        getString(R.string.save_text),
                        getString(R.string.discard_text)),
                this::onSaveConfirmed,
                this::onDiscardConfirmed
        );
    }

    private void onSaveConfirmed(DialogInterface dialog)
    {
        // If the form is invalid, only the dialog closes; the screen stays open with the failing
        // fields marked by isFormValid.
        if (isFormValid())
        {
            // buildRequest returns null if building throws, and that null is passed to the
            // presenter as it is.
            presenter.isRequestValid(buildRequest());
            finish();
        }
        dialog.dismiss();
    }

    private void onDiscardConfirmed(DialogInterface dialog)
    {
        dialog.dismiss();
        finish();
    }

    /**
     * Combines the values shown on screen with the stored data into the sync DTO. Any exception is
     * logged and null is returned.
     */
    private com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery buildRequest()
    {
        try
        {

            // The billing address is sent only while the billing section is visible. The package
            // count comes from the field only while pickup is visible and is otherwise the data's
            // sequence number. Example: pickup hidden with sequence number 4 sends 4 packages. The
            // pickup date is parsed back from the label text.
            return com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery
                    .builder()
                    .setPickUpDate(DateUtils2.parseDateWithFormat(pickupDate.getText().toString(), DeviceUtils.getDateFormat(this)))
                    .setPickUpAddress(pickupDeliveryData.getPickupAddress())
                    .setPickUpContact(pickupDeliveryData.getPickupContact())
                    .setPickUpInstruction(pickupInstructionsEditText.getText().toString())
                    .setDeliveryAddress(pickupDeliveryData.getDeliveryAddress())
                    .setDeliveryContact(pickupDeliveryData.getDeliveryContact())
                    .setDeliveryInstruction(deliveryInstructionsEditText.getText().toString())
                    .setBillToAddress(billingInfoSection.getVisibility() == View.VISIBLE ? pickupDeliveryData.getBillingAddress() : null)
                    .setNoOfPackages(pickupSection.getVisibility() == View.VISIBLE
                            ? Integer.valueOf(numberOfPkgEditText.getText().toString())
                            : pickupDeliveryData.getSequenceNumber())
                    .setPoRequired(pickupDeliveryData.isBillingInfoRequired())
                    .setPoNumber(billingInfoPoNumberEditText.getText().toString())
                    .build();

        }
        catch (Exception ex)
        {
            timber.log.Timber.d(ex.toString());
        }
        return null;
    }

    /**
     * Opens a date picker that starts at the date shown, or today if the label is blank or does
     * not parse. The presenter's last-updated date is the earliest day that can be selected.
     */
    @OnClick
    void handlePickDateEditText()
    {
        int mYear;
        int mMonth;
        int mDay;
        Calendar calendar = Calendar.getInstance(Locale.getDefault());
        String dataText = pickupDate.getText().toString();
        if (StringUtils.isNotBlank(dataText))
        {
            Date currentDate = DateUtils2.parseDateWithFormat(dataText, DeviceUtils.getDateFormat(this));
            if (currentDate != null)
            {
                calendar.setTimeInMillis(currentDate.getTime());
            }
        }
        long minimumDate = DateUtils2.parseDateWithFormat(presenter.getLastUpdatedText(), DeviceUtils.getDateFormat(this)).getTime();

        mYear = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, which is what DatePickerDialog expects, so no adjustment
        // is needed.
        mMonth = calendar.get(Calendar.MONTH);
        mDay = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog mDatePicker = new DatePickerDialog(PickupDeliveryActivity.this, this::onDateSet, mYear, mMonth, mDay);

        mDatePicker.getDatePicker().setMinDate(minimumDate);

        mDatePicker.show();
    }

    /**
     * A weekend day is rejected with an error dialog and leaves the date unchanged. A weekday
     * becomes selectedPickupDate and is written to the label.
     */
    private void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth)
    {
        Calendar c = Calendar.getInstance();
        // set replaces only the year, month and day, so c keeps the current time of day.
        c.set(year, month, dayOfMonth);

        int dayOfWeek = c.get(Calendar.DAY_OF_WEEK);
        if ((dayOfWeek == Calendar.SUNDAY) || (dayOfWeek == Calendar.SATURDAY))
        {
            showErrorDialog(new ToolCredentials("", getString(R.string.date_weekend_error_text)));
            return;
        }

        Date date = c.getTime();

        String strPickupDate = DateUtils2.formatDate(date, DeviceUtils.getDateFormat(this));
        selectedPickupDate = strPickupDate;
        pickupDate.setText(strPickupDate);
    }

    @OnClick
    void handlePickUpAddressEdit()
    {
        // Pickup pickers are opened with category 2 and the current sync flag.
        openAddressList(2, isPickupAddressSynced);
    }

    @OnClick
    void handlePickUpContactEdit()
    {
        openContactList(2, isPickupContactSynced);
    }

    @OnClick
    void handleDeliveryAddressEdit()
    {
        // The flag is cleared first, so the delivery picker always receives false; only the next
        // bindData sets it again.
        isPickupAddressSynced = false;
        openAddressList(1, isPickupAddressSynced);
    }

    @OnClick
    void handleBillingAddressEdit()
    {
        // The billing picker is always opened as not synchronized.
        openAddressList(3, false);
    }

    @OnClick
    void handleDeliveryContactEdit()
    {
        isPickupContactSynced = false;
        openContactList(1, isPickupContactSynced);
    }

    @OnClick
    void handleContinueButtonClick()
    {
        // Continue proceeds only for a valid form. The request goes to the presenter, then the
        // summary opens with the order id.
        if (isFormValid())
        {
            presenter.isRequestValid(buildRequest());
            openServiceRequestSummary();
        }
    }

    /**
     * Both picker launchers use the same request code, so results cannot be told apart by code.
     */
    private void openAddressList(int categoryAddress, boolean isSync)
    {
        Intent intent = new Intent(this, AddressListActivity.class);
        intent.putExtra("addressCategory", categoryAddress);
        intent.putExtra("isSynchronized", isSync);
        startActivityForResult(intent, REQUEST_FOR_COUNTRY);
    }

    private void openContactList(int categoryContact, boolean isSync)
    {
        Intent intent = new Intent(this, ContactListActivity.class);
        intent.putExtra("contactCategory", categoryContact);
        intent.putExtra("isSynchronized", isSync);
        startActivityForResult(intent, REQUEST_FOR_COUNTRY);
    }

    /**
     * Checks every rule the continue button depends on, and as side effects marks failing package
     * and PO fields and rewrites the pickup date label. It returns true only if each visible
     * section with a real address or contact shows text, the date label is not blank, the package
     * count is between 1 and the sequence number while pickup is visible, and a required PO number
     * is filled in.
     */
    private boolean isFormValid()
    {
        boolean valid;
        boolean billingValid = true;
        int numOfPackages = 0;

        try
        {
            String numOfPackagesEdit = numberOfPkgEditText.getText().toString();

            if (StringUtils.isNotBlank(numOfPackagesEdit))
            {
                // A non-numeric or overflowing count throws, which is logged, and numOfPackages
                // stays 0.
                numOfPackages = Integer.valueOf(numOfPackagesEdit);
            }
            else
            {
                setFieldError(numberOfPkgEditText, pickupNumOfPkgError, getString(R.string.package_count_smaller_error_text));
            }

        }
        catch (Exception ex)
        {
            timber.log.Timber.d(ex.toString());
        }

        if (
                billingInfoSection.getVisibility() == View.VISIBLE &&
                        pickupDeliveryData != null &&
                        pickupDeliveryData.isBillingInfoRequired() &&
                        !StringUtils.isNotBlank(billingInfoPoNumberEditText.getText().toString()))
        {
            setFieldError(billingInfoPoNumberEditText, billingInfoError, getString(R.string.billing_error_text));
            billingValid = false;
        }

        // Because the date is rewritten here, every validity check can move the shown date forward
        // to the next workday.
        pickupDate.setText(defaultPickupDate());

        // Each address or contact passes if the data item is null or a placeholder, or if its
        // label shows text.
        if (
                ((Address.isNullOrPlaceholder(pickupDeliveryData.getPickupAddress())) || StringUtils.isNotBlank(pickupAddress
                        .getText()
                        .toString())) &&
                        ((Contact.isNullOrEmpty(pickupDeliveryData.getPickupContact()) || StringUtils.isNotBlank(pickupContactName
                                .getText()
                                .toString()))) &&
                        (Address.isNullOrPlaceholder(pickupDeliveryData.getDeliveryAddress()) || StringUtils.isNotBlank(deliveryAddress
                                .getText()
                                .toString())) &&
                        (Contact.isNullOrEmpty(pickupDeliveryData.getDeliveryContact()) || StringUtils.isNotBlank(deliveryContactName
                                .getText()
                                .toString())) &&
                        StringUtils.isNotBlank(pickupDate.getText().toString()) &&

                        //Sequence Number validations
                        (pickupSection.getVisibility() != View.VISIBLE || numOfPackages >= 1) &&
                        (pickupSection.getVisibility() != View.VISIBLE || numOfPackages <= pickupDeliveryData.getSequenceNumber()))
        {
            valid = billingValid;
        }
        else
        {
            valid = false;
        }

        // The package-count error is chosen from numOfPackages whichever rule failed, including
        // when the pickup section is hidden.
        if (!valid)
        {
            if (numOfPackages < 1)
            {
                setFieldError(numberOfPkgEditText, pickupNumOfPkgError, getString(R.string.package_count_smaller_error_text));
            }
            else if (numOfPackages > pickupDeliveryData.getSequenceNumber())
            {
                setFieldError(numberOfPkgEditText,
                        pickupNumOfPkgError,
                        getString(R.string.package_count_error_text)
                                .replace("%s", String.valueOf(pickupDeliveryData.getSequenceNumber())));
            }
        }
        return valid;
    }

    @OnClick
    void handleBillingInfoIconClick()
    {
        ArrayList<String> infoHeader = new ArrayList<>();
        infoHeader.add(getString(R.string.po_number));

        ArrayList<String> message = new ArrayList<>();
        message.add(getString(R.string.purchase_order_info_message));

        DialogUtils.showInfoDialog(this, infoHeader, message);
    }

    /**
     * The summary is started without finishing this activity, so pressing back returns here.
     */
    public void openServiceRequestSummary()
    {
        Intent intent = new Intent(this, ServiceRequestSummaryActivity.class);
        intent.putExtra("ORDER_ID", orderId);
        startActivity(intent);
    }

    @Override
    public void onBackPressed()
    {
        // The keyboard is hidden from the instruction and package fields before the discard dialog
        // appears.
        hideKeyBoard(deliveryInstructionsEditText);
        hideKeyBoard(pickupInstructionsEditText);
        hideKeyBoard(numberOfPkgEditText);
        confirmDiscard();
    }
}
