/*
 * Binds the service request form activity's view fields to the views in its layout by resource id,
 * and routes clicks on fourteen views to handler methods on that activity. The constructor must
 * run after the activity's layout exists, because every lookup is required and fails otherwise.
 * Each clickable view is looked up once, cast into the activity field where one exists, kept in a
 * private field, and given a debouncing listener. unbind reverses this: it clears the activity's
 * fields, then detaches and forgets each listener, so the views no longer reach the activity. It
 * may be called only once.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;

public class ServiceRequestFormActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which is how a second unbind call is detected.
     */
    private ServiceRequestFormActivity target;

    /**
     * One reference per clickable view, kept only so that unbind can remove its listener. The
     * activity's own field for the same view has already been cleared by then.
     */
    private View additionalInfoFaqView;
    private View costsFaqView;
    private View calibrationRadioView;
    private View repairRadioView;
    private View acceptCostRadioView;
    private View requestQuotationRadioView;
    private View quotationReceiverLayoutView;
    private View ownCostRadioView;
    private View ownRepairCostQuotationReceiverView;
    private View presetRepairCostQuotationReceiverView;
    private View serviceRequestButtonView;
    private View deleteButtonView;
    private View saveChangesButtonView;
    private View timePromiseInfoIconView;

    /**
     * Every findRequired lookup throws if the id is missing from source, and castView throws if
     * the view is not the expected type. The quoted description strings are used only in those
     * exception messages.
     */
    public ServiceRequestFormActivity_ViewBinding(ServiceRequestFormActivity target, View source) {
        this.target = target;

        // Plain field bindings have no click handler, so no private reference is kept for them.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.serviceRequestFormWrapperLayout = Utils.findRequiredViewAsType(source, R.id.repair_service_wrapper_layout, "field 'serviceRequestFormWrapperLayout'", RelativeLayout.class);
        target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", RelativeLayout.class);
        target.toolImageView = Utils.findRequiredViewAsType(source, R.id.service_req_tool_image, "field 'toolImageView'", ImageView.class);
        target.modelNumberTextView = Utils.findRequiredViewAsType(source, R.id.model_number_text_view, "field 'modelNumberTextView'", TextView.class);
        target.serialNumberTextView = Utils.findRequiredViewAsType(source, R.id.serial_number_text_view, "field 'serialNumberTextView'", TextView.class);
        target.customerSerialNoTextView = Utils.findRequiredViewAsType(source, R.id.customer_serial_no_text_view, "field 'customerSerialNoTextView'", TextView.class);
        target.orgRefTextView = Utils.findRequiredViewAsType(source, R.id.organization_reference_text_view, "field 'orgRefTextView'", TextView.class);
        target.inventoryNumberTextView = Utils.findRequiredViewAsType(source, R.id.inventory_number_text_view, "field 'inventoryNumberTextView'", TextView.class);
        target.toolCaseIncludedCheckboxLayout = Utils.findRequiredViewAsType(source, R.id.tool_case_included_checkbox_layout, "field 'toolCaseIncludedCheckboxLayout'", LinearLayout.class);
        target.chargerIncludedCheckboxLayout = Utils.findRequiredViewAsType(source, R.id.charger_included_checkbox_layout, "field 'chargerIncludedCheckboxLayout'", LinearLayout.class);
        target.batteriesIncludedCheckboxLayout = Utils.findRequiredViewAsType(source, R.id.batteries_included_checkbox_layout, "field 'batteriesIncludedCheckboxLayout'", LinearLayout.class);
        target.requestLoanToolIncludedCheckboxLayout = Utils.findRequiredViewAsType(source, R.id.request_loan_tool_checkbox_layout, "field 'requestLoanToolIncludedCheckboxLayout'", LinearLayout.class);
        target.batteriesIncludedDisclaimerLayout = Utils.findRequiredViewAsType(source, R.id.batteries_included_disclaimer_layout, "field 'batteriesIncludedDisclaimerLayout'", RelativeLayout.class);
        target.batteriesIncludedDisclaimerInfo = Utils.findRequiredViewAsType(source, R.id.batteries_included_checkbox_faq_icon, "field 'batteriesIncludedDisclaimerInfo'", ImageView.class);

        // The description names both the field and the handler because this one view serves as
        // both.
        View additionalInfoIcon = Utils.findRequiredView(source,
                R.id.additional_info_faq_icon, "field 'additionalInfoFaqImageView' and method 'onAdditionalInfoIconClick'");
        // The view found above is reused and cast, so the field and the listener refer to the same
        // view object.
        target.additionalInfoFaqImageView = Utils.castView(additionalInfoIcon,
                R.id.additional_info_faq_icon, "field 'additionalInfoFaqImageView'", ImageView.class);
        additionalInfoFaqView = additionalInfoIcon;
        // ButterKnife's debouncing listener drops clicks that arrive before it re-enables itself
        // after a previous click, so a rapid double tap runs the handler once.
        additionalInfoIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the constructor's target parameter, not
                // this.target. Clearing this.target alone would therefore not release the
                // activity, which is why unbind also removes the listener.
                target.onAdditionalInfoIconClick();
            }
        });

        // Same pattern as the additional-info icon: costsFaqImageView is bound and its clicks go
        // to onCostsInfoIconClick.
        View costsInfoIcon = Utils.findRequiredView(source,
                R.id.costs_faq_icon, "field 'costsFaqImageView' and method 'onCostsInfoIconClick'");
        target.costsFaqImageView = Utils.castView(costsInfoIcon,
                R.id.costs_faq_icon, "field 'costsFaqImageView'", ImageView.class);
        costsFaqView = costsInfoIcon;
        costsInfoIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCostsInfoIconClick();
            }
        });

        // Service type label, the four accessory checkboxes, the fault description input and its
        // section, then the radio group that holds the two service type radios bound below.
        target.serviceTypeTextView = Utils.findRequiredViewAsType(source, R.id.service_type_value, "field 'serviceTypeTextView'", TextView.class);
        target.toolCaseIncludedCheckBox = Utils.findRequiredViewAsType(source, R.id.tool_case_included_checkbox, "field 'toolCaseIncludedCheckBox'", CheckBox.class);
        target.chargerIncludedCheckBox = Utils.findRequiredViewAsType(source, R.id.charger_included_checkbox, "field 'chargerIncludedCheckBox'", CheckBox.class);
        target.batteriesIncludedCheckBox = Utils.findRequiredViewAsType(source, R.id.batteries_included_checkbox, "field 'batteriesIncludedCheckBox'", CheckBox.class);
        target.requestLoanIncludedCheckBox = Utils.findRequiredViewAsType(source, R.id.request_loan_tool_checkbox, "field 'requestLoanIncludedCheckBox'", CheckBox.class);
        target.faultDescEditText = Utils.findRequiredViewAsType(source, R.id.fault_dec_edit_text, "field 'faultDescEditText'", EditText.class);
        target.batteryDisclaimerTextView = Utils.findRequiredViewAsType(source, R.id.battery_disclaimer_text_layout, "field 'batteryDisclaimerTextView'", TextView.class);
        target.faultDescriptionLayout = Utils.findRequiredViewAsType(source, R.id.service_req_sec_fault_desc, "field 'faultDescriptionLayout'", LinearLayout.class);
        target.serviceTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.serviceType_radio_group, "field 'serviceTypeRadioGroup'", RadioGroup.class);

        // The calibration radio gets its own handler, handleCalibrationRadioClick, separate from
        // the repair radio's handler.
        View calibrationRadio = Utils.findRequiredView(source,  R.id.service_type_calibration_radio_btn, "field 'calibrationRadioBtn' and method 'handleCalibrationRadioClick'");
        target.calibrationRadioBtn = Utils.castView(calibrationRadio, R.id.service_type_calibration_radio_btn,  "field 'calibrationRadioBtn'", RadioButton.class);
        calibrationRadioView = calibrationRadio;
        calibrationRadio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleCalibrationRadioClick();
            }
        });

        // The repair radio's clicks go to handleServiceTypeRadioClick, not a repair-specific
        // method.
        View repairRadio = Utils.findRequiredView(source, R.id.service_type_repair_radio_btn, "field 'repairRadioBtn' and method 'handleServiceTypeRadioClick'");
        target.repairRadioBtn = Utils.castView(repairRadio, R.id.service_type_repair_radio_btn, "field 'repairRadioBtn'", RadioButton.class);
        repairRadioView = repairRadio;
        repairRadio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleServiceTypeRadioClick();
            }
        });

        // Cost section containers: the radio group, the handled-cost layout and text, and the
        // option layout. They are bound before the individual cost radios that follow.
        target.costRadioGroup = Utils.findRequiredViewAsType(source, R.id.cost_radio_group, "field 'costRadioGroup'", RadioGroup.class);
        target.costLimitHandledLayout = Utils.findRequiredViewAsType(source, R.id.cost_limit_handled_layout, "field 'costLimitHandledLayout'", LinearLayout.class);
        target.costHandledText = Utils.findRequiredViewAsType(source, R.id.landalia_handled_cost_textView, "field 'costHandledText'", TextView.class);
        target.costOptionLayout = Utils.findRequiredViewAsType(source, R.id.service_req_costs_section, "field 'costOptionLayout'", LinearLayout.class);
        target.acceptRepairCostLayout = Utils.findRequiredViewAsType(source, R.id.accept_repair_cost_layout, "field 'acceptRepairCostLayout'", LinearLayout.class);

        // First cost radio; clicks go to handleCostLimitRadioClick.
        View acceptCostRadio = Utils.findRequiredView(source, R.id.accept_repair_cost_radio, "field 'acceptCostRadio' and method 'handleCostLimitRadioClick'");
        target.acceptCostRadio = Utils.castView(acceptCostRadio, R.id.accept_repair_cost_radio,  "field 'acceptCostRadio'", RadioButton.class);
        acceptCostRadioView = acceptCostRadio;
        acceptCostRadio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleCostLimitRadioClick();
            }
        });

        // The accepted cost limit text and the quotation layout, bound between the two radios they
        // sit beside.
        target.acceptRepairCostLimit = Utils.findRequiredViewAsType(source, R.id.accept_repair_cost_limit, "field 'acceptRepairCostLimit'", TextView.class);
        target.requestQuotationCostLayout = Utils.findRequiredViewAsType(source, R.id.request_quotation_cost_layout, "field 'requestQuotationCostLayout'", LinearLayout.class);

        // Quotation radio; clicks go to handleQuotationRadioClick.
        View requestQuotationRadio = Utils.findRequiredView(source, R.id.request_quotation_radio, "field 'requestQuotationRadio' and method 'handleQuotationRadioClick'");
        target.requestQuotationRadio = Utils.castView(requestQuotationRadio, R.id.request_quotation_radio, "field 'requestQuotationRadio'", RadioButton.class);
        requestQuotationRadioView = requestQuotationRadio;
        requestQuotationRadio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleQuotationRadioClick();
            }
        });

        // Here a whole RelativeLayout is clickable, so a tap anywhere in the quotation receiver
        // row reaches handleQuotationReceiverLayoutClick.
        View quotationReceiverLayout = Utils.findRequiredView(source, R.id.quotation_receiver_layout, "field 'requestQuotationReceiverLayout' and method 'handleQuotationReceiverLayoutClick'");
        target.requestQuotationReceiverLayout = Utils.castView(quotationReceiverLayout, R.id.quotation_receiver_layout, "field 'requestQuotationReceiverLayout'", RelativeLayout.class);
        quotationReceiverLayoutView = quotationReceiverLayout;
        quotationReceiverLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleQuotationReceiverLayoutClick();
            }
        });

        // The receiver text sits inside the clickable layout above but has no listener of its own.
        target.quotationReceiverTextView = Utils.findRequiredViewAsType(source, R.id.request_quotation_receiver_text_view, "field 'quotationReceiverTextView'", TextView.class);
        target.ownRepairCostLayout = Utils.findRequiredViewAsType(source, R.id.own_cost_limit_layout, "field 'ownRepairCostLayout'", LinearLayout.class);

        // The activity field is spelled ownCosLimitRadio, and the description string quotes that
        // same spelling, so renaming the field must keep both in step.
        View ownCostRadio = Utils.findRequiredView(source, R.id.own_cost_limit_radio, "field 'ownCosLimitRadio' and method 'handleOwnCostRadioClick'");
        target.ownCosLimitRadio = Utils.castView(ownCostRadio, R.id.own_cost_limit_radio, "field 'ownCosLimitRadio'", RadioButton.class);
        ownCostRadioView = ownCostRadio;
        ownCostRadio.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleOwnCostRadioClick();
            }
        });

        // Wrapper, currency label and user-entered cost limit for the own-cost option.
        target.ownRepairWrapperLayout = Utils.findRequiredViewAsType(source, R.id.own_repair_wrapper_layout, "field 'ownRepairWrapperLayout'", LinearLayout.class);
        target.currencyTextView = Utils.findRequiredViewAsType(source, R.id.currency_text_view, "field 'currencyTextView'", TextView.class);
        target.userCostLimitEditText = Utils.findRequiredViewAsType(source, R.id.user_cost_limit_edit_text, "field 'userCostLimitEditText'", EditText.class);

        // Clickable receiver row for the own-cost option; its clicks go to
        // handleOwnRepairCostQuotationReceiverLayoutClick.
        View ownRepairCostQuotationReceiverLayout = Utils.findRequiredView(source, R.id.own_repair_cost_quotation_receiver_layout, "field 'ownRepairCostQuotationReceiverLayout' and method 'handleOwnRepairCostQuotationReceiverLayoutClick'");
        target.ownRepairCostQuotationReceiverLayout = Utils.castView(ownRepairCostQuotationReceiverLayout, R.id.own_repair_cost_quotation_receiver_layout, "field 'ownRepairCostQuotationReceiverLayout'", RelativeLayout.class);
        ownRepairCostQuotationReceiverView = ownRepairCostQuotationReceiverLayout;
        ownRepairCostQuotationReceiverLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleOwnRepairCostQuotationReceiverLayoutClick();
            }
        });

        // Text inside the own-cost receiver row, plus the preset cost limit layout, text and
        // wrapper.
        target.ownRepairCostQuotationReceiverTextView = Utils.findRequiredViewAsType(source, R.id.own_repair_cost_request_quotation_receiver_text_view, "field 'ownRepairCostQuotationReceiverTextView'", TextView.class);
        target.presetRepairCostLayout = Utils.findRequiredViewAsType(source, R.id.preset_cost_limit_layout, "field 'presetRepairCostLayout'", LinearLayout.class);
        target.presetRepairCostTextView = Utils.findRequiredViewAsType(source, R.id.preset_cost_limit_text_view, "field 'presetRepairCostTextView'", TextView.class);
        target.presetRepairWrapperLayout = Utils.findRequiredViewAsType(source, R.id.preset_repair_wrapper_layout, "field 'presetRepairWrapperLayout'", LinearLayout.class);

        // Clickable receiver row for the preset-cost option. The handler name
        // handlePreSetRepairCostQuotationReceiverLayoutClick, with a capital S, must match the
        // activity method exactly.
        View presetRepairCostQuotationReceiverLayout = Utils.findRequiredView(source, R.id.preset_repair_cost_quotation_receiver_layout, "field 'presetRepairCostQuotationReceiverLayout' and method 'handlePreSetRepairCostQuotationReceiverLayoutClick'");
        target.presetRepairCostQuotationReceiverLayout = Utils.castView(presetRepairCostQuotationReceiverLayout, R.id.preset_repair_cost_quotation_receiver_layout, "field 'presetRepairCostQuotationReceiverLayout'", RelativeLayout.class);
        presetRepairCostQuotationReceiverView = presetRepairCostQuotationReceiverLayout;
        presetRepairCostQuotationReceiverLayout.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handlePreSetRepairCostQuotationReceiverLayoutClick();
            }
        });

        // Receiver text inside the preset row, followed by the four packaging material views. None
        // of them gets a click listener here.
        target.presetRepairCostQuotationReceiverTextView = Utils.findRequiredViewAsType(source, R.id.preset_repair_cost_request_quotation_receiver_text_view, "field 'presetRepairCostQuotationReceiverTextView'", TextView.class);

        target.requestPackageMaterialCheckBoxLayout  = Utils.findRequiredViewAsType(source, R.id.request_packing_material_included_checkbox_layout, "field 'requestPackageMaterialCheckBoxLayout'", LinearLayout.class);

        target.requestPackagingMaterialCheckBox = Utils.findRequiredViewAsType(source, R.id.request_packing_material_included_checkbox, "field 'requestPackagingMaterialCheckBox'", CheckBox.class);

        target.requestPackageMaterialDisclaimerLayout  = Utils.findRequiredViewAsType(source, R.id.request_packing_material_layout, "field 'requestPackageMaterialDisclaimerLayout'", RelativeLayout.class);

        target.requestPackagingMaterialFaqIcon = Utils.findRequiredViewAsType(source, R.id.request_packing_material_checkbox_faq_icon, "field 'requestPackagingMaterialFaqIcon'", ImageView.class);

        // Submit button; clicks go to handleRequestButtonClick.
        View serviceRequestButton = Utils.findRequiredView(source, R.id.repair_service_req_btn, "field 'serviceRequestButton' and method 'handleRequestButtonClick'");
        target.serviceRequestButton = Utils.castView(serviceRequestButton, R.id.repair_service_req_btn, "field 'serviceRequestButton'", Button.class);
        serviceRequestButtonView = serviceRequestButton;
        serviceRequestButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleRequestButtonClick();
            }
        });

        // Delete button bound to serviceRequestDeleteButton; clicks go to handleDeleteBtnClick.
        View deleteButton = Utils.findRequiredView(source, R.id.repair_service_delete_req_btn, "field 'serviceRequestDeleteButton' and method 'handleDeleteBtnClick'");
        target.serviceRequestDeleteButton = Utils.castView(deleteButton, R.id.repair_service_delete_req_btn, "field 'serviceRequestDeleteButton'", Button.class);
        deleteButtonView = deleteButton;
        deleteButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleDeleteBtnClick();
            }
        });

        // Save-changes button; clicks go to handleSaveChangeBtnClick.
        View saveChangesButton = Utils.findRequiredView(source, R.id.repair_service_save_changes_req_btn, "field 'serviceRequestSaveChangesButton' and method 'handleSaveChangeBtnClick'");
        target.serviceRequestSaveChangesButton = Utils.castView(saveChangesButton, R.id.repair_service_save_changes_req_btn, "field 'serviceRequestSaveChangesButton'", Button.class);
        saveChangesButtonView = saveChangesButton;
        saveChangesButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleSaveChangeBtnClick();
            }
        });

        // Time promise section and its text, bound as plain fields.
        target.timePromiseSectionLayout  = Utils.findRequiredViewAsType(source, R.id.time_promise_section, "field 'timePromiseSectionLayout'", LinearLayout.class);

        target.timePromiseTextView = Utils.findRequiredViewAsType(source, R.id.time_promise_textview, "field 'timePromiseTextView'", TextView.class);

        // The description names only a method: the info icon has no activity field, so the private
        // reference is the only one kept and castView is skipped.
        View timePromiseInfoIcon = Utils.findRequiredView(source, R.id.time_promise_info_icon, "method 'handleTimePromiseInfoClick'");
        timePromiseInfoIconView = timePromiseInfoIcon;
        timePromiseInfoIcon.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.handleTimePromiseInfoClick();
            }
        });
    }

  /**
   * Call once when the activity's views go away. A second call throws instead of passing silently.
   */
  @Override
  public void unbind() {
    // A local copy is taken so this.target can be cleared first while the activity's fields are
    // still reachable.
    ServiceRequestFormActivity target = this.target;
    // Makes a repeated unbind fail fast with IllegalStateException rather than dereferencing null
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field bound in the constructor, including the fields whose views also
    // carry listeners. The private view references are handled afterwards.
    target.toolbar = null;
    target.serviceRequestFormWrapperLayout = null;
    target.loadingLayout = null;
    target.toolImageView = null;
    target.modelNumberTextView = null;
    target.serialNumberTextView = null;
    target.customerSerialNoTextView = null;
    target.orgRefTextView = null;
    target.inventoryNumberTextView = null;
    target.toolCaseIncludedCheckboxLayout = null;
    target.chargerIncludedCheckboxLayout = null;
    target.batteriesIncludedCheckboxLayout = null;
    target.requestLoanToolIncludedCheckboxLayout = null;
    target.batteriesIncludedDisclaimerLayout = null;
    target.batteriesIncludedDisclaimerInfo = null;
    target.additionalInfoFaqImageView = null;
    target.costsFaqImageView = null;
    target.serviceTypeTextView = null;
    target.toolCaseIncludedCheckBox = null;
    target.chargerIncludedCheckBox = null;
    target.batteriesIncludedCheckBox = null;
    target.requestLoanIncludedCheckBox = null;
    target.faultDescEditText = null;
    target.batteryDisclaimerTextView = null;
    target.faultDescriptionLayout = null;
    target.serviceTypeRadioGroup = null;
    target.calibrationRadioBtn = null;
    target.repairRadioBtn = null;
    target.costRadioGroup = null;
    target.costLimitHandledLayout = null;
    target.costHandledText = null;
    target.costOptionLayout = null;
    target.acceptRepairCostLayout = null;
    target.acceptCostRadio = null;
    target.acceptRepairCostLimit = null;
    target.requestQuotationCostLayout = null;
    target.requestQuotationRadio = null;
    target.requestQuotationReceiverLayout = null;
    target.quotationReceiverTextView = null;
    target.ownRepairCostLayout = null;
    target.ownCosLimitRadio = null;
    target.ownRepairWrapperLayout = null;
    target.currencyTextView = null;
    target.userCostLimitEditText = null;
    target.ownRepairCostQuotationReceiverLayout = null;
    target.ownRepairCostQuotationReceiverTextView = null;
    target.presetRepairCostLayout = null;
    target.presetRepairCostTextView = null;
    target.presetRepairWrapperLayout = null;
    target.presetRepairCostQuotationReceiverLayout = null;
    target.presetRepairCostQuotationReceiverTextView = null;
    target.requestPackageMaterialCheckBoxLayout = null;
    target.requestPackagingMaterialCheckBox = null;
    target.requestPackageMaterialDisclaimerLayout = null;
    target.requestPackagingMaterialFaqIcon = null;
    target.serviceRequestButton = null;
    target.serviceRequestDeleteButton = null;
    target.serviceRequestSaveChangesButton = null;
    target.timePromiseSectionLayout = null;
    target.timePromiseTextView = null;

    // Removing each listener drops the anonymous class that holds the activity, then the reference
    // is nulled. This works only while the references are still set, which the guard above
    // ensures.
    additionalInfoFaqView.setOnClickListener(null);
    additionalInfoFaqView = null;
    costsFaqView.setOnClickListener(null);
    costsFaqView = null;
    calibrationRadioView.setOnClickListener(null);
    calibrationRadioView = null;
    repairRadioView.setOnClickListener(null);
    repairRadioView = null;
    acceptCostRadioView.setOnClickListener(null);
    acceptCostRadioView = null;
    requestQuotationRadioView.setOnClickListener(null);
    requestQuotationRadioView = null;
    quotationReceiverLayoutView.setOnClickListener(null);
    quotationReceiverLayoutView = null;
    ownCostRadioView.setOnClickListener(null);
    ownCostRadioView = null;
    ownRepairCostQuotationReceiverView.setOnClickListener(null);
    ownRepairCostQuotationReceiverView = null;
    presetRepairCostQuotationReceiverView.setOnClickListener(null);
    presetRepairCostQuotationReceiverView = null;
    serviceRequestButtonView.setOnClickListener(null);
    serviceRequestButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
    saveChangesButtonView.setOnClickListener(null);
    saveChangesButtonView = null;
    // The time promise icon is detached here too, even though the activity had no field for it.
    timePromiseInfoIconView.setOnClickListener(null);
    timePromiseInfoIconView = null;
  }
}
