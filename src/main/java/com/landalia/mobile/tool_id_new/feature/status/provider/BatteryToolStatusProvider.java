/*
 * Keeps the base error lookup, but when no error is active and usage has reached 100 percent it
 * raises the code to 9999. The base class then queries the repository instead of reporting the
 * battery level, and isBlocking marks service as required.
 */
package com.landalia.mobile.tool_id_new.feature.status.provider;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.toolstatus.ToolUsageStatus;
import com.landalia.mobile.tool_id_new.common.troubleshooting.TroubleshootingInfoSource;
import com.landalia.mobile.tool_id_new.feature.status.model.ToolStatus;

public class BatteryToolStatusProvider extends BaseToolStatusProvider {

    private ToolUsageStatus batteryState;

    public BatteryToolStatusProvider(ToolUsageStatus batteryState, Context context, TroubleshootingInfoSource repository) {
        super(batteryState, context, repository);
        // Kept alongside the base class's copy so this subclass can read the usage fields through
        // its own type.
        this.batteryState = batteryState;
    }

    private ToolStatus usageStatus() {
        // Only 2 or 1 is produced, so a status object exists only at 100 percent or more and null
        // is returned otherwise; e.g. 100 gives status 2.
        int percentage = batteryState.getUsagePercent() >= 100 ? 2 : 1;
        return percentage == 2 ? ToolStatus.of(percentage, describeUsage(percentage)): null;
    }

    private String describeUsage(int percentage) {
        return percentage == 2 || percentage == 3 ? context.getString(R.string.service_required):
                context.getString(R.string.setting_remaining_before_next_recharge_text, String.valueOf(batteryState.getEstimatedUsage()));
    }

    @Override
    protected int resolveStatus() {
        int originalStatus = super.resolveStatus();

        if(originalStatus == 0) {
            ToolStatus usageStatus = usageStatus();
            if(usageStatus != null && usageStatus.getStatus() == 2) {
                originalStatus = 9999;
            }
        }
        return originalStatus;
    }

    @Override
    protected boolean isBlocking(int status) {
        // Recomputes resolveStatus on each call, so the flag reflects current usage rather than
        // the code the query was made with.
        return status == 3 || resolveStatus() == 9999;
    }

}
