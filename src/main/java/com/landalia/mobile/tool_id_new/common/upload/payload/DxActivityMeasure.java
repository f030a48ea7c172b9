/*
 * Converts ToolInfo readings into JSON-ready activity entries, each holding two fastening counts
 * and the reading's date as text. DxActivityPayload creates an empty instance only to call
 * fromFeatureArray, which reads none of its fields.
 */
package com.landalia.mobile.tool_id_new.common.upload.payload;

import com.google.gson.annotations.SerializedName;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.feature.ble.command.ToolInfo;

import java.util.ArrayList;
import java.util.List;

class DxActivityMeasure {
    @SerializedName("numberOfFastenings")
    long numberOfFastenings;

    @SerializedName("numberOfFasteningsCTR")
    long numberOfFasteningsCtr;

    @SerializedName("_time")
    String time;

    DxActivityMeasure() {
    }

    private DxActivityMeasure(long numberOfFastenings, long numberOfFasteningsCtr, String time) {
        this.numberOfFastenings = numberOfFastenings;
        this.numberOfFasteningsCtr = numberOfFasteningsCtr;
        this.time = time;
    }

    /**
     * Never returns null: a null or empty input gives an empty array. Null entries are skipped. An
     * entry is logged at debug level and dropped if Integer.valueOf rejects its command 100 or 101
     * value, or if its date conversion throws. So readings ("12","3") and ("abc","3") yield one
     * entry, with counts 12 and 3.
     */
    DxActivityMeasure[] fromFeatureArray (ToolInfo[] measurements) {
        List<DxActivityMeasure> records = new ArrayList<>();

        if (measurements != null && measurements.length >0) {
            for (ToolInfo toolInfo : measurements) {
                if (toolInfo != null) {
                    try {
                        DxActivityMeasure item = new DxActivityMeasure(Integer.valueOf(toolInfo.getValueByCommand(100)), Integer.valueOf(toolInfo.getValueByCommand(101)), DateUtils2.toIsoUtcString(toolInfo.getDate()));
                        records.add(item);
                    } catch (Exception ex) {
                        timber.log.Timber.d(ex.toString());
                    }
                }
            }
        }
        return records.toArray(new DxActivityMeasure[0]);
    }
}
