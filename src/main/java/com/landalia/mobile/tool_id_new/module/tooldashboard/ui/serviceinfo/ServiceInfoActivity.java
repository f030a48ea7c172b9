/*
 * Android screen showing a tool's service summary: the free-service date, the repair totals, the
 * next service alert and the repair history, with a service request button underneath. onCreate
 * injects the presenter, inflates and binds the layout, shows the loader and requests the service
 * info and inspection status for the serial and material numbers taken from the launching Intent.
 * The results arrive through the ServiceInfoContract.View methods. showServiceAlert is the call
 * that hides the loader and reveals the content. Failures either pass to BaseActivity's login
 * handling or swap the content for the error panel, and a reload restarts the activity with the
 * same Intent.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.StyleSpan;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestContracts;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ToolInformationRequest;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.RepairHistory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ServiceInfoActivity extends BaseActivity implements
        ServiceRequestContracts.ServiceRequestNavigator,
        ServiceInfoContract.View {

    @Inject
    ServiceInfoContract.Presenter presenter;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.repair_history_recycler_view)
    RecyclerView repairHistoryRecyclerView;
    /**
     * Not bound by ButterKnife; emptyExtras looks it up inside extendedRepairHistorySection, so it
     * stays null until loadSessionState has run.
     */
    RecyclerView extendedRepairHistoryList;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.service_details_loader)
    ProgressBar serviceDetailsLoader;
    @BindView(R.id.repair_history_loader)
    ProgressBar repairHistoryLoader;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.request_service_btn)
    ServiceRequestButton requestServiceBtn;
    @BindView(R.id.service_until_panel)
    LinearLayout serviceUntilSection;
    @BindView(R.id.repair_history_section)
    LinearLayout repairHistorySection;
    @BindView(R.id.extended_repair_history_layout)
    LinearLayout extendedRepairHistorySection;
    @BindView(R.id.error_repair_history_layout)
    LinearLayout errorRepairHistoryLayout;
    @BindView(R.id.no_network_layout)
    LinearLayout noNetworkLayout;
    @BindView(R.id.total_no_repair_panel)
    LinearLayout totalNoRepairSection;
    @BindView(R.id.total_repair_spent_panel)
    LinearLayout totalRepairCostSection;
    @BindView(R.id.repair_cost_per_year_panel)
    LinearLayout repairCostPerYearSection;
    @BindView(R.id.next_service_details_section)
    LinearLayout nextServiceSectionLayout;
    @BindView(R.id.next_service_details)
    RelativeLayout nextServiceSection;
    RelativeLayout expandablePanel;
    ServiceHistoryAdapter repairHistoryAdapter;
    ServiceHistoryAdapter extendedRepairHistoryAdapter;
    /**
     * Filled by splitRepairHistory: the preview gets the first three repairs and the extended list
     * gets the rest, in order.
     */
    List<RepairHistory> repairHistoryPreview = new ArrayList<>();
    List<RepairHistory> extendedRepairHistory = new ArrayList<>();
    /**
     * Read from the Intent extras in onCreate; they are null when the extra is absent or the
     * Intent is null.
     */
    private String serialNo;
    private String materialNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before any use of presenter below.
        buildComponentWithApp()
                .activityComponent()
                .inject(this);
        // Must run before showLoading, because showLoading touches views that exist only after
        // setContentView and ButterKnife.bind.
        loadSessionState();
        showLoading(true);
        // With no Intent nothing is requested, and the screen stays in its loading state.
        if (getIntent() != null) {
            serialNo = getIntent().getStringExtra("TOOL_SERIAL_NO");
            materialNo = getIntent().getStringExtra("TOOL_MATERIAL_NO");

            presenter.loadServiceInfo(serialNo, materialNo);
            presenter.loadInspectionStatus(serialNo, materialNo);

        }

        sendScreenName("Service Info Screen");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds the request button on every resume, passing the activity as both of its first
        // two arguments together with the tool numbers read in onCreate.
        requestServiceBtn.bind(
                this,
                this,
                serialNo,
                materialNo,
                ToolInformationRequest.ofTool(materialNo),
                1);
    }

    /**
     * The order matters: the layout is inflated, ButterKnife fills the fields, and only then can
     * the helpers below look up child views inside the bound panels.
     */
    public void loadSessionState() {
        setContentView(R.layout.activity_service_info);
        ButterKnife.bind(this);
        applyToolbar(toolbar, true, getString(R.string.service_info_title));
        onLogoutComplete();

        emptyExtras();
        setupRetryButton();
    }

    /**
     * The four summary panels share the child ids section_title, section_value and
     * section_subtitle, so each lookup is scoped to its own panel. Despite the name, this method
     * only writes each panel's title.
     */
    private void onLogoutComplete() {
        ((TextView) serviceUntilSection.findViewById(R.id.section_title))
                .setText(getString(R.string.free_service_until_title));

        ((TextView) totalNoRepairSection.findViewById(R.id.section_title))
                .setText(getString(R.string.total_no_repairs_title));

        ((TextView) totalRepairCostSection.findViewById(R.id.section_title))
                .setText(getString(R.string.total_spent_repairs_title));

        ((TextView) repairCostPerYearSection.findViewById(R.id.section_title))
                .setText(getString(R.string.repair_cost_per_year_title));
    }

    /**
     * Creates both adapters once and wires the expand/collapse click; the expand icon is looked up
     * here and captured by the click lambda.
     */
    private void emptyExtras() {
        repairHistoryAdapter = new ServiceHistoryAdapter();
        extendedRepairHistoryAdapter = new ServiceHistoryAdapter();

        extendedRepairHistoryList = extendedRepairHistorySection.findViewById(R.id.extended_repair_history_list);

        expandablePanel = extendedRepairHistorySection.findViewById(R.id.expandable_panel);
        ImageView expandIcon = expandablePanel.findViewById(R.id.expand_icon);
        expandablePanel.setOnClickListener(view -> toggleRepairHistory(expandIcon, view));
    }

    /**
     * Chooses the branch from the list's current visibility, so repeated clicks alternate; the
     * analytics event is sent only when the list is expanded.
     */
    private void toggleRepairHistory(ImageView expandIcon, View clickedView) {
        if (extendedRepairHistoryList.getVisibility() != View.VISIBLE) {
            sendEvent("tool_information", "expand_repair_history");
            expandIcon.setImageResource(R.drawable.expand_less);
            extendedRepairHistoryList.setVisibility(View.VISIBLE);
        } else {
            expandIcon.setImageResource(R.drawable.expand_more);
            extendedRepairHistoryList.setVisibility(View.GONE);
        }
    }

    @Override
    public void showRepairHistory(List<RepairHistory> repairs) {
        // Three outcomes: null or empty hides the section (state 3), one to three repairs all go
        // in the main list (state 1), and more are split. Example: with 5 repairs, indexes 0 to 2
        // go in the main list, 3 and 4 go in the expandable list, and state 2 shows both.
        if (repairs == null || repairs.isEmpty()) {
            showError(3);
        } else if (repairs.size() <= 3) {
            populateRepairHistory(repairs);
            showError(1);
        } else {
            splitRepairHistory(repairs);
            populateRepairHistory(repairHistoryPreview);
            populateExtendedRepairHistory(extendedRepairHistory);
            showError(2);
        }
    }

    /**
     * Reads indexes 0 to 2 without a size check, so it depends on showRepairHistory calling it
     * only with more than three items; it appends to the existing field lists.
     */
    private void splitRepairHistory(List<RepairHistory> repairs) {
        // First 3 items to normal list
        for (int i = 0; i < 3; i++) {
            repairHistoryPreview.add(repairs.get(i));
        }

        // Extended list starting from index 3
        for (int i = 3; i < repairs.size(); i++) {
            extendedRepairHistory.add(repairs.get(i));
        }
    }

    private void populateRepairHistory(List<RepairHistory> repairs) {
        if (repairs != null) {
            // A new layout manager is set on each call; the main list passes false to updateItems,
            // while the extended list passes true.
            repairHistoryRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            repairHistoryAdapter.updateItems(repairs, false);
            repairHistoryRecyclerView.setAdapter(repairHistoryAdapter);
        }
    }

    private void populateExtendedRepairHistory(List<RepairHistory> repairs) {
        if (repairs != null) {
            extendedRepairHistoryList.setLayoutManager(new LinearLayoutManager(this));
            extendedRepairHistoryAdapter.updateItems(repairs, true);
            extendedRepairHistoryList.setAdapter(extendedRepairHistoryAdapter);
        }
    }

    @Override
    public void showServiceDetails(ServiceDetails serviceDetails) {
        // A null argument leaves the four panels showing whatever they had before.
        if (serviceDetails != null) {
            ((TextView) serviceUntilSection.findViewById(R.id.section_value)).setText(serviceDetails.getServiceDate());
            ((TextView) totalNoRepairSection.findViewById(R.id.section_value)).setText(serviceDetails.getSerialNumber());
            ((TextView) totalRepairCostSection.findViewById(R.id.section_value)).setText(StringUtils.isNotBlank(serviceDetails.getInterval()) ? serviceDetails.getInterval() : "-");
            ((TextView) repairCostPerYearSection.findViewById(R.id.section_value)).setText(serviceDetails.getRemaining());

            // The two subtitles show only when the session key equals "IN" in any letter case; any
            // other key, including null, hides them.
            int visibility = "IN".equalsIgnoreCase(getSessionKey()) ? View.VISIBLE : View.GONE;
            totalNoRepairSection.findViewById(R.id.section_subtitle).setVisibility(visibility);
            totalRepairCostSection.findViewById(R.id.section_subtitle).setVisibility(visibility);
        }
    }

    /**
     * true hides the scroll view, content and request button behind the spinner; false reverses
     * all four.
     */
    private void showLoading(boolean show) {
        if (show) {
            serviceDetailsLoader.setVisibility(View.VISIBLE);
            scrollView.setVisibility(View.GONE);
            requestServiceBtn.setVisibility(View.GONE);
            contentLayout.setVisibility(View.GONE);
        } else {
            requestServiceBtn.setVisibility(View.VISIBLE);
            serviceDetailsLoader.setVisibility(View.GONE);
            scrollView.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showError(int errorType) {
        // Changes only the repair-history area; the main loader and content are left to
        // showLoading. Case 3 does not touch the extended or error layouts, and any other code,
        // such as 0, brings back the history spinner.
        switch (errorType) {
            case 1:
                // up to three repairs, no expandable list
                repairHistoryLoader.setVisibility(View.GONE);
                repairHistorySection.setVisibility(View.VISIBLE);
                extendedRepairHistorySection.setVisibility(View.GONE);
                errorRepairHistoryLayout.setVisibility(View.GONE);
                break;
            case 4:
                // repair history could not be loaded
                repairHistoryLoader.setVisibility(View.GONE);
                repairHistorySection.setVisibility(View.VISIBLE);
                extendedRepairHistorySection.setVisibility(View.GONE);
                errorRepairHistoryLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                // more than three repairs, the rest goes to the expandable list
                repairHistoryLoader.setVisibility(View.GONE);
                repairHistorySection.setVisibility(View.VISIBLE);
                extendedRepairHistorySection.setVisibility(View.VISIBLE);
                errorRepairHistoryLayout.setVisibility(View.GONE);
                break;
            case 3:
                // no repairs
                repairHistoryLoader.setVisibility(View.GONE);
                repairHistorySection.setVisibility(View.GONE);
                break;
            default:
                repairHistoryLoader.setVisibility(View.VISIBLE);
                repairHistorySection.setVisibility(View.GONE);
        }
    }

    @Override
    public void showServiceAlert(ServiceAlert serviceAlert) {
        // Description layout
        TextView rowDescription = nextServiceSection.findViewById(R.id.row_description);
        // The footer row is hidden when getFooter is blank, as judged by StringUtils.isNotBlank,
        // and shown with the text otherwise; the title below follows the same rule.
        if (!StringUtils.isNotBlank(serviceAlert.getFooter())) {
            rowDescription.setVisibility(View.GONE);
        } else {
            rowDescription.setVisibility(View.VISIBLE);
            rowDescription.setText(serviceAlert.getFooter());
        }

        RelativeLayout nextServiceRowParent = nextServiceSection.findViewById(R.id.row_parent);

        // Icon
        ImageView rowImage = nextServiceRowParent.findViewById(R.id.row_image);
        // Loads the drawable for the icon id; Builder.build requires that id, so it is always set
        // on a built alert.
        rowImage.setImageDrawable(getDrawable(serviceAlert.getIconRes()));

        // Subtitle and message
        LinearLayout rowTitleParent = nextServiceRowParent.findViewById(R.id.row_title_parent);
        TextView rowSubTitle = rowTitleParent.findViewById(R.id.row_subtitle);
        rowSubTitle.setText(serviceAlert.getDueDate());

        TextView rowMessage = rowTitleParent.findViewById(R.id.row_message);
        rowMessage.setText(serviceAlert.getDescription());

        // Title
        TextView rowTitle = rowTitleParent.findViewById(R.id.row_title);
        if (!StringUtils.isNotBlank(serviceAlert.getTitle())) {
            rowTitle.setVisibility(View.GONE);
        } else {
            rowTitle.setVisibility(View.VISIBLE);
            rowTitle.setText(serviceAlert.getTitle());
        }

        // This is where the initial loading state ends: the next-service block appears and
        // showLoading(false) reveals the content and request button.
        nextServiceSectionLayout.setVisibility(View.VISIBLE);
        showLoading(false);
    }

    /**
     * showLoading(true) first hides the content and button, then the spinner is hidden too, so
     * only the no-network panel remains; its message and retry button are left as the layout
     * defines them.
     */
    private void showNoNetwork() {
        showLoading(true);

        contentLayout.setVisibility(View.GONE);
        serviceDetailsLoader.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Uses the same panel as showNoNetwork but replaces its message and hides retry, so the user
     * cannot reload from here.
     */
    private void showUnauthorizedError() {
        showLoading(true);

        contentLayout.setVisibility(View.GONE);
        serviceDetailsLoader.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);

        TextView textErrorMessage = noNetworkLayout.findViewById(R.id.text_error_message);
        textErrorMessage.setText(getString(R.string.unauthorized_tool_business_card_text));

        noNetworkLayout.findViewById(R.id.retry_btn).setVisibility(View.GONE);
    }

    @Override
    public void showErrorDialog(ToolCredentials message) {
        // A null message shows no dialog.
        if (message != null) {
            DialogUtils.showDialog(this, message);
        }
    }

    @Override
    public void onFlowStep(int step) {

    }

    @OnClick(R.id.info_icon)
    public void onServiceInfoIconClicked() {
        sendEvent("tool_information", "view_service_info_button");

        SpannableStringBuilder message = buildServiceInfoMessage();
        showInfoDialog(message);
    }

    /**
     * Builds three blocks, each a bold title, a newline and its explanation, separated by blank
     * lines; the last block ends without a newline.
     */
    private SpannableStringBuilder buildServiceInfoMessage() {
        String noOfRepairTitle = getString(R.string.total_no_repairs_title);
        String spentOnRepairTitle = getString(R.string.total_spent_repairs_title);
        String costPerYearTitle = getString(R.string.repair_cost_per_year_title);

        String costPerYear = getString(R.string.repair_cost_per_year_info);
        String noOfRepairTitleInfo = getString(R.string.total_no_repairs_info);
        String spentOnRepairTitleInfo = getString(R.string.total_spent_repairs_info);

        SpannableStringBuilder messageBuilder = new SpannableStringBuilder();
        messageBuilder.append(showCountry(noOfRepairTitle));
        messageBuilder.append("\n");
        messageBuilder.append(noOfRepairTitleInfo);
        messageBuilder.append("\n\n");

        messageBuilder.append(showCountry(spentOnRepairTitle));
        messageBuilder.append("\n");
        messageBuilder.append(spentOnRepairTitleInfo);
        messageBuilder.append("\n\n");

        messageBuilder.append(showCountry(costPerYearTitle));
        messageBuilder.append("\n");
        messageBuilder.append(costPerYear);

        return messageBuilder;
    }

    /**
     * Makes the whole text bold; SPAN_EXCLUSIVE_EXCLUSIVE keeps text appended after it in the
     * builder from picking up the bold style.
     */
    private SpannableString showCountry(String text) {
        SpannableString spannableString = new SpannableString(text);
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        spannableString.setSpan(boldSpan, 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private void showInfoDialog(SpannableStringBuilder message) {
        // The dialog cannot be dismissed by back or an outside tap, so only the OK button closes
        // it, through cancelDialog.
        AlertDialog.Builder adb = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);

        adb.setMessage(message);
        adb.setCancelable(false);

        adb.setPositiveButton(getString(R.string.ok_button_text), ServiceInfoActivity::cancelDialog);

        AlertDialog alert = adb.create();
        alert.show();
    }

    private static void cancelDialog(final DialogInterface dialog, int which) {
        dialog.cancel();
    }

    @Override
    public void showError(int requestedAction, int result) {
        switch (requestedAction) {
            case 22:
                if (isLoginRequest(result)) {
                    onLoginResult(result);
                } else if (result == 10) {
                    showNoNetwork();
                } else if (result == 11) {
                    showUnauthorizedError();
                } else {
                    showGeneralError();
                }
                break;
            case 21:
                if (isLoginRequest(result)) {
                    onLoginResult(result);
                } else {
                    showGeneralError();
                }
                break;
            case 23:
                if (isLoginRequest(result)) {
                    onLoginResult(result);
                } else {
                    showLoading(false);
                }
                break;
            case 12:
                // remember the action so the service request is resumed after login
                if (isLoginRequest(result)) {
                    // Stored before onLoginResult so that onLoginSuccess or onLoginFailure can
                    // read it back through getRequestedAction.
                    setRequestedAction(12);
                    onLoginResult(result);
                }
                break;

        }
    }

    @Override
    public void onLoginSuccess() {
        super.onLoginSuccess();

        if (getRequestedAction() == 12) {
            // Trigger service request button action
            requestServiceBtn.callOnClick();
        } else {
            reloadActivity();
        }
    }

    @Override
    protected void onLoginFailure() {
        super.onLoginFailure();

        if (getRequestedAction() == 12) {
            requestServiceBtn.showUnsupportedTool();
        } else {
            showGeneralError();
        }
    }

    private void setupRetryButton() {
        // The retry button lives inside the no-network panel; unauthorized and general errors hide
        // it.
        noNetworkLayout.findViewById(R.id.retry_btn).setOnClickListener(this::onRetryClicked);
    }

    private void onRetryClicked(View view) {
        reloadActivity();
    }

    /**
     * Restarts with the same Intent, so the tool numbers carry over, then finishes this instance;
     * overridePendingTransition(0, 0) removes the animation so the restart looks like an in-place
     * refresh.
     */
    private void reloadActivity() {
        Intent intent = getIntent();
        startActivity(intent);
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home/up arrow acts as the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Same panel as showUnauthorizedError, with the general error text instead; retry is hidden
     * here too.
     */
    private void showGeneralError() {
        showLoading(true);

        contentLayout.setVisibility(View.GONE);
        serviceDetailsLoader.setVisibility(View.GONE);
        noNetworkLayout.setVisibility(View.VISIBLE);

        TextView textErrorMessage = noNetworkLayout.findViewById(R.id.text_error_message);
        textErrorMessage.setText(getString(R.string.error_general_msg));

        noNetworkLayout.findViewById(R.id.retry_btn).setVisibility(View.GONE);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void dismissDialog() {
    }

    /**
     * A null context starts nothing. Note the parameter order, material then serial; the extra
     * keys must match the ones onCreate reads.
     */
    public static void start(Context context, String materialNumber, String serialNumber) {
        if (context != null) {
            Intent intent = new Intent(context, ServiceInfoActivity.class);
            intent.putExtra("TOOL_SERIAL_NO", serialNumber);
            intent.putExtra("TOOL_MATERIAL_NO", materialNumber);
            context.startActivity(intent);
        }
    }
}
