package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.usagehistory.export;

import android.content.Context;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.module.tooldashboard.model.ActivityTrackerNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Turns usage history entries into export rows. Type 1 is the DX5 layout (date, fastenings,
 * total), type 2 the DX9 layout (the same plus critical fastenings and their total) and type 3
 * the BX3 layout (date, settings, total). Any other type has no layout and gives null.
 */
public class ExportFormatter {

    public static final int FORMAT_DX5 = 1;
    public static final int FORMAT_DX9 = 2;
    public static final int FORMAT_BX3 = 3;

    private final Context context;

    public ExportFormatter(Context context) {
        this.context = context;
    }

    public ExportFormat format(int type, List<ActivityTrackerNode> entries) {
        int headerRes;
        switch (type) {
            case FORMAT_DX5:
                headerRes = R.array.usage_export_header_dx5;
                break;
            case FORMAT_DX9:
                headerRes = R.array.usage_export_header_dx9;
                break;
            case FORMAT_BX3:
                headerRes = R.array.usage_export_header_bx3;
                break;
            default:
                return null;
        }

        List<String[]> rows = new ArrayList<>();
        rows.add(context.getResources().getStringArray(headerRes));
        if (entries != null) {
            for (ActivityTrackerNode entry : entries) {
                if (entry == null) {
                    continue;
                }
                List<String> row = new ArrayList<>(Arrays.asList(
                        entry.getActivityDate(),
                        entry.getNoOfFastening(),
                        entry.getCumulativeNoOfFastening()));
                if (type == FORMAT_DX9) {
                    row.add(entry.getNoOfCTRFastening());
                    row.add(entry.getCumulativeNoOfCTRFastening());
                }
                rows.add(row.toArray(new String[0]));
            }
        }
        return new ExportFormat(rows);
    }
}
