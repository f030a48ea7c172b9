/*
 * Turns the Gson-mapped "value" list of detailed entries into ToolInfo reports tagged
 * "ACTIVITY_TRACKER", one per entry, then keeps only the first report of each run of same-day
 * entries. Each report carries the fastening count under marker 100 and a second marker under 101.
 * That second marker holds the entry's CTR count only for device type "DX9" and "0" for every
 * other type.
 */
package com.landalia.mobile.tool_id_new.common.tracker.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.toolstatus.DeviceMarker;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class DetailedTrackerSource implements TrackerSource {
    @SerializedName("value")
    @Expose
    private List<DetailedFasteningEntry> entries;

    @Override
    public List<ToolInfo> buildReports(String deviceType) {
        List<ToolInfo> responseList = new ArrayList<>();

        if (entries != null && !entries.isEmpty()) {
            for (DetailedFasteningEntry entry : entries) {
                String fastenings = String.valueOf(entry.getFastenings());
                DeviceMarker fastningsMarker = new DeviceMarker(fastenings, "", 100);
                DeviceMarker[] markers;

                // deviceType must not be null when entries exist, since equals is called on it;
                // the match is exact and case-sensitive, so "dx9" gets "0".
                if (deviceType.equals("DX9")) {
                    String ctr = String.valueOf(entry.getFasteningsCtr());
                    DeviceMarker ctrMarker = new DeviceMarker(ctr, "", 101);
                    markers = new DeviceMarker[]{fastningsMarker, ctrMarker};
                } else {
                    DeviceMarker ctrMarker = new DeviceMarker("0", "", 101);
                    markers = new DeviceMarker[]{fastningsMarker, ctrMarker};
                }

                // parseIsoUtc turns the entry's time text into the report date used later for the
                // per-day check.
                ToolInfo toolInfo = new ToolInfo("ACTIVITY_TRACKER", DateUtils2.parseIsoUtc(entry.getTime()), markers);
                responseList.add(toolInfo);
            }

            responseList = keepFirstPerDay(responseList);
        }

        return responseList;
    }

    // Adds an entry only when its day differs from the day of the last entry kept.
    private List<ToolInfo> keepFirstPerDay(List<ToolInfo> toolInfoList) {
        // Keeps a report only when its day differs from the day of the last kept report. For days
        // A, A, B the second report is dropped, while A, B, A keeps all three because only
        // neighbours are compared.
        List<ToolInfo> result = new ArrayList<>();

        for (ToolInfo toolInfo : toolInfoList) {
            if (result.isEmpty()) {
                result.add(toolInfo);
                continue;
            }

            // An exception while formatting either date skips only this report; it is logged at
            // warning level and the loop continues.
            try {
                ToolInfo last = result.get(result.size() - 1);
                // If the candidate's formatted day is null, the report is never added.
                String yesterday = DateUtils2.formatDatePattern(toolInfo.getDate(), "dd/MM/yyyy");
                String today = DateUtils2.formatDatePattern(last.getDate(), "dd/MM/yyyy");

                if (yesterday != null && !yesterday.equals(today)) {
                    result.add(toolInfo);
                }
            } catch (Exception ex) {
                // A failure while formatting drops only this report, after its text goes to Timber.d.
                Timber.w(ex.toString());
            }
        }

        return result;
    }
}
