/*
 * Presents the repair or return request form for one tool and turns the user's choices into a
 * RepairReturnSelection for the injected presenter. onCreate injects the presenter and runs
 * loadSessionState, which binds the views, wires listeners and shows a loading layout. Each
 * onResume hands the presenter a ServiceRequest: from intent extras the first time, and rebuilt
 * from the current widgets once a payload has been shown. The presenter calls back through
 * showServiceRequest, which caches the payload in requestDetails and contactData and runs the bind
 * methods in a fixed order. Submitting checks the battery and charger rules and isValidRequest,
 * then calls presenter.setCheckBoxState, and the presenter's callbacks open the next screen or
 * show an error.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.RepairReturnSelection;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ToolMetaData;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.model.OrderSupport;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist.ContactListActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListActivity;

import timber.log.Timber;

import java.util.ArrayList;

public class ServiceRequestFormActivity extends BaseActivity implements ServiceRequestContract.ServiceRequestView {

  /**
   * Expected to be filled by the component's inject call in onCreate; loadSessionState calls it
   * right after that, so injection must come first.
   */
  ServiceRequestContract.ServiceRequestPresenter presenter;
  /**
   * Re-read from the intent on every onResume; it picks the button set in updateButtonVisibility
   * and the analytics event sent on submit.
   */
  private boolean editMode = false;
  @BindView(R.id.service_request_toolbar)
  Toolbar toolbar;
  @BindView(R.id.tool_image_view)
  ImageView toolImageView;
  @BindView(R.id.model_number_text_view)
  TextView modelNumberTextView;
  @BindView(R.id.customer_serial_no_text_view)
  TextView customerSerialNoTextView;
  @BindView(R.id.serial_number_text_view)
  TextView serialNumberTextView;
  @BindView(R.id.service_type_text_view)
  TextView serviceTypeTextView;
  @BindView(R.id.inventory_number_text_view)
  TextView inventoryNumberTextView;
  @BindView(R.id.org_ref_text_view)
  TextView orgRefTextView;

  @BindView(R.id.fault_desc_edit_text)
  EditText faultDescEditText;
  @BindView(R.id.service_request_button)
  Button serviceRequestButton;
  @BindView(R.id.delete_service_request_button)
  Button serviceRequestDeleteButton;
  @BindView(R.id.save_changes_service_request_button)
  Button serviceRequestSaveChangesButton;
  @BindView(R.id.service_request_form_layout)
  RelativeLayout serviceRequestFormWrapperLayout;
  @BindView(R.id.loading_layout)
  RelativeLayout loadingLayout;
  /**
   * quotation receiver*
   */
  @BindView(R.id.request_quotation_receiver_layout)
  RelativeLayout requestQuotationReceiverLayout;
  @BindView(R.id.quotation_receiver_edit_text)
  TextView quotationReceiverTextView;
  @BindView(R.id.ll_fault_description)
  LinearLayout faultDescriptionLayout;
  /**
   * service type radio group*
   */
  @BindView(R.id.service_type_radio_group)
  RadioGroup serviceTypeRadioGroup;
  @BindView(R.id.service_type_calibration_radio_btn)
  RadioButton calibrationRadioBtn;
  @BindView(R.id.service_type_repair_radio_btn)
  RadioButton repairRadioBtn;
  /**
   * tool case included layout*
   */
  @BindView(R.id.tool_case_included_checkbox_layout)
  LinearLayout toolCaseIncludedCheckboxLayout;
  @BindView(R.id.tool_case_included_checkbox)
  CheckBox toolCaseIncludedCheckBox;
  /**
   * charger included layout *
   */
  @BindView(R.id.charger_included_checkbox_layout)
  LinearLayout chargerIncludedCheckboxLayout;
  @BindView(R.id.charger_included_checkbox)
  CheckBox chargerIncludedCheckBox;
  @BindView(R.id.request_loan_included_checkbox_layout)
  LinearLayout requestLoanToolIncludedCheckboxLayout;
  @BindView(R.id.request_packaging_material_checkbox_layout)
  LinearLayout requestPackageMaterialCheckBoxLayout;
  @BindView(R.id.batteries_included_disclaimer_layout)
  RelativeLayout batteriesIncludedDisclaimerLayout;
  @BindView(R.id.request_packing_material_disclaimer_layout)
  RelativeLayout requestPackageMaterialDisclaimerLayout;
  @BindView(R.id.batteries_included_checkbox_layout)
  LinearLayout batteriesIncludedCheckboxLayout;
  @BindView(R.id.batteries_included_checkbox)
  CheckBox batteriesIncludedCheckBox;
  @BindView(R.id.batteries_included_disclaimer_info)
  ImageView batteriesIncludedDisclaimerInfo;
  @BindView(R.id.cost_option_layout)
  LinearLayout costOptionLayout;
  @BindView(R.id.cost_radio_group)
  RadioGroup costRadioGroup;

  @BindView(R.id.repair_cost_layout)
  LinearLayout acceptRepairCostLayout;
  @BindView(R.id.repair_cost_option_radio)
  RadioButton acceptCostRadio;


  @BindView(R.id.repair_cost_limit_text_view)
  TextView acceptRepairCostLimit;
  @BindView(R.id.quotation_radio)
  RadioButton requestQuotationRadio;
  @BindView(R.id.request_quotation_cost_layout)
  LinearLayout requestQuotationCostLayout;
  @BindView(R.id.cost_own_limit_radio)
  RadioButton ownCosLimitRadio;

  @BindView(R.id.choose_your_own_repair_cost_layout)
  LinearLayout ownRepairCostLayout;
  @BindView(R.id.choose_your_own_repair_cost_quotation_receiver_layout)
  RelativeLayout ownRepairCostQuotationReceiverLayout;
  @BindView(R.id.choose_your_own_repair_cost_quotation_receiver_text_view)
  TextView ownRepairCostQuotationReceiverTextView;

  @BindView(R.id.choose_your_own_repair_cost_wrapper_layout)
  LinearLayout ownRepairWrapperLayout;
  @BindView(R.id.cost_edit_text)
  EditText userCostLimitEditText;
  @BindView(R.id.cost_limit_handled_layout)
  LinearLayout costLimitHandledLayout;
  @BindView(R.id.cost_handled_text_view)
  TextView costHandledText;
  @BindView(R.id.preset_repair_cost_layout)
  LinearLayout presetRepairCostLayout;
  @BindView(R.id.preset_repair_cost_wrapper_layout)
  LinearLayout presetRepairWrapperLayout;

  @BindView(R.id.preset_repair_cost_text_view)
  TextView presetRepairCostTextView;
  @BindView(R.id.preset_repair_cost_quotation_receiver_layout)
  RelativeLayout presetRepairCostQuotationReceiverLayout;
  @BindView(R.id.preset_repair_cost_quotation_receiver_text_view)
  TextView presetRepairCostQuotationReceiverTextView;
  @BindView(R.id.currency_text_view)
  TextView currencyTextView;
  @BindView(R.id.request_packaging_material_faq_icon)
  ImageView requestPackagingMaterialFaqIcon;
  @BindView(R.id.additional_info_faq_image_view)
  ImageView additionalInfoFaqImageView;
  @BindView(R.id.costs_faq_image_view)
  ImageView costsFaqImageView;
  @BindView(R.id.battery_disclaimer_Tv)
  TextView batteryDisclaimerTextView;
  @BindView(R.id.time_promise_section_layout)
  LinearLayout timePromiseSectionLayout;
  @BindView(R.id.time_promise_tv)
  TextView timePromiseTextView;
  @BindView(R.id.request_loan_tool_checkbox)
  CheckBox requestLoanIncludedCheckBox;
  @BindView(R.id.request_packaging_material_checkbox)
  CheckBox requestPackagingMaterialCheckBox;

  /**
   * Quotation receiver taken from the shown payload's params; buildRepairRequest copies it into
   * every request it builds, so it is sent back with each resume and each submit.
   */
  private Contact contactData;
  /**
   * Last payload passed to showServiceRequest, null until then. onResume uses its null-ness to
   * choose between the intent data and a request rebuilt from the form. Cost radio handlers,
   * buildRequestSummary and setTimePromiseVisible dereference it.
   */
  private ServiceRequestPayload requestDetails;
  /**
   * Read from the intent only while requestDetails is null, with -1 when the extra is missing. The
   * code treats 1 as return and 0 as repair. With -1, the label shows the return text because it
   * is not 0, yet the fault description and cost options stay visible because it is not 1.
   */
  private int serviceType;
  /**
   * Seeded from the presenter in loadSessionState, then moved by one by batteryCheckListener on
   * each check change. On submit it goes to presenter.isOptionChecked to decide whether the
   * battery dialog appears.
   */
  private int batteryCount = 0;
  /**
   * Seeded from the presenter in loadSessionState and moved by chargerCheckListener. On submit it
   * goes to presenter.isOptionEnabled to decide whether the charger dialog appears.
   */
  private int chargerCount = 0;

  /**
   * Builds the two checkbox listeners here. Their field declarations below have no initializers,
   * so these assignments are not overwritten.
   */
  public ServiceRequestFormActivity() {
    chargerCheckListener =
        ((buttonView, isChecked) ->
        {
          // Every check adds one and every uncheck removes one. Cancelling the charger dialog
          // unchecks the box, which brings the count back to where it was before the user ticked
          // it.
          if (isChecked) {
            chargerCount++;
          } else {
            chargerCount--;
          }
        });
    batteryCheckListener = new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Besides counting, the battery disclaimer is shown while the box is checked and hidden
        // when it is unchecked.
        if (isChecked) {
          batteryCount++;
          batteriesIncludedDisclaimerLayout.setVisibility(View.VISIBLE);
        } else {
          batteryCount--;
          batteriesIncludedDisclaimerLayout.setVisibility(View.GONE);
        }
      }
    };
  }

  private CompoundButton.OnCheckedChangeListener chargerCheckListener;
  private CompoundButton.OnCheckedChangeListener batteryCheckListener;

  /**
   * setContentView must run before ButterKnife.bind in loadSessionState, and inject must run
   * before loadSessionState because that method already calls the presenter.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_service_request);
    buildActivityComponent().serviceRequestComponent().inject(this);
    loadSessionState();
    sendScreenName("Service Request Screen");
  }

  @Override
  public boolean onOptionsItemSelected(final MenuItem item) {
    // The toolbar's home arrow behaves like the back button.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  /**
   * The form stays hidden behind the loading layout until showServiceRequest or one of the error
   * dialogs makes it visible again.
   */
  public void loadSessionState() {
    ButterKnife.bind(this);
    this.applyToolbar(toolbar, true, getString(R.string.service_req_text));
    setupEditListeners();
    // These counters start from presenter values rather than zero, so later increments and
    // decrements are relative to them.
    batteryCount = presenter.getSelectedCostOption();
    chargerCount = presenter.getSelectedServiceType();
    loadingLayout.setVisibility(View.VISIBLE);
    serviceRequestFormWrapperLayout.setVisibility(View.GONE);
    // Attaches the cost radio listeners. The radios are bound by ButterKnife.bind at the top of
    // this method.
    emptyExtras();
  }

  /**
   * Runs on first start and again on every return, for example from ContactListActivity, so the
   * presenter always gets a request matching the current screen.
   */
  @Override
  protected void onResume() {
    super.onResume();
    editMode = getIntent().getBooleanExtra("editMode", false);
    // After a payload has been shown, the request is rebuilt from the widgets through
    // buildRepairRequest. This lets the user's in-progress edits go back to the presenter instead
    // of the intent's original data.
    if (requestDetails == null) {
      serviceType = getIntent().getIntExtra("repairRequestServiceType", -1);
      presenter.setServiceRequest((ServiceRequest) getIntent()
          .getParcelableExtra("repairRequestIntentData"));
    } else {
      presenter.setServiceRequest(ServiceRequest.builder()
          .setRepairOrderSupport(requestDetails.getTool())
          .setSelection(buildRepairRequest())
          .setToolMetaData(requestDetails.getServiceRequest()).build());
    }
  }

  /**
   * Wires the three cost radios. Checking one runs its handler. Unchecking any of them, including
   * the one being replaced, calls onLogoutComplete, which unchecks all three. Because
   * bindSelectedCostOption checks radios from code, these handlers also run while a payload is
   * being bound.
   */
  private void emptyExtras() {
    requestQuotationRadio.setOnCheckedChangeListener((checkedButton, isChecked) -> {
      if (isChecked) {
        handleQuotationRadioClick();
      } else {
        onLogoutComplete();
      }
    });
    acceptCostRadio.setOnCheckedChangeListener((checkedButton, isChecked) -> {
      if (isChecked) {
        handleCostLimitRadioClick();
      } else {
        onLogoutComplete();
      }
    });
    ownCosLimitRadio.setOnCheckedChangeListener((checkedButton, isChecked) -> {
      if (isChecked) {
        handleOwnCostRadioClick();
      } else {
        onLogoutComplete();
      }
    });
  }

  /**
   * The Done action on either field hides the keyboard and consumes the event. Other actions
   * return false and keep their default handling.
   */
  private void setupEditListeners() {
    faultDescEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        hideKeyBoard(textView);
        return true;
      }
      return false;
    });
    userCostLimitEditText.setOnEditorActionListener((textView, actionId, keyEvent) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        hideKeyBoard(textView);
        return true;
      }
      return false;
    });
    userCostLimitEditText.setOnFocusChangeListener((view, hasFocus) ->
    {
      // bindOwnRepairCost can pre-fill the field from the quote ceiling. If that text is exactly
      // "0", focusing the field clears it so the user can type a limit without deleting it first.
      if (hasFocus && userCostLimitEditText.getText().toString().equals("0")) {
        userCostLimitEditText.setText("");
      }
    });
    // Both info icons show a fixed explanatory message through showInfoMessage.
    batteriesIncludedDisclaimerInfo.setOnClickListener((view) -> showInfoMessage("",
        getString(R.string.battery_disclaimer_info_message)));
    requestPackagingMaterialFaqIcon.setOnClickListener((view) -> showInfoMessage("",
        getString(R.string.request_packing_material_alert_message)));
  }

  /**
   * Only hides the soft keyboard; no dialog is closed here.
   */
  @Override
  public void dismissDialog() {
    hideKeyboard();
  }

  /**
   * Swaps the loading layout for the form before showing the dialog, so the form can be edited
   * again afterwards. isValidRequest and the presenter callbacks also use this method.
   */
  @Override
  public void showErrorDialog(ToolCredentials toolCredentials) {
    loadingLayout.setVisibility(View.GONE);
    serviceRequestFormWrapperLayout.setVisibility(View.VISIBLE);
    DialogUtils.showDialog(this, toolCredentials);
  }

  /**
   * Unlike showErrorDialog, closing this dialog finishes the activity through dismissAndFinish.
   */
  @Override
  public void showErrorDialog2(ToolCredentials toolCredentials) {
    loadingLayout.setVisibility(View.GONE);
    serviceRequestFormWrapperLayout.setVisibility(View.VISIBLE);
    DialogUtils.showDialog(this, toolCredentials, (dialog) -> dismissAndFinish(dialog));
  }

  private void dismissAndFinish(DialogInterface dialog) {
    dialog.dismiss();
    finish();
  }

  @Override
  public void showServiceRequest(ServiceRequestPayload serviceRequest) {
    // A null payload binds nothing but still reveals the form.
    if (serviceRequest != null) {
      // requestDetails is assigned before any binding. bindSelectedCostOption checks radios whose
      // handlers read it, and bindAcceptRepairCost calls setTimePromiseVisible, which reads it as
      // well.
      requestDetails = serviceRequest;
      contactData = serviceRequest.getParams().getQuotationReceiver();
      // Uses the serviceType field from the intent, not the service type stored in the payload's
      // params.
      bindServiceType(serviceType, serviceRequest);
      bindToolMetaData(serviceRequest.getServiceRequest());
      bindIncludedItems(serviceRequest);
      bindCostOptions(serviceType, serviceRequest);
      updateButtonVisibility();
      // The description is set or cleared on every bind, so text from an earlier bind does not
      // carry over when the same payload comes back after a resume.
      bindFaultDescription(serviceType, serviceRequest.getParams());
    }
    loadingLayout.setVisibility(View.GONE);
    serviceRequestFormWrapperLayout.setVisibility(View.VISIBLE);
  }

  private void bindFaultDescription(int serviceType, RepairReturnSelection params) {
    // service type 1 is a return, which has no fault description
    if (serviceType == 1) {
      faultDescriptionLayout.setVisibility(View.GONE);
    } else {
      faultDescriptionLayout.setVisibility(View.VISIBLE);
      if (params != null && StringUtils.isNotBlank(params.getFaultDesc())) {
        faultDescEditText.setText(params.getFaultDesc());
      } else {
        faultDescEditText.setText("");
      }
    }
  }

  /**
   * Hides all three buttons first, then shows the submit button alone outside edit mode, or the
   * delete and save buttons together in edit mode.
   */
  private void updateButtonVisibility() {
    serviceRequestButton.setVisibility(View.GONE);
    serviceRequestDeleteButton.setVisibility(View.GONE);
    serviceRequestSaveChangesButton.setVisibility(View.GONE);
    if (!editMode) {
      serviceRequestButton.setVisibility(View.VISIBLE);
    } else {
      serviceRequestDeleteButton.setVisibility(View.VISIBLE);
      serviceRequestSaveChangesButton.setVisibility(View.VISIBLE);
    }
  }

  @OnClick
  void handleCalibrationRadioClick() {
  }

  private void bindServiceType(int serviceType, ServiceRequestPayload serviceRequest) {
    if (serviceRequest != null && serviceRequest.getParams() != null) {
      // Only a stored service type of 2 shows the selectable radio group, and this branch ends
      // with the calibration button checked. getServiceTypeValue later reads that checked state.
      if (serviceRequest.getParams().getServiceType() == 2) {
        serviceTypeRadioGroup.setVisibility(View.VISIBLE);
        calibrationRadioBtn.setVisibility(View.VISIBLE);
        repairRadioBtn.setVisibility(View.VISIBLE);
        repairRadioBtn.setChecked(true);
        switch (serviceRequest.getParams().getServiceType()) {
          case 2:
            calibrationRadioBtn.setChecked(true);
            break;
          case 0:
            repairRadioBtn.setChecked(true);
            break;
        }
      } else {
        // Otherwise a read-only label is shown, with text derived from the intent's serviceType.
        // For example, stored params of 0 with an intent type of 1 still show the return text.
        serviceTypeTextView.setVisibility(View.VISIBLE);
        serviceTypeTextView.setText(getServiceTypeText(serviceType));
      }
    } else {
      serviceTypeTextView.setVisibility(View.VISIBLE);
      serviceTypeTextView.setText(getServiceTypeText(serviceType));
    }
  }

  private String getServiceTypeText(final int serviceType) {
    // service type 0 is a repair
    if (serviceType == 0) {
      return getString(R.string.service_type_repair_text);
    }
    return getString(R.string.service_type_return_text);
  }

  /**
   * toolMetaData must be non-null. The image, model and serial number are only written when
   * non-blank, so a blank value leaves the view as it was, while the customer serial number is
   * hidden explicitly.
   */
  private void bindToolMetaData(ToolMetaData toolMetaData) {
    if (StringUtils.isNotBlank(toolMetaData.getImageUrl())) {
      // Picasso shows the placeholder while the image loads and also when loading fails.
      Picasso.with(this).load(toolMetaData.getImageUrl())
          .placeholder(R.drawable.tool_placeholder)
          .error(R.drawable.tool_placeholder)
          .into(toolImageView);
    }
    if (StringUtils.isNotBlank(toolMetaData.getToolType())) {
      modelNumberTextView.setText(toolMetaData.getToolType());
    }
    if (StringUtils.isNotBlank(toolMetaData.getCustomerSerialNumber())) {
      customerSerialNoTextView.setVisibility(View.VISIBLE);
      customerSerialNoTextView.setText(String.format(getString(R.string.service_list_csn),
          toolMetaData.getCustomerSerialNumber()));
    } else {
      customerSerialNoTextView.setVisibility(View.GONE);
    }
    if (toolMetaData.getTool() != null && StringUtils.isNotBlank(
        toolMetaData.getTool().getSerialNumber())) {
      serialNumberTextView.setText(String.format(getString(R.string.service_list_serial_number),
          toolMetaData.getTool().getSerialNumber()));
    }

  }

  /**
   * Resets every included-item row and checkbox before restoring the payload's choices. The
   * battery and charger listeners are detached during the reset so that programmatic checks do not
   * move batteryCount or chargerCount or toggle the disclaimer. They are reattached only inside
   * the non-null branch below.
   */
  private void bindIncludedItems(ServiceRequestPayload serviceRequest) {
    toolCaseIncludedCheckboxLayout.setVisibility(View.VISIBLE);
    chargerIncludedCheckboxLayout.setVisibility(View.GONE);
    batteriesIncludedCheckboxLayout.setVisibility(View.GONE);
    requestLoanToolIncludedCheckboxLayout.setVisibility(View.GONE);
    requestPackageMaterialCheckBoxLayout.setVisibility(View.GONE);
    requestPackageMaterialDisclaimerLayout.setVisibility(View.GONE);
    batteriesIncludedCheckBox.setOnCheckedChangeListener(null);
    batteriesIncludedCheckBox.setChecked(false);
    chargerIncludedCheckBox.setOnCheckedChangeListener(null);
    chargerIncludedCheckBox.setChecked(false);
    requestLoanIncludedCheckBox.setChecked(false);
    toolCaseIncludedCheckBox.setChecked(false);
    requestPackagingMaterialCheckBox.setChecked(false);

    if (serviceRequest != null) {
      final OrderSupport toolMaster = serviceRequest.getTool();
      if (toolMaster != null) {
        // A tool with a dangerous-good category does not offer the tool case option.
        if (StringUtils.isNotBlank(toolMaster.getDangerousGoodCategory())) {
          toolCaseIncludedCheckboxLayout.setVisibility(View.GONE);
        }
        // The battery and charger rows stay hidden here. setQuotationChecked is the only method in
        // this class that shows them, and it is driven from the presenter side.
        if (toolMaster.isBatteryDrivenTool()) {
          presenter.loadQuotationStatus();
        }
        // The loan tool row needs the tool's loan option and a valid warranty, in addition to the
        // tool type check.
        if (!serviceRequest.getServiceRequest().getToolType().startsWith("") &&
            toolMaster.isLoanToolOptionAvailable() &&
            serviceRequest.getServiceRequest().isWarrantyValid()) {
          requestLoanToolIncludedCheckboxLayout.setVisibility(View.VISIBLE);
        }

        // The tool type check decides between showing the packaging disclaimer and showing the
        // additional-info FAQ icon.
        if (serviceRequest.getServiceRequest() != null && (StringUtils.isNotBlank(
            serviceRequest.getServiceRequest().getToolType())
            && serviceRequest.getServiceRequest().getToolType().startsWith(""))
        ) {
          String disclaimerMessage =
              getString(R.string.battery_disclaimer_dialog_message);
          batteryDisclaimerTextView.setText(disclaimerMessage);
          additionalInfoFaqImageView.setVisibility(View.GONE);
          requestPackageMaterialDisclaimerLayout.setVisibility(View.VISIBLE);
        } else {
          additionalInfoFaqImageView.setVisibility(View.VISIBLE);
          requestPackageMaterialDisclaimerLayout.setVisibility(View.GONE);
        }

        // A non-null inbound packaging value shows the packaging row. Depending on that value, the
        // checkbox is either left for the user to toggle or forced checked and locked.
        final String inBoundPackaging = toolMaster.getInBoundPackaging();
        if (inBoundPackaging != null && serviceRequest.getServiceRequest() != null && (
            StringUtils.isNotBlank(serviceRequest.getServiceRequest().getToolType())
                && serviceRequest.getServiceRequest().getToolType().startsWith(""))) {
          requestPackageMaterialCheckBoxLayout.setVisibility(View.VISIBLE);
          if (!inBoundPackaging.equals("")
              && !inBoundPackaging.equals("")){
            requestPackagingMaterialCheckBox.setClickable(true);
          } else {
            requestPackagingMaterialCheckBox.setChecked(true);
            requestPackagingMaterialCheckBox.setClickable(false);
          }
        }
      }
      // Restores saved choices. Battery and charger are restored only for battery-driven tools,
      // matching the only case in which their rows can become visible.
      final RepairReturnSelection repairRequest = serviceRequest.getParams();
      if (repairRequest != null) {
        if (toolMaster != null && toolMaster.isBatteryDrivenTool()) {
          if (repairRequest.getBatteries()) {
            batteriesIncludedCheckBox.setChecked(true);
          }
          if (repairRequest.getCharger()) {
            chargerIncludedCheckBox.setChecked(true);
          }
        }
        if (repairRequest.getLoanTool()) {
          requestLoanIncludedCheckBox.setChecked(true);
        }
        if (repairRequest.getToolCase()) {
          toolCaseIncludedCheckBox.setChecked(true);
        }
        if (repairRequest.getRequestPackagingMaterial()) {
          requestPackagingMaterialCheckBox.setChecked(true);
        }

      }
      // Reattached after restoring, so only changes made from here on, by the user or by the
      // dialog cancel handlers, adjust the counters.
      batteriesIncludedCheckBox.setOnCheckedChangeListener(batteryCheckListener);
      chargerIncludedCheckBox.setOnCheckedChangeListener(chargerCheckListener);
      // Runs last, so when the presenter reports the item available, packaging is forced checked
      // and locked, overriding both the inbound packaging logic and the restored choice.
      if (presenter.isItemAvailable(serviceRequest.getServiceRequest())) {
        requestPackageMaterialDisclaimerLayout.setVisibility(View.VISIBLE);
        requestPackageMaterialCheckBoxLayout.setVisibility(View.VISIBLE);
        requestPackagingMaterialCheckBox.setChecked(true);
        requestPackagingMaterialCheckBox.setClickable(false);
      }
    }
  }

  private void bindCostOptions(int serviceType, ServiceRequestPayload serviceRequest) {
    // a return (service type 1) has no cost options
    if (serviceType == 1) {
      costOptionLayout.setVisibility(View.GONE);
    } else {

      // Every cost sub-layout is hidden and the group cleared before one branch re-shows what
      // applies, so a re-bind starts from a clean state.
      costLimitHandledLayout.setVisibility(View.GONE);
      acceptRepairCostLayout.setVisibility(View.GONE);
      requestQuotationCostLayout.setVisibility(View.GONE);
      ownRepairCostLayout.setVisibility(View.GONE);
      costsFaqImageView.setVisibility(View.GONE);
      costRadioGroup.clearCheck();
      costOptionLayout.setVisibility(View.VISIBLE);
      if (serviceRequest != null && serviceRequest.getServiceRequest() != null) {
        // Fleet is tested before warranty, so a fleet tool with a valid warranty gets the fleet
        // message. In both cases the visible costLimitHandledLayout makes isValidRequest skip the
        // cost checks.
        if (serviceRequest.getServiceRequest().isFleetTool()) {
          costLimitHandledLayout.setVisibility(View.VISIBLE);
          costHandledText.setText(R.string.repair_cost_by_landalia_fleet_management_msg);
          bindTimePromise(serviceRequest);
        } else if (serviceRequest.getServiceRequest().isWarrantyValid()) {
          costLimitHandledLayout.setVisibility(View.VISIBLE);
          costHandledText.setText(R.string.repair_cost_by_landalia_msg);
          bindTimePromise(serviceRequest);
        } else {
          // Only tools that are neither fleet nor under warranty get selectable options. Each
          // binder decides its own visibility from the tool's quote flags before the stored choice
          // is re-selected.
          costsFaqImageView.setVisibility(View.VISIBLE);
          bindAcceptRepairCost(serviceRequest);
          bindRequestQuotation(serviceRequest);
          bindOwnRepairCost(serviceRequest);
          bindPresetRepairCost(serviceRequest);
          bindSelectedCostOption(serviceRequest);
        }
      }
    }
  }

  /**
   * Shown only when no quote is required, the ceiling is at least 0 and the repair cost limit is
   * positive. The label joins currency and float directly, so a currency of CHF with a limit of
   * 250 reads "CHF250.0".
   */
  private void bindAcceptRepairCost(ServiceRequestPayload serviceRequest) {
    acceptRepairCostLayout.setVisibility(View.GONE);
    acceptRepairCostLimit.setVisibility(View.GONE);
    setTimePromiseVisible(false);
    if (serviceRequest != null && serviceRequest.getTool() != null) {
      OrderSupport toolMaster = serviceRequest.getTool();
      if (!toolMaster.isQuoteRequired() && toolMaster.getQuoteCeiling() >= 0) {
        acceptRepairCostLayout.setVisibility(View.VISIBLE);
        if (toolMaster.getRepairCostLimit() > 0) {
          String syb = toolMaster.getCurrency();
          float repairCostLimmit = toolMaster.getRepairCostLimit();
          String repairCost = syb + repairCostLimmit;
          acceptRepairCostLimit.setText(repairCost);
          acceptRepairCostLimit.setVisibility(View.VISIBLE);
        } else {
          acceptRepairCostLayout.setVisibility(View.GONE);
          acceptRepairCostLimit.setVisibility(View.GONE);
          setTimePromiseVisible(false);
        }
      }
    }
  }

  private void bindRequestQuotation(ServiceRequestPayload serviceRequest) {
    requestQuotationCostLayout.setVisibility(View.GONE);
    if (serviceRequest != null && serviceRequest.getTool() != null) {
      OrderSupport toolMaster = serviceRequest.getTool();
      // When a quote is required with a positive ceiling, bindPresetRepairCost covers the case and
      // this layout stays hidden.
      if (toolMaster.isQuoteRequired() && toolMaster.getQuoteCeiling() > 0) {

      } else {
        requestQuotationCostLayout.setVisibility(View.VISIBLE);
        // Reflects the tool's quote flag on the radio. Checking it here runs
        // handleQuotationRadioClick through the listener from emptyExtras.
        requestQuotationRadio.setChecked(toolMaster.isQuoteRequired());
        RepairReturnSelection repairRequest = serviceRequest.getParams();
        if (repairRequest != null && repairRequest.getQuotationReceiver() != null) {
          // The contact_name_format string receives the last name first and the first name second.
          quotationReceiverTextView.setText(String.format(getString(R.string.contact_name_format),
              repairRequest.getQuotationReceiver().getLastName(),
              repairRequest.getQuotationReceiver().getFirstName()));
        }
      }
    }
  }

  private void bindOwnRepairCost(ServiceRequestPayload serviceRequest) {
    ownRepairCostLayout.setVisibility(View.GONE);

    if (serviceRequest != null) {
      OrderSupport toolMaster = serviceRequest.getTool();
      // Uses the same visibility test as bindAcceptRepairCost but does not need a positive repair
      // cost limit.
      if (!toolMaster.isQuoteRequired() && toolMaster.getQuoteCeiling() >= 0) {
        ownRepairCostLayout.setVisibility(View.VISIBLE);
        // Pre-fills the field with the user's saved limit, falling back to the tool's ceiling when
        // that is blank. When params are null, the field is written with the initial value of
        // quoteCeiling.
        String quoteCeiling = "";
        if (serviceRequest.getParams() != null) {
          quoteCeiling = serviceRequest.getParams().getUserSelectedCost();
          if (!StringUtils.isNotBlank(quoteCeiling)) {
            quoteCeiling = "" + toolMaster.getQuoteCeiling();
          }
        }
        userCostLimitEditText.setText(quoteCeiling);
        if (serviceRequest.getTool() != null && StringUtils.isNotBlank(
            serviceRequest.getTool().getCurrency())) {
          currencyTextView.setText(serviceRequest.getTool().getCurrency());
        }
        RepairReturnSelection repairRequest = serviceRequest.getParams();
        if (repairRequest != null && repairRequest.getQuotationReceiver() != null) {
          ownRepairCostQuotationReceiverTextView
              .setText(String.format(getString(R.string.contact_name_format),
                  repairRequest.getQuotationReceiver().getLastName(),
                  repairRequest.getQuotationReceiver().getFirstName()));
        }
      }
    }
  }

  /**
   * Shown exactly when bindRequestQuotation hides its layout: quote required and a positive
   * ceiling. For example, with a ceiling of 500 and a quote required, this is the only cost option
   * shown, and getSelectedCostType reports 4 as long as no radio is checked.
   */
  private void bindPresetRepairCost(ServiceRequestPayload serviceRequest) {
    presetRepairCostLayout.setVisibility(View.GONE);
    if (serviceRequest != null && serviceRequest.getTool() != null) {
      if (serviceRequest.getTool().isQuoteRequired() && serviceRequest.getTool()
          .getQuoteCeiling() > 0) {
        presetRepairCostLayout.setVisibility(View.VISIBLE);
        String desc = String.format(
            getString(R.string.service_req_preset_quotation_desc_text),
            serviceRequest.getTool().getQuoteCeiling() + "",
            serviceRequest.getTool().getCurrency() + "");
        presetRepairCostTextView.setText(desc);
        RepairReturnSelection repairRequest = serviceRequest.getParams();
        if (repairRequest != null && repairRequest.getQuotationReceiver() != null) {
          presetRepairCostQuotationReceiverTextView
              .setText(String.format(getString(R.string.contact_name_format),
                  repairRequest.getQuotationReceiver().getLastName(),
                  repairRequest.getQuotationReceiver().getFirstName()));
        }
      }
    }
  }

  private void bindSelectedCostOption(ServiceRequestPayload serviceRequest) {
    // Repeats the fleet and warranty test because the stored option only applies when the user
    // actually chose among the cost radios.
    if (serviceRequest != null && serviceRequest.getServiceRequest() != null
        && !serviceRequest.getServiceRequest().isFleetTool()
        && !serviceRequest.getServiceRequest().isWarrantyValid()
        && serviceRequest.getParams() != null) {
      int costOption = serviceRequest.getParams().getCostOption();
      // 1, 2 and 3 map to the three radios. Any other stored value, such as 0 or 4, leaves all of
      // them unchecked. Each setChecked here runs the matching handler through the listeners from
      // emptyExtras.
      switch (costOption) {
        case 1:
          acceptCostRadio.setChecked(true);
          break;
        case 2:
          requestQuotationRadio.setChecked(true);
          break;
        case 3:
          ownCosLimitRadio.setChecked(true);
          break;
      }
    }
  }

  /**
   * serviceRequest.getTool() must be non-null. A positive value is written as the number followed
   * by the singular text for 1 and the plural text otherwise, for example "3 " plus the days text.
   * Visibility still depends on setTimePromiseVisible.
   */
  private void bindTimePromise(ServiceRequestPayload serviceRequest) {
    final OrderSupport toolMaster = serviceRequest.getTool();
    if (toolMaster.getTimePromise() > 0) {
      StringBuilder builder = new StringBuilder();
      builder.append(toolMaster.getTimePromise()).append(" ");
      if (toolMaster.getTimePromise() == 1) {
        builder.append(getString(R.string.time_promise_day_text));
      } else {
        builder.append(getString(R.string.time_promise_days_text));
      }
      timePromiseTextView.setText(builder.toString());
      setTimePromiseVisible(true);
    } else {
      setTimePromiseVisible(false);
    }
  }

  @Override
  public void setQuotationChecked(final boolean isChecked) {
    // Shows or hides the battery and charger rows together. This is the only place in this class
    // where they become visible.
    batteriesIncludedCheckboxLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
    chargerIncludedCheckboxLayout.setVisibility(
        isChecked ? View.VISIBLE : View.GONE);
  }

  /**
   * Unchecks all three cost radios. The listeners and handlers use it to keep at most one of them
   * checked.
   */
  public void onLogoutComplete() {
    acceptCostRadio.setChecked(false);
    requestQuotationRadio.setChecked(false);
    ownCosLimitRadio.setChecked(false);
  }

  /**
   * Clears the other radios, re-checks this one, and switches the visible sub-layouts to the
   * accept-limit view. requestDetails must already be set.
   */
  @OnClick
  void handleCostLimitRadioClick() {
    onLogoutComplete();
    acceptCostRadio.setChecked(true);
    acceptRepairCostLayout.setVisibility(View.VISIBLE);
    ownRepairWrapperLayout.setVisibility(View.GONE);
    requestQuotationReceiverLayout.setVisibility(View.GONE);
    // The time promise is recomputed only when the warranty is not valid; otherwise its section
    // keeps its current state.
    if (!requestDetails.getServiceRequest().isWarrantyValid()) {
      bindTimePromise(requestDetails);
    }
  }

  @OnClick
  void handleServiceTypeRadioClick() {

  }

  /**
   * Shows the quotation receiver row, hides the own-limit input and hides the time promise, which
   * setTimePromiseVisible does only when the tool's LTS flag is active.
   */
  @OnClick
  void handleQuotationRadioClick() {
    onLogoutComplete();
    requestQuotationRadio.setChecked(true);
    requestQuotationReceiverLayout.setVisibility(View.VISIBLE);
    ownRepairWrapperLayout.setVisibility(View.GONE);
    setTimePromiseVisible(false);
  }

  /**
   * Shows the own-limit input in place of the quotation receiver row and hides the time promise
   * under the same LTS condition.
   */
  @OnClick
  void handleOwnCostRadioClick() {
    onLogoutComplete();
    ownCosLimitRadio.setChecked(true);
    ownRepairWrapperLayout.setVisibility(View.VISIBLE);
    requestQuotationReceiverLayout.setVisibility(View.GONE);
    setTimePromiseVisible(false);
  }

  /**
   * Saving in edit mode goes through the same checks as a new request; only the analytics event
   * differs.
   */
  @OnClick
  void handleSaveChangeBtnClick() {
    handleRequestButtonClick();
  }

  @OnClick
  void handleDeleteBtnClick() {
    // Hides the keyboard so the confirmation dialog is not covered by it.
    hideKeyBoard(faultDescEditText);
    showDeleteConfirm();
  }

  private void showDeleteConfirm() {
    DialogUtils.showDialog(this,
        new ToolCredentials(getString(R.string.delete_service_request_title),
            getString(R.string.delete_service_request_msg),
            getString(R.string.delete_service_request_text),
            getString(R.string.btn_error_dialog_cancel)),
        (dialog) -> onDeleteConfirmed(dialog),
        DialogInterface::dismiss);
  }

  /**
   * Asks the presenter to delete, logs the event and finishes right away without waiting for any
   * presenter callback.
   */
  private void onDeleteConfirmed(DialogInterface dialog) {
    presenter.deleteServiceRequest();
    sendEvent("repair_order", "delete_service_request");
    finish();
  }

  @OnClick
  void handleRequestButtonClick() {
    hideKeyBoard(faultDescEditText);
    // Snapshots the widgets before any check, so the submitted request matches what was on screen
    // when the button was pressed.
    RepairReturnSelection repairRequest = buildRepairRequest();
    // The battery and charger rules come first, and the combined dialog wins when both fail.
    // Example: battery checked, isOptionChecked(batteryCount) false and charger unchecked leads to
    // showBatteryDialog. Confirming any of these dialogs calls setCheckBoxState with true and does
    // not go through isValidRequest.
    if (batteriesIncludedCheckBox.isChecked() && chargerIncludedCheckBox.isChecked()
        && !presenter.isOptionChecked(batteryCount)
        &&
        !presenter.isOptionEnabled(chargerCount)) {
      showBatteryChargerDialog();
    } else if (batteriesIncludedCheckBox.isChecked()
        && !presenter.isOptionChecked(batteryCount)) {
      showBatteryDialog();
    } else if (chargerIncludedCheckBox.isChecked() && !presenter.isOptionEnabled(chargerCount)) {
      showChargerDialog();
    } else if (isValidRequest(repairRequest)) {
      if (editMode) {
        sendEvent("repair_order", "save_service_request");
      } else {
        sendEventWithValue("repair_order", "add_to_request_list", buildRequestSummary());
      }
      // Reached only after validation passes; the presenter receives the snapshot with the flag
      // set to false.
      presenter.setCheckBoxState(repairRequest, false);
    }
  }

  /**
   * Reads requestDetails, the last payload shown, not the current widgets, so it describes the
   * saved choices. The shape is warranty followed by " | " and the four item flags and the cost
   * label, for example "W | true,false,true,false,request_quotation". Cost options 0 and 4 give
   * "(not set)".
   */
  private String buildRequestSummary() {
    String summary = "";
    try {
      String warranty =
          requestDetails.getServiceRequest().getToolWarranty();
      String toolCase =
          String.valueOf(requestDetails.getParams().getToolCase());
      String charger =
          String.valueOf(requestDetails.getParams().getCharger());
      String battery =
          String.valueOf(requestDetails.getParams().getBatteries());
      String loanTool =
          String.valueOf(requestDetails.getParams().getLoanTool());
      int costOption = requestDetails.getParams().getCostOption();
      String cost = "(not set)";
      switch (costOption) {
        case 1:
          cost = "accept_rcl";
          break;
        case 2:
          cost = "request_quotation";
          break;
        case 3:
          cost = "";
          break;
      }
      summary = warranty + " | " +
          toolCase + "," + charger + "," + battery + "," + loanTool + "," + cost;
    } catch (Exception e) {
    }
    return summary;
  }

  /**
   * A null request passes. When the cost-handled message is visible (fleet or warranty), no cost
   * rule applies. Option 0 needs a choice, option 2 needs a quotation receiver, and option 3 needs
   * a limit greater than zero. Options 1 and 4 pass.
   */
  private boolean isValidRequest(RepairReturnSelection data) {
    if (data != null) {
      if (costLimitHandledLayout.getVisibility() == View.VISIBLE) {
        return true;
      }

      if (data.getCostOption() == 0) {
        showErrorDialog(new ToolCredentials(null,
            getString(R.string.please_select_any_cost_option)));
        return false;
      } else if (data.getCostOption() == 2 && data.getQuotationReceiver() == null) {
        showErrorDialog(new ToolCredentials(null,
            getString(R.string.please_set_quotation_receiver_contact)));
        return false;
      } else if (data.getCostOption() == 3) {
        // "-5" or "0" raise the own-limit error. Text that parseInt cannot read, such as "12.5",
        // only logs a warning and the request is accepted.
        try {
          if (!StringUtils.isNotBlank(data.getUserSelectedCost())
              || Integer.parseInt(data.getUserSelectedCost()) <= 0) {
            showErrorDialog(new ToolCredentials(null,
                getString(R.string.please_set_your_own_cost_limit)));
            return false;
          }
        } catch (NumberFormatException e) {
          Timber.w("userSelectedCost = %s", data.getUserSelectedCost());
        }
      }

    }
    return true;
  }

  /**
   * Both quotation receiver rows open the same contact picker.
   */
  @OnClick
  void handleOwnRepairCostQuotationReceiverLayoutClick() {
    handleQuotationReceiverLayoutClick();
  }

  @OnClick
  void handlePreSetRepairCostQuotationReceiverLayoutClick() {
    handleQuotationReceiverLayoutClick();
  }

  /**
   * Opens the contact list with category 0. No result is read here; the next onResume rebuilds the
   * request from the form.
   */
  @OnClick
  void handleQuotationReceiverLayoutClick() {
    Intent intent = new Intent(this, ContactListActivity.class);
    intent.putExtra("contactCategory", 0);
    startActivity(intent);
  }

  @OnClick
  void handleTimePromiseInfoClick() {
    DialogUtils.showDialog(this,
        new ToolCredentials("",
            getString(R.string.time_promise_info_description)));
  }

  /**
   * Builds a fresh selection from the current widget states each time. The receiver comes from
   * contactData, and the text fields are trimmed.
   */
  private RepairReturnSelection buildRepairRequest() {
    return RepairReturnSelection.builder()
        .setBatteries(batteriesIncludedCheckBox.isChecked())
        .setCharger(chargerIncludedCheckBox.isChecked())
        .setToolCase(toolCaseIncludedCheckBox.isChecked())
        .setCostOption(getSelectedCostType())
        .setFaultDesc(faultDescEditText.getText().toString().trim())
        .setLoanTool(requestLoanIncludedCheckBox.isChecked())
        .setQuotationReceiver(contactData)
        .setServiceType(getServiceTypeValue())
        .setUserSelectedCost(userCostLimitEditText.getText().toString().trim())
        .setRequestPackagingMaterial(requestPackagingMaterialCheckBox.isChecked())
        .build();
  }

  /**
   * Checked in priority order. The null checks cover calls made before the views are bound. 4 is
   * returned only when no radio is checked and the preset layout is visible; otherwise the result
   * is 0.
   */
  private int getSelectedCostType() {
    if (acceptCostRadio != null && acceptCostRadio.isChecked()) {
      return 1; // accept repair cost limit
    }

    if (requestQuotationRadio != null && requestQuotationRadio.isChecked()) {
      return 2; // request quotation
    }

    if (ownCosLimitRadio != null && ownCosLimitRadio.isChecked()) {
      return 3; // own repair cost limit
    }

    if (presetRepairCostLayout != null && presetRepairCostLayout.getVisibility() == View.VISIBLE) {
      return 4; // preset repair cost
    }

    return 0;
  }

  /**
   * A return (1) wins regardless of the widgets. Calibration (2) needs the visible service type
   * group with calibration checked. Everything else, including serviceType -1 with the group
   * hidden, reports repair (0).
   */
  private int getServiceTypeValue() {
    if (serviceType == 1) {
      return 1; // return
    }
    if (costRadioGroup != null) {
      if (serviceTypeRadioGroup.getVisibility() == View.VISIBLE
          && serviceTypeRadioGroup.getCheckedRadioButtonId()
          == R.id.service_type_calibration_radio_btn) {
        return 2; // calibration
      }
    }
    return 0; // repair
  }

  private void showInfoMessage(String title, String message) {
    DialogUtils
        .showDialog(this, new ToolCredentials("", message));
  }

  /**
   * Confirm submits through setCheckBoxState with true. Cancel unchecks the battery box, which
   * through its listener lowers batteryCount by one and hides the disclaimer.
   */
  private void showBatteryDialog() {
    DialogUtils.showDialog(this,
        new ToolCredentials(getString(R.string.battery_include_dialog_title),
            getString(R.string.battery_include_dialog_message),
            getString(R.string.add_battery_dialog_button_text),
            getString(R.string.btn_error_dialog_cancel)),
        (dialog) -> onAddBatteryConfirmed(dialog),
        (dialog) -> onAddBatteryCancelled(dialog));
  }

  private void onAddBatteryConfirmed(DialogInterface dialog) {
    presenter.setCheckBoxState(buildRepairRequest(), true);
  }

  private void onAddBatteryCancelled(DialogInterface dialog) {
    dialog.dismiss();
    batteriesIncludedCheckBox.setChecked(false);
  }

  /**
   * Confirm submits through setCheckBoxState with true. Cancel unchecks the charger box, which
   * lowers chargerCount through its listener.
   */
  private void showChargerDialog() {
    DialogUtils.showDialog(this,
        new ToolCredentials(getString(R.string.charger_include_dialog_title),
            getString(R.string.charger_include_dialog_message),
            getString(R.string.add_charger_dialog_button_text),
            getString(R.string.btn_error_dialog_cancel)),
        (dialog) -> onAddChargerConfirmed(dialog),
        (dialog) -> onAddChargerCancelled(dialog));
  }

  private void onAddChargerConfirmed(DialogInterface dialog) {
    presenter.setCheckBoxState(buildRepairRequest(), true);
  }

  private void onAddChargerCancelled(DialogInterface dialog) {
    dialog.dismiss();
    chargerIncludedCheckBox.setChecked(false);
  }

  /**
   * Cancel unchecks both boxes, so both counters drop by one and the battery disclaimer is hidden.
   */
  private void showBatteryChargerDialog() {
    DialogUtils.showDialog(this,
        new ToolCredentials(getString(R.string.battery_charger_include_dialog_title),
            getString(R.string.battery_charger_include_dialog_message),
            getString(R.string.add_battery_charger_dialog_button_text),
            getString(R.string.btn_error_dialog_cancel)),
        (dialog) -> onAddBatteryChargerConfirmed(dialog),
        (dialog) -> onAddBatteryChargerCancelled(dialog));
  }

  private void onAddBatteryChargerConfirmed(DialogInterface dialog) {
    presenter.setCheckBoxState(buildRepairRequest(), true);
  }

  private void onAddBatteryChargerCancelled(DialogInterface dialog) {
    dialog.dismiss();
    chargerIncludedCheckBox.setChecked(false);
    batteriesIncludedCheckBox.setChecked(false);
  }

  @Override
  public void showLoading(final boolean repairItemsAvailable) {
    // True opens the landing screen; false shows the generic addition-failed error over the form.
    if (repairItemsAvailable) {
      LandingActivity.start(this);
    } else {
      showErrorDialog(new ToolCredentials(getString(R.string.general_error_title),
          getString(R.string.addition_failed_error_msg)));
    }
  }

  @Override
  public void setCostChecked(final boolean checkItemAdded) {
    // True opens the request list and finishes this form; false shows the same addition-failed
    // error as showLoading.
    if (checkItemAdded) {
      startActivity(new Intent(this, ServiceRequestListActivity.class));
      finish();
    } else {
      showErrorDialog(new ToolCredentials(getString(R.string.general_error_title),
          getString(R.string.addition_failed_error_msg)));
    }
  }

  @Override
  protected void onDestroy() {
    // The null check covers a teardown in which injection never set the presenter.
    super.onDestroy();
    if (presenter != null) {
      presenter.onDataFailed();
    }
  }

  @Override
  public void showError(final int stringResource, final int errorResource) {

  }

  @Override
  public Context getContext() {
    // The activity itself serves as the context the view contract asks for.
    return this;
  }

  @OnClick
  public void onAdditionalInfoIconClick() {
    // The tool case entry is always first. Battery, charger and loan tool entries follow only when
    // their rows are visible, in that order, so titles and descriptions stay index-aligned.
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> descriptions = new ArrayList<>();
    titles.add(getString(R.string.tool_case_inclueded_heading));
    descriptions.add(getString(R.string.tool_case_included_description));
    if (batteriesIncludedCheckboxLayout.getVisibility() == View.VISIBLE) {
      titles.add(getString(R.string.batteries_included_heading));
      descriptions.add(getString(R.string.batteries_included_description));
    }
    if (chargerIncludedCheckboxLayout.getVisibility() == View.VISIBLE) {
      titles.add(getString(R.string.charger_included_heading));
      descriptions.add(getString(R.string.charger_included_description));
    }
    if (requestLoanToolIncludedCheckboxLayout.getVisibility() == View.VISIBLE) {
      titles.add(getString(R.string.request_loan_tool_heading));
      descriptions.add(getString(R.string.request_loan_tool_description));
    }
    DialogUtils.showInfoDialog(this, titles, descriptions);
  }

  @OnClick
  public void onCostsInfoIconClick() {
    ArrayList<String> titles = new ArrayList<>();
    ArrayList<String> descriptions = new ArrayList<>();
    // Only the accept-limit and own-limit options have entries. When neither layout is visible, no
    // dialog is shown.
    if (acceptRepairCostLayout.getVisibility() == View.VISIBLE) {
      titles.add(getString(R.string.accept_the_repair_cost_limit_heading));
      descriptions.add(getString(R.string.accept_the_repair_cost_limit_description));
    }
    if (ownRepairCostLayout.getVisibility() == View.VISIBLE) {
      titles.add(getString(R.string.set_your_own_repair_cost_limit_heading));
      descriptions.add(getString(R.string.set_your_own_repair_cost_limit_description));
    }
    if (!titles.isEmpty() && !descriptions.isEmpty()) {
      DialogUtils.showInfoDialog(this, titles, descriptions);
    }
  }

  /**
   * requestDetails and its tool must be non-null. When the tool's LTS time promise flag is off,
   * this does nothing, and the section keeps whatever visibility it already had.
   */
  private void setTimePromiseVisible(boolean visible) {
    if (requestDetails.getTool().isLtsTimePromiseActive()) {

      timePromiseSectionLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }
}
