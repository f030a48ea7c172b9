/*
 * Connects DXToolUsageActivity's annotated fields and click methods to the views of the inflated
 * layout. The constructor lets the parent binding bind the inherited fields first. It then assigns
 * each field from a required view lookup, cast to the field's type where one is given. Finally, it
 * wires three click views to activity methods through debouncing listeners. The target and the
 * click views stay referenced in this object's fields.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.dx;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.landalia.mobile.designlibrary.widgets.LandaliaSwitch;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.FasteningToolUsageInfoActivity_ViewBinding;

public class DXToolUsageActivity_ViewBinding extends FasteningToolUsageInfoActivity_ViewBinding {
    /**
     * Holds the activity and the three click views after construction.
     */
    private DXToolUsageActivity target;

    private View switchView;

    private View expandCollapseView;

    private View cleaningInstructionView;

    public DXToolUsageActivity_ViewBinding(final DXToolUsageActivity target, View source) {
        // Binds the fields declared in the parent activity before this class binds its own.
        super(target, source);

        this.target = target;

        // Each lookup is required, so a missing id or a view of the wrong type fails at bind time.
        // The quoted text names the field in that error.
        target.lastCleanedDateText = Utils.findRequiredViewAsType(source, R.id.last_cleaned_reset_date, "field 'lastCleanedDateText'", TextView.class);
        target.lastCleanedProgress = Utils.findRequiredViewAsType(source, R.id.last_cleaned_reset_progress, "field 'lastCleanedProgress'", ProgressBar.class);
        target.lastcleanedResetStatusText = Utils.findRequiredViewAsType(source, R.id.last_cleaned_reset_status, "field 'lastcleanedResetStatusText'", TextView.class);
        target.cleaningErrorLayout = Utils.findRequiredViewAsType(source, R.id.cleaning_required_error_layout, "field 'cleaningErrorLayout'", LinearLayout.class);
        // A plain findRequiredView is used because this field is typed as View, so no cast is
        // needed.
        target.cleaningStatusColor = Utils.findRequiredView(source, R.id.cleaning_status_color, "field 'cleaningStatusColor'");
        target.lastServicedDate = Utils.findRequiredViewAsType(source, R.id.last_serviced_date, "field 'lastServicedDate'", TextView.class);
        target.lastServicedProgress = Utils.findRequiredViewAsType(source, R.id.last_serviced_progress, "field 'lastServicedProgress'", ProgressBar.class);
        target.lastServicedStatus = Utils.findRequiredViewAsType(source, R.id.last_serviced_status, "field 'lastServicedStatus'", TextView.class);
        target.serviceErrorLayout = Utils.findRequiredViewAsType(source, R.id.service_error_layout, "field 'serviceErrorLayout'", LinearLayout.class);
        target.serviceStatusColor = Utils.findRequiredView(source, R.id.service_status_color, "field 'serviceStatusColor'");
        target.serviceRequestButton = Utils.findRequiredViewAsType(source, R.id.service_request_button, "field 'serviceRequestButton'", ServiceRequestButton.class);
        target.demoModeSection = Utils.findRequiredViewAsType(source, R.id.demo_mode_section, "field 'demoModeSection'", LinearLayout.class);
        target.demoModeStatusText = Utils.findRequiredViewAsType(source, R.id.demo_mode_status, "field 'demoModeStatusText'", TextView.class);
        target.demoModeSwitch = Utils.findRequiredViewAsType(source, R.id.demo_mode_switch, "field 'demoModeSwitch'", LandaliaSwitch.class);

        // The click is taken on switch_view, not on the LandaliaSwitch itself. onSwitchClicked then
        // reads the inner switch's checked state.
        switchView = Utils.findRequiredView(source, R.id.switch_view, "method 'onSwitchClicked'");
        // The debouncing listener drops clicks that come in quick succession, so one tap opens one
        // confirmation dialog.
        switchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSwitchClicked();
            }
        });

        // Routes to the activity's override, which adjusts the demo section and then calls the
        // parent's handler.
        expandCollapseView = Utils.findRequiredView(source, R.id.expand_collapse_btn, "method 'onExpendCollapseButtonClick'");
        expandCollapseView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onExpendCollapseButtonClick();
            }
        });

        // The cleaning instruction text opens the how-to screen.
        cleaningInstructionView = Utils.findRequiredView(source, R.id.tap_for_instruction_cleaning_required, "method 'onCleaningInstructionTextClicked'");
        cleaningInstructionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onCleaningInstructionTextClicked();
            }
        });
    }
}
