/*
 * Parcelable container that carries tool log rows and cloud log rows, each list possibly null,
 * between Android components. writeToParcel and Creator.createFromParcel share one layout: for
 * each list a presence flag, then its size and elements, with cloud rows written as nested lists
 * that each carry their own size. Element encoding is delegated to LogRow and PropSetValue, so
 * their parcel formats must stay matched as well.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.accuracycheckhistory;

import android.os.Parcel;
import android.os.Parcelable;

import com.landalia.mobile.tool_id_new.feature.ble.command.LogRow;
import com.landalia.mobile.tool_id_new.feature.groupusage.query.PropSetValue;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Parcelable holder of the extracted tool and cloud logs
 */
public final class AccuracyCheckHistoryScreenDTO implements Parcelable {

    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<AccuracyCheckHistoryScreenDTO> CREATOR = new Creator();

    private ArrayList<LogRow> extractedToolLogs;
    private ArrayList<ArrayList<PropSetValue>> extractedCloudLogs;

    public AccuracyCheckHistoryScreenDTO(
        ArrayList<LogRow> extractedToolLogs,
        ArrayList<ArrayList<PropSetValue>> extractedCloudLogs
    ) {
        this.extractedToolLogs = extractedToolLogs;
        this.extractedCloudLogs = extractedCloudLogs;
    }

    /**
     * Both lists are null, which writeToParcel encodes as two zero flags.
     */
    public AccuracyCheckHistoryScreenDTO() {
        this(null, null);
    }

    public final ArrayList<LogRow> getExtractedToolLogs() {
        return extractedToolLogs;
    }

    public final ArrayList<ArrayList<PropSetValue>> getExtractedCloudLogs() {
        return extractedCloudLogs;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AccuracyCheckHistoryScreenDTO)) {
            return false;
        }
        AccuracyCheckHistoryScreenDTO other = (AccuracyCheckHistoryScreenDTO) o;
        if (!Objects.equals(extractedToolLogs, other.extractedToolLogs)) {
            return false;
        }
        if (!Objects.equals(extractedCloudLogs, other.extractedCloudLogs)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes each list by content with 0 for null, matching the null-tolerant equals.
        int result = (extractedToolLogs == null ? 0 : extractedToolLogs.hashCode()) * 31;
        return result + (extractedCloudLogs != null ? extractedCloudLogs.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "AccuracyCheckHistoryScreenDTO(extractedToolLogs=" + extractedToolLogs
                + ", extractedCloudLogs=" + extractedCloudLogs + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ArrayList<LogRow> toolLogs = this.extractedToolLogs;
        // Flag 0 means null and nothing else follows for this list; flag 1 is followed by the size
        // and then each row.
        if (toolLogs == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(toolLogs.size());
            for (LogRow node : toolLogs) {
                node.writeToParcel(parcel, flags);
            }
        }
        ArrayList<ArrayList<PropSetValue>> cloudLogs = this.extractedCloudLogs;
        if (cloudLogs == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(cloudLogs.size());
            for (ArrayList<PropSetValue> row : cloudLogs) {
                // Each inner row carries its own size so the reader knows where it ends; a row
                // with three values writes 3 and then three PropSetValue records.
                parcel.writeInt(row.size());
                for (PropSetValue node : row) {
                    node.writeToParcel(parcel, flags);
                }
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<AccuracyCheckHistoryScreenDTO> {

        @Override
        public final AccuracyCheckHistoryScreenDTO createFromParcel(Parcel parcel) {
            ArrayList<LogRow> toolLogs;
            ArrayList<ArrayList<PropSetValue>> cloudLogs = null;
            // Reads must follow the write order exactly, tool logs first, since a parcel has no
            // field names; any mismatch shifts every later read.
            if (parcel.readInt() == 0) {
                toolLogs = null;
            } else {
                int size = parcel.readInt();
                toolLogs = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    toolLogs.add(LogRow.CREATOR.createFromParcel(parcel));
                }
            }
            // Same flag, size, elements layout; cloudLogs stays null when the flag is 0.
            if (parcel.readInt() != 0) {
                int size = parcel.readInt();
                cloudLogs = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    // Each row's size is read before its values; an outer size of 2 followed by
                    // row sizes 1 and 0 rebuilds one row with one value and one empty row.
                    int rowSize = parcel.readInt();
                    ArrayList<PropSetValue> row = new ArrayList<>(rowSize);
                    for (int rowIndex = 0; rowIndex != rowSize; rowIndex++) {
                        row.add(PropSetValue.CREATOR.createFromParcel(parcel));
                    }
                    cloudLogs.add(row);
                }
            }
            return new AccuracyCheckHistoryScreenDTO(toolLogs, cloudLogs);
        }

        @Override
        public final AccuracyCheckHistoryScreenDTO[] newArray(int size) {
            // Returns an array of nulls of the requested length, as Parcelable.Creator requires.
            return new AccuracyCheckHistoryScreenDTO[size];
        }
    }
}
