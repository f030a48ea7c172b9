/*
 * A button that drives the service-request or tool-return flow for one tool and acts as the view
 * for a ServiceRequestPresenter. bind() must run first: it stores the activity and navigator, has
 * the presenter injected through the activity's component and asks it to load the tool. The
 * presenter answers with showButtonState or showError, which restyle, disable or hide the button.
 * A click then either opens the request list or starts a request; the request shows a blocking
 * loading overlay until showRequestResult opens the form. The button installs its own click
 * listeners, because the public setOnClickListener always throws.
 */
package com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts.ServiceRequestNavigator;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts.ServiceRequestPresenter;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts.ServiceRequestView;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.di.factory.ScreenModule;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequest.ServiceRequestFormActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist.ServiceRequestListActivity;

public class ServiceRequestButton extends AppCompatButton implements ServiceRequestView {
    private ServiceRequestNavigator navigator;
    /**
     * Package-private so that ServiceRequestButtonBinder, in the same package, can assign it.
     */
    ServiceRequestPresenter presenter;
    private BaseActivity activity;
    /**
     * Layout variant passed to bind(). The value 1 picks the white-on-action style; any other
     * value picks the steel secondary style.
     */
    private int buttonState;
    private FrameLayout loadingOverlay;
    private ToolInformationRequest toolInfo;


    public ServiceRequestButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(
            BaseActivity activity,
            ServiceRequestNavigator navigator,
            String serialNumber,
            String toolArticle,
            ToolInformationRequest toolInformation,
            int layout) {
        this.navigator = navigator;
        this.toolInfo = toolInformation;
        this.activity = activity;
        // These fields must be set before loadTool, because the presenter can answer synchronously
        // (blank ids or no login). Its answer reaches methods that use activity and navigator.
        buttonState = layout;
        injectDependencies();
        presenter.loadTool(serialNumber, toolArticle);
    }

    private void injectDependencies() {
        activity.buildComponentWithApp()
                .screenModule(new ScreenModule(this))
                .build()
                .inject(this);
        bindViews();
    }

    @Override
    public void showButtonState(int resultCode, int requestType) {

        // buttonState 1 selects the filled action style
        switch (resultCode) {
            case 0:
                applyButtonStyle(
                        buttonState == 1 ? R.color.landalia_white : R.color.steel,
                        buttonState == 1 ? R.drawable.bordered_action_button :
                                R.drawable.bordered_secondary_button_active,
                        requestType == 1 ?
                                activity.getString(R.string.return_tool_button_text) :
                                activity.getString(R.string.request_service_button_text));
                break;
            case 3: {
                applyButtonStyle(R.color.steel,
                        R.drawable.bordered_secondary_button_active,
                        activity.getString(R.string.view_service_list_btn_text));
                break;
            }
            case 2: {
                setEnabled(false);
                applyButtonStyle(
                        buttonState == 1 ? R.color.landalia_white : R.color.steel_20,
                        buttonState == 1 ? R.drawable.bordered_action_button :
                                R.drawable.bordered_secondary_button_inactive,
                        requestType == 1 ?
                                activity.getString(R.string.return_tool_button_text) :
                                activity.getString(R.string.request_service_button_text));
            }
            break;
            case 1: {
                setEnabled(false);
                applyButtonStyle(
                        R.color.steel_20,
                        R.drawable.bordered_secondary_button_inactive,
                        requestType == 1 ?
                                activity.getString(R.string.return_requested_button_text) :
                                activity.getString(R.string.service_requested_button_text));
            }
            break;
        }

        assignClickListener();
        setVisibility(VISIBLE);
    }

    private void assignClickListener() {
        super.setOnClickListener(view -> onButtonClicked(view));
    }

    private void onButtonClicked(View view) {
        // The choice is made from the current label. Only the view-list text set in case 3 opens
        // the list; every other label starts a request. Changing that string resource therefore
        // changes what a click does.
        if (getText().equals(activity.getString(R.string.view_service_list_btn_text))) {
            ServiceRequestListActivity.start(activity);
            navigator.onFlowStep(1);
        } else {
            // The overlay and the back-press block are cleared by showRequestResult and by the
            // flow-12 error paths. Codes 90 and 91 go to the navigator without clearing them here.
            setLoadingWithoutMessageLayout(true);
            presenter.requestService();
        }
    }

    private void applyButtonStyle(int textColor, int background, String text) {
        setTextColor(ContextCompat.getColor(activity, textColor));
        setBackground(activity.getDrawable(background));
        // A blank text keeps the current label, so only the colour and background change.
        if (StringUtils.isNotBlank(text))
            setText(text);
    }

    @Override
    public void showRequestResult(int requestType, ServiceRequest request) {
        // requestType 0 is logged as request_service, and any other value as return_tool. The
        // event uses the category and value of the ToolInformationRequest given to bind().
        String category = requestType == 0 ? "request_service" : "return_tool";
        activity.sendEventWithValue(toolInfo.getCategory(),
                category,
                toolInfo.getValue());

        Intent intent = new Intent(activity, ServiceRequestFormActivity.class);
        intent.putExtra("repairRequestIntentData", request);
        intent.putExtra("repairRequestServiceType", requestType);
        activity.startActivity(intent);
        setLoadingWithoutMessageLayout(false);
        navigator.onFlowStep(2);
    }

    public void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void showErrorDialog(ToolCredentials toolCredentials) {
        navigator.showErrorDialog(toolCredentials);
    }

    @Override
    public void dismissDialog() {

    }

    /**
     * flowType 12 comes from the request path and 22 from loading the tool in
     * ServiceRequestPresenterImpl. Codes 90 and 91 go to the navigator whatever the flow. On flow
     * 12, code 17 shows the restricted-country dialog, 18 offers a call and anything else shows
     * the not-supported dialog. On other flows only code 15 keeps the button visible. For example,
     * loadTool without login sends (22, 15), and the button then offers a call on click; every
     * other code hides the button.
     */
    @Override
    public void showError(final int flowType, final int errCode) {
        if (isSpecialError(errCode)) {
            navigator.showError(flowType, errCode);
        } else if (flowType == 12) {
            if (errCode == 17) {
                showRestrictedCountryError();
            } else if (errCode == 18) {
                callCustomerService();
            } else {
                showNotSupportedError();
            }
        } else {
            // 15: the tool could not be loaded without login, so the button offers a call instead
            if (errCode == 15) {
                applyButtonStyle(
                        buttonState == 1 ? R.color.landalia_white : R.color.steel,
                        buttonState == 1 ? R.drawable.bordered_action_button :
                                R.drawable.bordered_secondary_button_active,
                        activity.getString(R.string.request_service_button_text));

                // This replaces the normal listener, so the click never reaches the presenter. The
                // button stays in call mode until showButtonState installs the request listener
                // again.
                super.setOnClickListener(view -> onRequestClicked(view));
                setVisibility(VISIBLE);
            } else {
                setVisibility(GONE);
            }
        }
    }

    private void onRequestClicked(View view) {
        callCustomerService();
    }

    public void showUnsupportedTool() {
        showNotSupportedError();
    }

    private void showRestrictedCountryError() {
        setLoadingWithoutMessageLayout(false);
        showErrorDialog(new ToolCredentials("", activity.getString(R.string.restricted_country_battery_request_message)));
    }

    /**
     * getPhoneNumber returns an empty string when no store is known. That case shows the
     * call-error dialog instead of the dial prompt, whose cancel action only dismisses it.
     */
    private void callCustomerService() {
        String phoneNumber = presenter.getPhoneNumber();
        setLoadingWithoutMessageLayout(false);
        if (StringUtils.isNotBlank(phoneNumber)) {
            ToolCredentials credentials = new ToolCredentials("", activity.getString(R.string.dialog_call_cs_msg), activity.getString(R.string.dialog_call_now_action), activity.getString(R.string.btn_error_dialog_cancel));
            DialogUtils.showDialog(activity, credentials, (dialog) -> onCallConfirmed(phoneNumber, dialog), DialogInterface::dismiss);
        } else {
            showCallError();
        }
    }

    private void onCallConfirmed(String phoneNumber, DialogInterface dialogInterface) {
        dialNumber(phoneNumber);
    }

    private void showCallError() {
        ToolCredentials credentials = new ToolCredentials("", activity.getString(R.string.dialog_error_call_cs_msg), activity.getString(R.string.ok_button_text));
        showErrorDialog(credentials);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in. A device without a dialer
     * throws ActivityNotFoundException, which is shown as a general error.
     */
    private void dialNumber(String phoneNumber) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNumber));
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException ex) {
            showErrorDialog(new ToolCredentials(
                    activity.getString(R.string.general_error_title),
                    activity.getString(R.string.error_general_msg)));
        }
    }

    private void showNotSupportedError() {
        setLoadingWithoutMessageLayout(false);
        showErrorDialog(new ToolCredentials("", activity.getString(R.string.tool_order_supported_failed_msg)));
    }

    /**
     * The overlay is inflated on first use and kept, so later calls only toggle its visibility.
     * Its touch listener consumes every touch, so the screen beneath cannot be tapped.
     */
    public void showLoading() {
        if (loadingOverlay == null) {
            loadingOverlay = (FrameLayout) activity.getLayoutInflater().inflate(R.layout.dialog_loading_without_message, null);
            loadingOverlay.setOnTouchListener((view, motionEvent) -> ignoreTouch(view, motionEvent));
            ViewGroup viewRoot = activity.findViewById(android.R.id.content);
            if (viewRoot != null) {
                viewRoot.addView(loadingOverlay);
            }
        }
        loadingOverlay.setVisibility(VISIBLE);
    }

    public void hideLoading() {
        if (loadingOverlay != null) {
            loadingOverlay.setVisibility(GONE);
        }
    }

    /**
     * Pairs the overlay with the activity's back-press block, so the user can neither tap nor
     * leave while a request runs.
     */
    public void setLoadingWithoutMessageLayout(boolean isLoading) {
        activity.setBackPressBlocked(isLoading);
        if (isLoading) {
            showLoading();
        } else {
            hideLoading();
        }
    }

    private static boolean ignoreTouch(View v, MotionEvent m) {
        return true;
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        throw new UnsupportedOperationException();
    }

    protected boolean isSpecialError(int errCode) {
        return errCode == 90 || errCode == 91;
    }
}
