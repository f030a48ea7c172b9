/*
 * Shows a fastening tool's cleaning and service progress, the service and battery request buttons,
 * and a demo-mode switch for DX5 tools. Usage data arrives through showToolUsage, which stores
 * usageInfo and then derives bar colours and error layouts from its percentage strings. Demo mode
 * flows from a switch click to a confirmation dialog, then onDemoModeAction, then the presenter,
 * while showPercentage draws the section from the DEMO_MODE_* codes. Fields shared with the parent
 * activity (currentState, isExpanded, resultType, bleTool, usageInfo) decide when the demo section
 * and the usage history button appear. The layout is set before super.onCreate runs.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.dx;

import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.landalia.mobile.designlibrary.widgets.LandaliaSwitch;
import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolDxStatus;
import com.landalia.mobile.tool_id_new.common.ui.DialogUtils;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ToolInformationRequest;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.howto.HowToActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.FasteningToolUsageInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.ToolUsageInfo;

public class DXToolUsageActivity extends FasteningToolUsageInfoActivity {

    /**
     * Action keys used only by the string switch in onDemoModeAction.
     */
    private static final String DEMO_MODE_ACTIVATE = "DEMO_MODE_ACTIVATE";
    private static final String DEMO_MODE_DEACTIVATE = "DEMO_MODE_DEACTIVATE";

    // Demo mode states shown in the demo mode section
    private static final int DEMO_MODE_OFF = 0;
    private static final int DEMO_MODE_ACTIVATING = 1;
    private static final int DEMO_MODE_ACTIVATED = 2;
    private static final int DEMO_MODE_TURNING_OFF = 3;
    /**
     * The failure states put the switch back where it was before the attempt: a failed activation
     * leaves it unchecked, and a failed turn-off leaves it checked.
     */
    private static final int DEMO_MODE_ACTIVATING_FAILED = 4;
    private static final int DEMO_MODE_TURNING_OFF_FAILED = 5;
    /**
     * Each id below must exist in activity_dxtool_usage, because the binding class looks up every
     * one of these views as required.
     */
    @BindView(R.id.last_cleaned_reset_date)
    TextView lastCleanedDateText;

    @BindView(R.id.last_cleaned_reset_progress)
    ProgressBar lastCleanedProgress;

    @BindView(R.id.last_cleaned_reset_status)
    TextView lastcleanedResetStatusText;

    @BindView(R.id.cleaning_required_error_layout)
    LinearLayout cleaningErrorLayout;

    @BindView(R.id.cleaning_status_color)
    View cleaningStatusColor;

    @BindView(R.id.last_serviced_date)
    TextView lastServicedDate;

    @BindView(R.id.last_serviced_progress)
    ProgressBar lastServicedProgress;

    @BindView(R.id.last_serviced_status)
    TextView lastServicedStatus;

    @BindView(R.id.service_error_layout)
    LinearLayout serviceErrorLayout;

    @BindView(R.id.service_status_color)
    View serviceStatusColor;

    @BindView(R.id.service_request_button)
    ServiceRequestButton serviceRequestButton;

    @BindView(R.id.demo_mode_section)
    LinearLayout demoModeSection;

    @BindView(R.id.demo_mode_status)
    TextView demoModeStatusText;

    @BindView(R.id.demo_mode_switch)
    LandaliaSwitch demoModeSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before super.onCreate, so this layout is already in place during
        // the parent's setup.
        setContentView(R.layout.activity_dxtool_usage);
        super.onCreate(savedInstanceState);
    }

    /**
     * Bound to switch_view by the binding class. The inner switch's checked state is taken as the
     * state the user wants, so checked means a request to turn demo mode on.
     */
    @OnClick
    public void onSwitchClicked() {
        if (demoModeSwitch.getSwitch().isChecked()) {
            // Let user confirm that demo mode will be activated.
            showActivateDemoModeDialog();
        } else {
            // Let user confirm that demo mode will be deactivated.
            showDeactivateDemoModeDialog();
        }
    }

    private void showActivateDemoModeDialog() {
        // The dialog has an empty title, a message, and confirm and cancel labels. Each button
        // runs its matching callback below.
        DialogUtils.showDialog(this,
            new ToolCredentials("", getString(R.string.activate_demo_mode_message),
                getString(R.string.turn_on_demo_mode), getString(R.string.btn_error_dialog_cancel)),
            dialogInterface -> onActivateConfirmed(dialogInterface),
            dialogInterface -> onActivateCancelled(dialogInterface)
        );
    }

    /**
     * The switch stays checked here. onDemoModeAction disables it through the activating state
     * until the presenter reports a result.
     */
    private void onActivateConfirmed(DialogInterface dialogInterface) {
        onDemoModeAction(DEMO_MODE_ACTIVATE);
    }

    /**
     * The user had just checked the switch, so cancelling unchecks it to match the unchanged tool
     * state.
     */
    private void onActivateCancelled(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        demoModeSwitch.setChecked(false);
    }

    private void showDeactivateDemoModeDialog() {
        DialogUtils.showDialog(this,
            new ToolCredentials("", getString(R.string.turn_off_demo_message),
                getString(R.string.turn_off_demo_mode), getString(R.string.btn_error_dialog_cancel)),
            dialogInterface -> onDeactivateConfirmed(dialogInterface),
            dialogInterface -> onDeactivateCancelled(dialogInterface)
        );
    }

    private void onDeactivateConfirmed(DialogInterface dialogInterface) {
        onDemoModeAction(DEMO_MODE_DEACTIVATE);
    }

    /**
     * This mirrors the activate cancel: the switch goes back to checked because demo mode stays
     * on.
     */
    private void onDeactivateCancelled(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
        demoModeSwitch.setChecked(true);
    }

    /**
     * Any value other than DEMO_MODE_ACTIVATE, including an unknown string, falls through to
     * deactivation. A null value throws NullPointerException from the string switch. The
     * in-progress state is drawn before the presenter call, so the switch is already disabled
     * while the request runs.
     */
    private void onDemoModeAction(String actionType) {
        switch (actionType) {
            case DEMO_MODE_ACTIVATE:
                showPercentage(DEMO_MODE_ACTIVATING);
                presenter.activateDemoMode(bleTool);
                break;

            case DEMO_MODE_DEACTIVATE:
            default:
                showPercentage(DEMO_MODE_TURNING_OFF);
                presenter.deactivateDemoMode(bleTool);
                break;
        }
    }

    /**
     * Draws the demo section for one of the DEMO_MODE_* codes and always makes the section visible
     * first. The in-progress states dim it to 0.5 alpha and disable the switch without changing
     * whether it is checked. Only OFF and ACTIVATED also rewrite bleLiveDataTextView. Any unknown
     * code is drawn like OFF but leaves the live-data text alone.
     */
    @Override
    public void showPercentage(int percentageLevel) {
        demoModeSection.setVisibility(View.VISIBLE);
        switch (percentageLevel) {
            case DEMO_MODE_OFF:
                demoModeSection.setAlpha(1f);
                demoModeSwitch.setEnabled(true);
                demoModeSwitch.setChecked(false);
                demoModeStatusText.setText(R.string.off);
                bleLiveDataTextView.setText(R.string.live_data);
                break;

            case DEMO_MODE_ACTIVATING:
                demoModeSection.setAlpha(0.5f);
                demoModeSwitch.setEnabled(false);
                demoModeStatusText.setText(R.string.activating);
                break;

            case DEMO_MODE_ACTIVATED:
                demoModeSection.setAlpha(1f);
                demoModeSwitch.setEnabled(true);
                demoModeSwitch.setChecked(true);
                demoModeStatusText.setText(R.string.activated);
                bleLiveDataTextView.setText(R.string.demo_mode_activated);
                break;

            case DEMO_MODE_TURNING_OFF:
                demoModeSection.setAlpha(0.5f);
                demoModeSwitch.setEnabled(false);
                demoModeStatusText.setText(R.string.turning_off);
                break;

            case DEMO_MODE_ACTIVATING_FAILED:
                demoModeSection.setAlpha(1f);
                demoModeSwitch.setEnabled(true);
                demoModeSwitch.setChecked(false);
                demoModeStatusText.setText(R.string.failed_to_activate);
                break;

            case DEMO_MODE_TURNING_OFF_FAILED:
                demoModeSection.setAlpha(1f);
                demoModeSwitch.setEnabled(true);
                demoModeSwitch.setChecked(true);
                demoModeStatusText.setText(R.string.failed_to_turn_off);
                break;

            default:
                demoModeSection.setAlpha(1f);
                demoModeSwitch.setChecked(false);
                demoModeSwitch.setEnabled(true);
                demoModeStatusText.setText(R.string.off);
                break;
        }
    }

    /**
     * isExpanded is read before super handles the click. When collapsing, the demo section is
     * hidden. When expanding with currentState 6, the section shows the DX5 tool's demo state.
     * When expanding in any other state, its visibility is left as it was.
     */
    @Override
    @OnClick
    public void onExpendCollapseButtonClick() {
        if (isExpanded) {
            demoModeSection.setVisibility(View.GONE);
        } else if (currentState == 6) {
            // Section is about to expand, so show the tool's current demo mode state.
            if (isDx5Tool()) {
                // Demo mode counts as on only when bleTool is a ToolDxStatus whose counters are
                // reset. Any other tool object shows OFF.
                if (bleTool instanceof ToolDxStatus && ((ToolDxStatus) bleTool).isCountersReset()) {
                    showPercentage(DEMO_MODE_ACTIVATED);
                } else {
                    showPercentage(DEMO_MODE_OFF);
                }
            } else {
                // Demo mode is not available, so ensure demo mode section is invisible.
                demoModeSection.setVisibility(View.GONE);
            }
        }
        super.onExpendCollapseButtonClick();
    }

    /**
     * The status strings are built from a percentage with "%" appended, a count since the last
     * event, and the interval. For example, "85", 420 and 500 produce "85%", 420 and 500 in the
     * format. The update methods run after this.usageInfo is assigned because they read that
     * field. A null argument skips the text updates but is still passed to super.
     */
    @Override
    public void showToolUsage(ToolUsageInfo usageInfo) {
        if (usageInfo != null) {
            this.usageInfo = usageInfo;
            lastCleanedDateText.setText(this.usageInfo.getLastCleanedOn());
            String text = String.format(getString(R.string.no_settings_to_next_claening),
                this.usageInfo.getCleaningPercentage() + "%", this.usageInfo.getNoOfFasteningsSinceLastCleaning(),
                this.usageInfo.getCleaningInterval());
            lastcleanedResetStatusText.setText(text);
            updateCleaningStatus();

            lastServicedDate.setText(this.usageInfo.getLastServicedOn());
            String servicingText = String.format(getString(R.string.no_settings_to_next_service),
                this.usageInfo.getMaintenancePercentage() + "%", this.usageInfo.getNoOfFasteningsSinceLastMaintenance(),
                this.usageInfo.getMaintenanceInterval());
            lastServicedStatus.setText(servicingText);
            updateServiceStatus();
        }

        super.showToolUsage(usageInfo);

        // The check reads this.usageInfo, so a null argument makes it use the previously stored
        // info. The button is shown only when resultType is 1 and the repository supports this
        // device type and software and hardware revision.
        if (resultType == 1
            && toolRepository.supportsUsageHistory(this.usageInfo.getDeviceType(), this.usageInfo.getSoftwareRevision(),
            this.usageInfo.getHardwareRevision()))
            usageHistoryButton.setVisibility(View.VISIBLE);
    }

    /**
     * For requested action 12, a successful login replays the click on the battery request button
     * if it is visible, and otherwise on the service request button.
     */
    @Override
    protected void onLoginSuccess() {
        if (getRequestedAction() == 12) {
            if (batteryServiceRequestButton != null && batteryServiceRequestButton.getVisibility() == View.VISIBLE)
                batteryServiceRequestButton.callOnClick();
            else
                serviceRequestButton.callOnClick();
        } else
            super.onLoginSuccess();
    }

    /**
     * For action 12, a failed login marks the service request button as an unsupported tool
     * instead of running the parent's handling.
     */
    @Override
    protected void onLoginFailure() {
        if (getRequestedAction() == 12) {
            serviceRequestButton.showUnsupportedTool();
        } else
            super.onLoginFailure();
    }

    /**
     * Parses the cleaning percentage string. Values up to 80 turn the bar green and hide the error
     * layout. Values from 81 to 99 turn it orange, and values of 100 or more turn it red, both
     * showing the error layout. For example, "85" gives orange. If parsing throws on non-numeric
     * text, only the progress is reset to 0; the tint and layout keep their earlier state.
     */
    private void updateCleaningStatus() {

        try {
            int progress = Integer.parseInt(usageInfo.getCleaningPercentage());
            lastCleanedProgress.setProgress(progress);
            if (progress <= 80) {
                lastCleanedProgress
                    .setProgressTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.landalia_green)));
                cleaningErrorLayout.setVisibility(View.GONE);
            } else if (progress < 100) {
                lastCleanedProgress.setProgressTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.landalia_orange_light)));
                cleaningStatusColor.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.landalia_orange_light));
                cleaningErrorLayout.setVisibility(View.VISIBLE);
            } else {
                lastCleanedProgress.setProgressTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.landalia_external_red)));
                cleaningStatusColor.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.landalia_external_red));
                cleaningErrorLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            lastCleanedProgress.setProgress(0);
        }
    }

    /**
     * Uses the same thresholds as updateCleaningStatus, applied to the maintenance percentage.
     * Only the red branch (100 or more) also binds the service request button.
     */
    private void updateServiceStatus() {

        try {
            int progress = Integer.parseInt(usageInfo.getMaintenancePercentage());
            lastServicedProgress.setProgress(progress);
            if (progress <= 80) {
                lastServicedProgress
                    .setProgressTintList(
                        ColorStateList.valueOf(ContextCompat.getColor(this, R.color.landalia_green)));
                serviceErrorLayout.setVisibility(View.GONE);
            } else if (progress < 100) {
                lastServicedProgress.setProgressTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.landalia_orange_light)));
                serviceStatusColor.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.landalia_orange_light));
                serviceErrorLayout.setVisibility(View.VISIBLE);
            } else {
                lastServicedProgress.setProgressTintList(
                    ColorStateList.valueOf(ContextCompat.getColor(this, R.color.landalia_external_red)));
                serviceStatusColor.setBackgroundColor(
                    ContextCompat.getColor(this, R.color.landalia_external_red));
                serviceErrorLayout.setVisibility(View.VISIBLE);
                // The request id is the material number followed by "|service_required", the same
                // id that onResume rebinds.
                serviceRequestButton.bind(this, this, toolSerialNo, toolMaterialNo,
                    ToolInformationRequest.ofTool(toolMaterialNo + "|service_required"), 1);
            }

        } catch (Exception e) {
            lastServicedProgress.setProgress(0);
        }
    }

    /**
     * Opens the how-to screen for this tool's material number.
     */
    @OnClick
    public void onCleaningInstructionTextClicked() {
        HowToActivity.start(this, toolMaterialNo);
    }

    /**
     * For resultType 2, the battery button is always hidden. Otherwise it is hidden while the
     * service error layout is visible, and bound with a "|battery_low" request when it is not.
     */
    @Override
    public void onBatteryWarningShown() {

        if (resultType == 2) {
            batteryServiceRequestButton.setVisibility(View.GONE);
            return;
        }

        if (serviceErrorLayout.getVisibility() == View.VISIBLE)
            batteryServiceRequestButton.setVisibility(View.GONE);
        else
            batteryServiceRequestButton.bind(this, this, toolSerialNo, toolMaterialNo,
                ToolInformationRequest.ofTool(toolMaterialNo + "|battery_low"), 1);
    }

    /**
     * Rebinds whichever request buttons are visible, using the same request ids they were first
     * bound with.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (batteryServiceRequestButton.getVisibility() == View.VISIBLE)
            batteryServiceRequestButton.bind(this, this, toolSerialNo, toolMaterialNo,
                ToolInformationRequest.ofTool(toolMaterialNo + "|battery_low"), 1);
        if (serviceRequestButton.getVisibility() == View.VISIBLE)
            serviceRequestButton.bind(this, this, toolSerialNo, toolMaterialNo,
                ToolInformationRequest.ofTool(toolMaterialNo + "|service_required"), 1);
    }

    /**
     * An unchanged value returns before super is called, so repeated values cause no work. The
     * value 6 is the same state that onExpendCollapseButtonClick checks against currentState. In
     * that state, the demo section appears if expanded on a DX5 tool, and the history button
     * appears if the repository supports it. In any other state, the demo section is hidden if
     * expanded, and the history button is hidden unless resultType is 1.
     */
    @Override
    public void showFasteningCount(int count) {

        if (currentState == count)
            return;

        super.showFasteningCount(count);

        if (count == 6) {
            if (isExpanded && isDx5Tool()) {
                demoModeSection.setVisibility(View.VISIBLE);
            }
            if (toolRepository.supportsUsageHistory(usageInfo.getDeviceType(), usageInfo.getSoftwareRevision(),
                usageInfo.getHardwareRevision()))
                usageHistoryButton.setVisibility(View.VISIBLE);

        } else {
            // Ensure demo mode section is invisible.
            if (isExpanded)
                demoModeSection.setVisibility(View.GONE);

            if (resultType != 1)
                usageHistoryButton.setVisibility(View.GONE);
        }
    }

    /**
     * Needs stored usage info, a device type exactly equal to "DX5" (a case-sensitive match), and
     * resultType 1.
     */
    private boolean isDx5Tool() {
        return usageInfo != null && usageInfo.getDeviceType().equals("DX5") && resultType == 1;
    }
}
