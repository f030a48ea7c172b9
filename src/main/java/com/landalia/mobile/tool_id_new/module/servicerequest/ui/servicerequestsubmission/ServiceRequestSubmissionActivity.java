/*
 * Screen that submits a batch of service requests as soon as it opens and shows the outcome. The
 * pickup/delivery model, request list and order id come from the launching intent and are passed
 * to the presenter, which reports back through showStatus and showError. Each status swaps which
 * bound views are visible, and error and success outcomes are also sent as analytics events. Retry
 * and a successful re-login both restart the screen with the same intent, which runs the
 * submission again, while the back button is ignored.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.base.CountryCodes;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestsubmission.share.OrderSummaryPDFShareActivity;

import java.util.ArrayList;

public class ServiceRequestSubmissionActivity extends BaseActivity implements ServiceRequestSubmissionContract.SubmissionView {

    /**
     * Package-private so PresenterInjector can assign it; it must be set before loadSessionState
     * runs, which onCreate calls right after injection.
     */
    ServiceRequestSubmissionContract.SubmitPresenter presenter;

    private String orderId;

    @BindView(R.id.text_request_status)
    TextView requestStatusText;

    @BindView(R.id.progress_loading)
    ProgressBar progressBarLoading;

    @BindView(R.id.status_ok)
    ImageView statusOkIndicator;

    @BindView(R.id.retry_button_layout)
    LinearLayout retryButtonLayout;

    @BindView(R.id.landalia_logo)
    ImageView landaliaLogoImage;

    @BindView(R.id.share_button_layout)
    LinearLayout shareButtonLayout;

    private ArrayList<ServiceRequest> serviceRequests;
    private PickupDelivery pickupDeliveryModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, because loadSessionState immediately calls the presenter.
        buildActivityComponent().submissionComponent().inject(this);

        loadSessionState();
    }

    public void loadSessionState() {
        setContentView(R.layout.activity_send_order_request);
        ButterKnife.bind(this);
        // These extras may be absent; the presenter turns a missing model or a missing or empty
        // list into STATUS_ERROR without submitting anything.
        orderId = getIntent().getStringExtra("order_id");
        pickupDeliveryModel = getIntent().getParcelableExtra("PICKUP_DELIVERY_MODEL_DATA");
        serviceRequests = getIntent().getParcelableArrayListExtra("SERVICE_REQUEST_DATA");
        presenter.submitRequest(pickupDeliveryModel,serviceRequests);
    }

    @Override
    public void showErrorDialog(ToolCredentials error) {
        if (error != null) {
            DialogUtils.showDialog(this, error);
        }
    }

    @Override
    public void showStatus(int status) {
        // Every indicator is hidden first so each case only turns on what it needs; a status not
        // listed below leaves them all hidden and the text unchanged.
        progressBarLoading.setVisibility(View.GONE);
        retryButtonLayout.setVisibility(View.GONE);
        statusOkIndicator.setVisibility(View.GONE);
        shareButtonLayout.setVisibility(View.GONE);
        landaliaLogoImage.setVisibility(View.GONE);

        switch (status) {
            case ServiceRequestSubmissionContract.SubmissionView.STATUS_PROGRESS:
                requestStatusText.setText(R.string.msg_sending_request);
                progressBarLoading.setVisibility(View.VISIBLE);
                landaliaLogoImage.setVisibility(View.VISIBLE);
                break;
            case ServiceRequestSubmissionContract.SubmissionView.STATUS_ERROR_NO_NETWORK:
                showLoading(false);
                requestStatusText.setText(R.string.msg_error_no_network_request);
                retryButtonLayout.setVisibility(View.VISIBLE);
                break;
            case ServiceRequestSubmissionContract.SubmissionView.STATUS_ERROR:
                showLoading(false);
                requestStatusText.setText(R.string.msg_error_send_request_failed);
                retryButtonLayout.setVisibility(View.VISIBLE);
                break;
            // Counts as a successful outcome for analytics, while the two error cases above report
            // failure.
            case ServiceRequestSubmissionContract.SubmissionView.STATUS_COMPLETE_WITH_PDF:
                showLoading(true);
                String submissionSuccessMsg = onLogoutComplete();
                requestStatusText.setText(submissionSuccessMsg);
                shareButtonLayout.setVisibility(View.VISIBLE);
                statusOkIndicator.setVisibility(View.VISIBLE);
                landaliaLogoImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    // Reports the outcome of the submission as an analytics event.
    private void showLoading(boolean success) {
        // Example: order "A1" with 3 requests and a success gives the value "A1|3|success".
        sendEventWithValue("repair_order", "repair_request_confirmation", orderId + "|" + serviceRequests.size() + "|" + (success ? "success" : "failure"));
    }

    @Override
    public void dismissDialog() {
    }


    /**
     * Wired to the retry button by the ViewBinding class. Finishing and restarting with the same
     * intent recreates the screen, so onCreate reads the same extras and submits again.
     */
    @OnClick
    public void onRetryButtonClicked() {
        finish();
        startActivity(getIntent());
    }

    @OnClick
    public void onCancelButtonClicked() {
        finish();
    }

    @Override
    protected void onLoginSuccess() {
        super.onLoginSuccess();

        onRetryButtonClicked();
    }

    @Override
    protected void onLoginFailure() {
        super.onLoginFailure();

        showErrorDialog(new ToolCredentials(getString(R.string.general_error_title),
                getString(R.string.error_general_msg)));
    }

    @Override
    public void showError(int status, int error) {
        // Status 6 arrives both for a missing network and, carrying the exception's status code in
        // error, for authorization failures; only when isLoginRequest accepts that code is the
        // login flow started instead of showing the no-network status.
        if (status == 6 && isLoginRequest(error)) {
            onLoginResult(error);
        } else {
            showStatus(status);
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @OnClick
    public void shareButtonClicked() {
        sendEventWithValue("repair_order", "share_request_summary", orderId + "|" + serviceRequests.size());
        // Passes the same model and list that were submitted, so the shared summary matches the
        // request.
        OrderSummaryPDFShareActivity.start(this, pickupDeliveryModel, serviceRequests);
    }

    @OnClick
    public void doneButtonClicked() {
        LandingActivity.start(this);
    }

    /**
     * Builds the success text: the sent message, then for Bahrain sessions a blank line, the
     * drop-off instruction and the store name in quotes on its own line, then a newline and the
     * thank-you. Outside Bahrain the result is just the two messages separated by one line break.
     */
    private String onLogoutComplete() {
        StringBuilder returnLabel = new StringBuilder(getString(R.string.msg_request_sent));

        if (CountryCodes.isBahrain(getSessionKey())) {
            returnLabel.append("\n\n");
            returnLabel.append(getString(R.string.msg_please_drop_your_tool_at_landalia_store));
            returnLabel.append("\n");
            returnLabel.append("\"");
            returnLabel.append(getString(R.string.bh_landalia_center));
            returnLabel.append("\"\n");
        }

        returnLabel.append("\n");
        returnLabel.append(getString(R.string.msg_thank_you));
        return returnLabel.toString();
    }

    /**
     * The user leaves this screen through the cancel, done or retry buttons instead.
     */
    @Override
    public void onBackPressed() {
        // Do not allow Back Button.
    }
}
