/*
 * Parcel form of PerformanceSummaryValue. writeToParcel writes the three percentage strings
 * followed by total, high-pressure, low-pressure and efficient time, and CREATOR reads three
 * strings and four longs back in that order.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceSummaryImpl extends PerformanceSummaryValue {

    public static final Parcelable.Creator<PerformanceSummaryImpl> CREATOR = new Parcelable.Creator<PerformanceSummaryImpl>() {
        @Override
        public PerformanceSummaryImpl createFromParcel(Parcel in) {
            // Values are read in write order, which is also the constructor's parameter order. A
            // mismatch would silently put one time into another field, since all four are longs.
            return new PerformanceSummaryImpl(
                    in.readString(), in.readString(), in.readString(), in.readLong(), in.readLong(), in.readLong(), in.readLong()
            );
        }

        @Override
        public PerformanceSummaryImpl[] newArray(int size) {
            return new PerformanceSummaryImpl[size];
        }
    };

    PerformanceSummaryImpl(String efficientDrillingPercentage, String lowPressurePercentage, String highPressurePercentage,
                           long totalEffectiveDrillingTime, long highPressureDrillingTime, long lowPressureDrillingTime,
                           long efficientDrillingTime) {
        // Passes the seven values on unchanged and in the same order.
        super(
                efficientDrillingPercentage,
                lowPressurePercentage,
                highPressurePercentage,
                totalEffectiveDrillingTime,
                highPressureDrillingTime,
                lowPressureDrillingTime,
                efficientDrillingTime
        );
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.getEfficientDrillingPercentage());
        parcel.writeString(this.getLowPressurePercentage());
        parcel.writeString(this.getHighPressurePercentage());
        parcel.writeLong(this.getTotalEffectiveDrillingTime());
        parcel.writeLong(this.getHighPressureDrillingTime());
        parcel.writeLong(this.getLowPressureDrillingTime());
        parcel.writeLong(this.getEfficientDrillingTime());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so this returns 0.
        return 0;
    }
}
