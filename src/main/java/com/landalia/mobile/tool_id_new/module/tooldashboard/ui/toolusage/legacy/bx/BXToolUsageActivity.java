/*
 * Extends the fastening tool usage screen with a service section. showToolUsage fills the settings
 * text and, when the info allows, the last service details, then colors the progress bar by
 * maintenance percentage before handing over to the superclass. At 100 percent or more it reveals
 * a service error layout and binds a service request button. It also overrides the battery
 * messages for two battery states and offers an info dialog.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.bx;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ServiceRequestButton;
import com.landalia.mobile.tool_id_new.common.ui.servicerequestbutton.ToolInformationRequest;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.FasteningToolUsageInfoActivity;
import com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.legacy.ToolUsageInfo;

public class BXToolUsageActivity extends FasteningToolUsageInfoActivity {

    @BindView(R.id.last_service_section)
    RelativeLayout lastServiceSection;
    @BindView(R.id.no_of_fastenings_since_last_service)
    TextView noOfFasteningsSinceLastService;
    @BindView(R.id.last_serviced_status)
    TextView lastServicedStatus;
    @BindView(R.id.service_error_layout)
    LinearLayout serviceErrorLayout;
    @BindView(R.id.settings_remaining)
    TextView settingsRemaining;
    @BindView(R.id.settings_remaining_progress)
    ProgressBar settingsRemainingProgress;
    @BindView(R.id.service_status_color)
    View serviceStatusColor;
    @BindView(R.id.service_request_button)
    ServiceRequestButton serviceRequestButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate runs, so the superclass's onCreate works with
        // this layout already in place.
        setContentView(R.layout.activity_bxtool_usage);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showToolUsage(ToolUsageInfo usageInfo) {
        // A null info skips this class's section but is still passed to the superclass.
        if (usageInfo != null) {
            this.usageInfo = usageInfo;
            settingsRemaining.setText(usageInfo.getSettingsLeft());

            // show last service data
            if (this.usageInfo.isShowLastServiceSection()) {
                lastServiceSection.setVisibility(View.VISIBLE);
                // The percentage gets a "%" appended, e.g. "80" becomes "80%", followed by the
                // fastening count since last maintenance and the maintenance interval.
                lastServicedStatus.setText(String.format(getString(R.string.no_of_settings_done_since_last_service),
                        this.usageInfo.getMaintenancePercentage() + "%",
                        this.usageInfo.getNoOfFasteningsSinceLastMaintenance(), this.usageInfo.getMaintenanceInterval()));
                noOfFasteningsSinceLastService.setText(this.usageInfo.getNoOfFasteningsSinceLastMaintenance());
                startTimeoutTimer();
            } else {
                lastServiceSection.setVisibility(View.GONE);
            }
        }

        super.showToolUsage(usageInfo);

        // Runs after the superclass update so this visibility choice is applied last.
        if (resultType == 1) {
            usageHistoryButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Parses the maintenance percentage as an integer: below 100, e.g. "85", gives a green bar at
     * 85 with the error layout hidden; 100 or more turns the bar and status orange, shows the
     * error layout and binds the service request button. A null info counts as 0, and any
     * exception, such as a non-numeric value, hides the whole section.
     */
    private void startTimeoutTimer() {
        try {
            int percentage = 0;
            if (usageInfo != null) {
                percentage = Integer.parseInt(usageInfo.getMaintenancePercentage());
            }
            settingsRemainingProgress.setProgress(percentage);
            if (percentage<100) {
                settingsRemainingProgress.setProgressTintList(
                        ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, R.color.landalia_green)));
                serviceErrorLayout.setVisibility(View.GONE);
            } else {
                settingsRemainingProgress.setProgressTintList(
                        ColorStateList.valueOf(androidx.core.content.ContextCompat.getColor(this, R.color.landalia_orange_light)));
                serviceStatusColor.setBackgroundColor(androidx.core.content.ContextCompat.getColor(this, R.color.landalia_orange_light));
                serviceErrorLayout.setVisibility(View.VISIBLE);
                // The request carries the material number with "|service_required" appended.
                serviceRequestButton.bind(this,this,toolSerialNo,toolMaterialNo,
                        ToolInformationRequest.ofTool(toolMaterialNo+"|service_required"),
                        1);
            }
            lastServiceSection.setVisibility(View.VISIBLE);
        }catch (Exception ex){
            lastServiceSection.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBatteryStateChanged(int type) {
        super.onBatteryStateChanged(type);
        // Runs after the superclass handler so these texts win for types 3 and 2; other types keep
        // the superclass text.
        if (type == 3) {
            batteryErrorMessageHeading.setText(R.string.tool_is_low_on_battery);
            batteryErrorMessageSubHeading.setText(R.string.recharge_to_continue);
        } else if (type == 2) {
            batteryErrorMessageHeading.setText(R.string.tool_running_out_of_battery);
            batteryErrorMessageSubHeading.setText(R.string.recharge_soon);
        }
    }

    @OnClick(R.id.info_service_status)
    public void onInfoIconClicked(){
        AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.setMessage(getString(R.string.bx3_bt_info_popup_service_description));
        // The only button simply cancels the dialog.
        dialog.setPositiveButton(getString(R.string.ok_button_text), (dialogInterface, which) -> onDialogCancel(dialogInterface,which));
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    private static void onDialogCancel(DialogInterface dialog, int which) {
        dialog.cancel();
    }

}
