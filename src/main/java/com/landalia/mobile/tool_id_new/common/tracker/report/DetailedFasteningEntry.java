/*
 * Gson-mapped entry of the detailed tracker report: the "time" text and the "numberOfFastenings"
 * and "numberOfFasteningsCTR" counts. The JSON names differ from the field names, so renaming a
 * field must keep its SerializedName value.
 */
package com.landalia.mobile.tool_id_new.common.tracker.report;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailedFasteningEntry {
    @SerializedName("time")
    @Expose
    private String time;
    @SerializedName("numberOfFasteningsCTR")
    @Expose
    private int fasteningsCtr;
    @SerializedName("numberOfFastenings")
    @Expose
    private int fastenings;

    public String getTime() {
        return this.time;
    }

    public int getFasteningsCtr() {
        return this.fasteningsCtr;
    }

    public int getFastenings() {
        return this.fastenings;
    }
}
