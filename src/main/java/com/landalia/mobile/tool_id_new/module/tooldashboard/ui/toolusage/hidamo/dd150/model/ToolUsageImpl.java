/*
 * Parcel form of ToolUsageValue, which bundles a PerformanceSummary, a PerformanceRecord, a
 * ToolPressureInfo and a ToolLoadUsage. Each part is written as a nested Parcelable and read back
 * in the same order into the constructor.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcel;
import android.os.Parcelable;

final class ToolUsageImpl extends ToolUsageValue {

    public static final Parcelable.Creator<ToolUsageImpl> CREATOR = new Parcelable.Creator<ToolUsageImpl>() {
        @Override
        public ToolUsageImpl createFromParcel(Parcel source) {
            // Each part is read with ToolUsageModel's class loader, since the part types live in
            // the same package. The read order (summary, record, pressure info, usage statistics)
            // matches writeToParcel.
            return new ToolUsageImpl(
                    source.readParcelable(ToolUsageModel.class.getClassLoader()),
                    source.readParcelable(ToolUsageModel.class.getClassLoader()),
                    source.readParcelable(ToolUsageModel.class.getClassLoader()),
                    source.readParcelable(ToolUsageModel.class.getClassLoader())
            );
        }

        @Override
        public ToolUsageImpl[] newArray(int size) {
            return new ToolUsageImpl[size];
        }
    };

    ToolUsageImpl(PerformanceSummary performanceSummary, PerformanceRecord performanceRecord,
                  ToolPressureInfo performanceModel, ToolLoadUsage usageStatistics) {
        super(performanceSummary, performanceRecord, performanceModel, usageStatistics);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The caller's flags are passed on, so the nested parts are written under the same flags
        // as the outer object.
        parcel.writeParcelable(this.getPerformanceSummary(), flags);
        parcel.writeParcelable(this.getPerformanceRecord(), flags);
        parcel.writeParcelable(this.getPerformanceModel(), flags);
        parcel.writeParcelable(this.getUsageStatistics(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
