/*
 * Gives the PerformanceRecordValue figures an Android Parcel form. writeToParcel writes the three
 * percentage strings and then the three times, and CREATOR reads them back in the same order into
 * the constructor.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PerformanceRecordImpl extends PerformanceRecordValue {

    public static final Parcelable.Creator<PerformanceRecordImpl> CREATOR = new Parcelable.Creator<PerformanceRecordImpl>() {
        @Override
        public PerformanceRecordImpl createFromParcel(Parcel in) {
            // The constructor takes the three strings first, then total, high-pressure and
            // low-pressure time, which is exactly the write order. Adding a field means changing
            // both places in step.
            return new PerformanceRecordImpl(in.readString(), in.readString(), in.readString(),
                    in.readLong(), in.readLong(), in.readLong());
        }

        @Override
        public PerformanceRecordImpl[] newArray(int size) {
            return new PerformanceRecordImpl[size];
        }
    };

    PerformanceRecordImpl(String efficientDrillingPercentage, String lowPressurePercentage, String highPressurePercentage,
                          long totalEffectiveDrillingTime, long highPressureDrillingTime, long lowPressureDrillingTime) {
        super(efficientDrillingPercentage, lowPressurePercentage, highPressurePercentage, totalEffectiveDrillingTime, highPressureDrillingTime, lowPressureDrillingTime);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.getEfficientDrillingPercentage());
        parcel.writeString(this.getLowPressurePercentage());
        parcel.writeString(this.getHighPressurePercentage());
        parcel.writeLong(this.getTotalEffectiveDrillingTime());
        parcel.writeLong(this.getHighPressureDrillingTime());
        parcel.writeLong(this.getLowPressureDrillingTime());
    }

    @Override
    public int describeContents() {
        // Returns 0 because only strings and longs are written, with no file descriptors.
        return 0;
    }
}
