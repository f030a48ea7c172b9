/*
 * ButterKnife Unbinder for ServiceInfoActivity: the constructor looks up each of the activity's
 * @BindView views by id under a root view and assigns them straight to the activity's
 * package-private fields. It also attaches a debounced click listener to the info icon that calls
 * onServiceInfoIconClicked. findRequiredViewAsType fails with an exception that names the field
 * when a view cannot be found under the root view, so the layout must contain every id listed.
 * unbind releases the activity and the listener and may be called only once.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.serviceinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;

public class ServiceInfoActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value is also how a second unbind call is detected.
     */
    private ServiceInfoActivity target;

    /**
     * The info icon view, kept so unbind can remove the listener set on it.
     */
    private View instance;

    /**
     * source is the root view to search; the assignments work only because the activity's fields
     * are not private and both classes share a package.
     */
    public ServiceInfoActivity_ViewBinding(ServiceInfoActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.serviceDetailsLoader = Utils.findRequiredViewAsType(source, R.id.service_details_loader, "field 'serviceDetailsLoader'", ProgressBar.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
        target.serviceUntilSection = Utils.findRequiredViewAsType(source, R.id.service_until_panel, "field 'serviceUntilSection'", LinearLayout.class);
        target.totalNoRepairSection = Utils.findRequiredViewAsType(source, R.id.total_no_repair_panel, "field 'totalNoRepairSection'", LinearLayout.class);
        target.totalRepairCostSection = Utils.findRequiredViewAsType(source, R.id.total_repair_spent_panel, "field 'totalRepairCostSection'", LinearLayout.class);
        target.repairCostPerYearSection = Utils.findRequiredViewAsType(source, R.id.repair_cost_per_year_panel, "field 'repairCostPerYearSection'", LinearLayout.class);
        target.repairHistoryLoader = Utils.findRequiredViewAsType(source, R.id.repair_history_loader, "field 'repairHistoryLoader'", ProgressBar.class);
        target.repairHistorySection = Utils.findRequiredViewAsType(source, R.id.repair_history_section, "field 'repairHistorySection'", LinearLayout.class);
        target.repairHistoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.repair_history_recycler_view, "field 'repairHistoryRecyclerView'", RecyclerView.class);
        target.extendedRepairHistorySection = Utils.findRequiredViewAsType(source, R.id.extended_repair_history_layout, "field 'extendedRepairHistorySection'", LinearLayout.class);
        target.errorRepairHistoryLayout = Utils.findRequiredViewAsType(source, R.id.error_repair_history_layout, "field 'errorRepairHistoryLayout'", LinearLayout.class);
        target.noNetworkLayout = Utils.findRequiredViewAsType(source, R.id.no_network_layout, "field 'noNetworkLayout'", LinearLayout.class);
        target.requestServiceBtn = Utils.findRequiredViewAsType(source, R.id.request_service_btn, "field 'requestServiceBtn'", ServiceRequestButton.class);
        target.nextServiceSectionLayout = Utils.findRequiredViewAsType(source, R.id.next_service_details_section, "field 'nextServiceSectionLayout'", LinearLayout.class);
        target.nextServiceSection = Utils.findRequiredViewAsType(source, R.id.next_service_details, "field 'nextServiceSection'", RelativeLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
        // The info icon has no matching field; it is looked up only so that a listener can be
        // attached to it.
        instance = Utils.findRequiredView(source, R.id.info_icon, "method 'onServiceInfoIconClicked'");
        // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not open two
        // info dialogs.
        instance.setOnClickListener(new DebouncingOnClickListener(){
            @Override
            public void doClick(android.view.View p0){
                target.onServiceInfoIconClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call fails instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener stops the icon from calling into the activity after unbinding.
        instance.setOnClickListener(null);
        instance = null;

    }
}
