/*
 * Gson-mapped entry of the daily tracker report, holding the "time" text and the
 * "completedFastenings" count, read through getters only.
 */
package com.landalia.mobile.tool_id_new.common.tracker.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CompletedFasteningEntry {
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("completedFastenings")
    @Expose
    private int completedFastenings;

    public String getTime() {
        return this.time;
    }

    public int getCompletedFastenings() {
        return this.completedFastenings;
    }
}
