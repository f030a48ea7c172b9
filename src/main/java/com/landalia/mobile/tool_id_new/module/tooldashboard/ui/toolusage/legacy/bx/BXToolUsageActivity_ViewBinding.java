/*
 * Binds BXToolUsageActivity's fields to views found by id in the source view, after the superclass
 * has bound its own fields. Each lookup fails if the view is missing, and typed lookups also fail
 * on the wrong view class. The info icon's clicks are routed to onInfoIconClicked through a
 * debouncing listener, and the target and clicked view are kept in fields.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.bx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.FasteningToolUsageInfoActivity_ViewBinding;

public class BXToolUsageActivity_ViewBinding extends FasteningToolUsageInfoActivity_ViewBinding {
    private BXToolUsageActivity target;

    private View viewInfoServiceStatus;

    public BXToolUsageActivity_ViewBinding(final BXToolUsageActivity target, View source) {
        // Binding the superclass first fills the inherited fields that this class's methods also
        // use.
        super(target, source);

        this.target = target;

        View view;
        target.settingsRemaining = Utils.findRequiredViewAsType(source, R.id.settings_remaining, "field 'settingsRemaining'", TextView.class);
        target.lastServiceSection = Utils.findRequiredViewAsType(source, R.id.last_service_section, "field 'lastServiceSection'", RelativeLayout.class);
        target.noOfFasteningsSinceLastService = Utils.findRequiredViewAsType(source, R.id.no_of_fastenings_since_last_service, "field 'noOfFasteningsSinceLastService'", TextView.class);
        target.settingsRemainingProgress = Utils.findRequiredViewAsType(source, R.id.settings_remaining_progress, "field 'settingsRemainingProgress'", ProgressBar.class);
        target.lastServicedStatus = Utils.findRequiredViewAsType(source, R.id.last_serviced_status, "field 'lastServicedStatus'", TextView.class);
        target.serviceErrorLayout = Utils.findRequiredViewAsType(source, R.id.service_error_layout, "field 'serviceErrorLayout'", LinearLayout.class);
        // Bound as a plain View, so no type check applies to this one.
        target.serviceStatusColor = Utils.findRequiredView(source, R.id.service_status_color, "field 'serviceStatusColor'");
        target.serviceRequestButton = Utils.findRequiredViewAsType(source, R.id.service_request_button, "field 'serviceRequestButton'", ServiceRequestButton.class);
        view = Utils.findRequiredView(source, R.id.info_service_status, "method 'onInfoIconClicked'");
        viewInfoServiceStatus = view;
        // ButterKnife's debouncing listener drops clicks that arrive in quick succession, so a
        // double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onInfoIconClicked();
            }
        });
    }
}
