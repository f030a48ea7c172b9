/*
 * Shows the user's pending service requests grouped into repair, return and calibration sections,
 * or an empty state when there are none. The presenter is injected in onCreate. Each onResume asks
 * it to reload, and it answers through showServiceRequests, which fills the three RecyclerViews,
 * sets the toolbar subtitle and the button states, and keeps a flattened copy of the requests for
 * analytics. Tapping the complete button logs the request contents. Unless the network state
 * reports no connection, it then opens the pickup and delivery screen with an order id built from
 * the current time and the customer id.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.servicerequestlist;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.base.BaseActivity;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.landing.ui.LandingActivity;
import com.landalia.mobile.tool_id_new.module.servicerequest.ui.pickupdelivery.PickupDeliveryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter pushes grouped data in through showServiceRequests, and the injector's static
 * setters fill the presenter and configHolder fields.
 */
public class ServiceRequestListActivity extends BaseActivity implements ServiceRequestListContract.View2 {

    @BindView(R.id.repair_list)
    RecyclerView repairListRecyclerView;
    @BindView(R.id.calibration_list)
    RecyclerView calibrationListRecyclerView;
    @BindView(R.id.return_list)
    RecyclerView returnListRecyclerView;
    @BindView(R.id.repair_list_layout)
    LinearLayout repairListLayout;
    @BindView(R.id.calibration_list_layout)
    LinearLayout calibrationListLayout;
    @BindView(R.id.return_list_layout)
    LinearLayout returnListLayout;
    @BindView(R.id.add_tool_btn)
    Button addToolButton;
    @BindView(R.id.complete_request_btn)
    Button completeRequestButton;
    @BindView(R.id.toolbar_subtitle)
    Toolbar toolbar;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView nestedScrollView;
    @BindView(R.id.empty_item_text_view)
    TextView emptyTextView;

    ServiceRequestListContract.Presenter presenter;
    /**
     * Flattened copy of the last shown data, in calibration, return, repair order; it is read only
     * by emptyExtras to build the analytics value.
     */
    List<ServiceRequest> serviceRequests = new ArrayList<>();
    /**
     * Read on the confirm click to decide between the no-connection dialog and the next screen.
     */
    ConfigHolder configHolder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run first, because presenter and configHolder are only assigned through
        // the injector.
        buildActivityComponent().getActivityInjector().inject(this);
        loadSessionState();
        sendScreenName("Service Request List Screen");
    }

    /**
     * Reloads on every resume, so the lists show the repository's current contents whenever the
     * screen comes back to the front. The null check covers the time after onDestroy has dropped
     * the presenter.
     */
    @Override
    protected void onResume() {
        if(presenter != null) presenter.onDataLoaded();
        super.onResume();
    }

    /**
     * The outer NestedScrollView does the scrolling for all three sections, so each list has
     * nested scrolling turned off. Each list is also made non-focusable, which keeps it from
     * taking focus away from the scroll view.
     */
    private void setupRecyclerView(RecyclerView recyclerView, ServiceRequestListAdapter adapter) {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setFocusable(false);
    }

    /**
     * Inflates the layout before ButterKnife.bind, because binding looks the views up in the
     * content view. The toolbar starts with the title and no subtitle.
     */
    public void loadSessionState() {
        setContentView(R.layout.activity_service_request_list);
        ButterKnife.bind(this);
        applyToolbar(toolbar, true, getString(R.string.title_service_list));
    }

    @Override
    public void showServiceRequests(ServiceRequestListData data) {
        if (hasData(data)) showData(data);
        else onLogoutComplete();
    }

    /**
     * Clears the flattened list before refilling it, so repeated resumes do not duplicate entries.
     * Each section then gets a new adapter over its own list.
     */
    private void showData(ServiceRequestListData data) {
        serviceRequests.clear();
        if(data != null) {
            serviceRequests.addAll(data.getCalibrationItems());
            serviceRequests.addAll(data.getReturnItems());
            serviceRequests.addAll(data.getRepairItems());

            updateSubtitle(data.getCount());
            updateListSection(data.getRepairItems(), repairListRecyclerView, repairListLayout);
            updateListSection(data.getReturnItems(), returnListRecyclerView, returnListLayout);
            updateListSection(data.getCalibrationItems(), calibrationListRecyclerView, calibrationListLayout);

            nestedScrollView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            addToolButton.setText(R.string.add_another_tool_btn_text);
            completeRequestButton.setEnabled(true);
            completeRequestButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bordered_primary_button));
        } else {
            onLogoutComplete();
        }
    }

    /**
     * A section is shown only when it has items and its RecyclerView is bound; an empty or null
     * list hides the section layout. Example: 2 repairs, 0 returns and 1 calibration show the
     * repair and calibration sections and hide the return one.
     */
    private void updateListSection(List<ServiceRequest> items, RecyclerView recyclerView, LinearLayout linearLayout) {
        if(linearLayout != null) {
            if(items != null && !items.isEmpty() && recyclerView != null) {
                setupRecyclerView(recyclerView, new ServiceRequestListAdapter(items));
                linearLayout.setVisibility(View.VISIBLE);
            } else {
                linearLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showError(int resHeading, int resMessage) {

    }

    @Override
    public void showErrorDialog(ToolCredentials errorDialogData) {
        // A null dialog payload is ignored.
        if(errorDialogData != null) DialogUtils.showDialog(this, errorDialogData);
    }

    @Override
    public void dismissDialog() {

    }

    /**
     * A count of zero or less leaves the toolbar as it is. A count of 1 uses the singular subtitle
     * string and anything above uses the plural, giving for example "3 " followed by the plural
     * text.
     */
    private void updateSubtitle(int count) {
        if(count <= 0) return;
        if(count == 1) applyToolbarWithSubtitle(toolbar, true, getString(R.string.title_service_list), count + " " + getString(R.string.tool_in_list_subtitle));
        else applyToolbarWithSubtitle(toolbar, true, getString(R.string.title_service_list), count + " " + getString(R.string.tools_in_list_subtitle));
    }

    @Override
    public Context getContext() {return this;}

    /**
     * Drops the presenter after notifying it, so the guarded calls elsewhere do nothing
     * afterwards.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(presenter != null) {
            presenter.onDataFailed();
            presenter = null;
        }
    }

    /**
     * Wired to the add tool button by the view binding class; it logs the event and opens the
     * landing screen.
     */
    @OnClick
    void handleAddToolButtonClick() {
        sendEvent("repair_order", "add_another_tool");
        LandingActivity.start(this);
    }

    @OnClick
    void handleConfirmRequestBtnClick() {
        // Builds the order id as the formatted current time, a plus sign and the presenter's
        // customer id, for example a timestamp followed by +12345, or +(not set) when no profile
        // is loaded. The same string is logged and passed to the next screen.
        String dateTime = DateUtils2.formatNowPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") + "+" + presenter.getRequestId();
        // log with parameter
        sendEventWithValue("repair_order", "request_pick_up_delivery", dateTime + "|" + emptyExtras());

        // 99 means there is no network connection
        if (configHolder.getNetworkState() == 99) {
            DialogUtils.showDialog(this, new ToolCredentials("", getString(R.string.error_check_network_connection_try_again), null, null));
        } else {
            Intent intent = new Intent(ServiceRequestListActivity.this, PickupDeliveryActivity.class);
            intent.putExtra("ORDER_ID", dateTime);
            startActivity(intent);
        }
    }

    private boolean hasData(ServiceRequestListData data) {
        return data != null &&
                data.getCalibrationItems() != null &&
                data.getReturnItems() != null &&
                data.getRepairItems() != null;
    }

    /**
     * Empty state: clears the subtitle, swaps the list area for the empty message and uses the
     * first-tool button label. It also disables the complete button and gives it the inactive
     * background, so no request can be confirmed without tools.
     */
    private void onLogoutComplete() {
        applyToolbarWithSubtitle(toolbar, true, getString(R.string.title_service_list), "");
        nestedScrollView.setVisibility(View.GONE);
        emptyTextView.setVisibility(View.VISIBLE);
        addToolButton.setText(R.string.add_tool_btn_text);
        completeRequestButton.setEnabled(false);
        completeRequestButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bordered_primary_button_inactive));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts this screen from the caller's context with no extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, ServiceRequestListActivity.class));
    }

    /**
     * Produces count|itemNumbers for the analytics value; for example, two requests with item
     * numbers A1 and B2 give 2|A1,B2 once the trailing comma is cut off. Any failure while walking
     * the tool data, such as a null along the getter chain, yields (not set) instead of breaking
     * the click.
     */
    private String emptyExtras() {
        try {
            StringBuilder extras = new StringBuilder();
            for (ServiceRequest serviceRequest : serviceRequests) {
                extras.append(serviceRequest.getToolMetaData().getTool().getItemNumber()).append(",");
            }
            if(StringUtils.isNotBlank(extras.toString()))
                extras = new StringBuilder(extras.substring(0, extras.length() - 1));
            return serviceRequests.size() + "|" + extras.toString();
        } catch (Exception ignored) {
        }
        return "(not set)";
    }
}
