/*
 * CREATOR and writeToParcel move the two strings and then the two counts in the order
 * firstPercent, secondPercent, firstCount, secondCount, which is also the constructor's order.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of AutoValue_LoadUsage, holding two percentage strings and two counts.
 */
final class PerformanceTimesImpl extends AutoValue_LoadUsage {

    public static final Parcelable.Creator<PerformanceTimesImpl> CREATOR = new Parcelable.Creator<PerformanceTimesImpl>() {
        @Override
        public PerformanceTimesImpl createFromParcel(Parcel in) {
            // Strings are read before longs to mirror writeToParcel; reading in any other order
            // would misread the stream.
            return new PerformanceTimesImpl(
                    in.readString(), in.readString(), in.readLong(), in.readLong()
            );
        }

        @Override
        public PerformanceTimesImpl[] newArray(int size) {
            return new PerformanceTimesImpl[size];
        }
    };

    PerformanceTimesImpl(String firstPercent, String secondPercent, long firstCount, long secondCount) {
        super(firstPercent, secondPercent, firstCount, secondCount);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.getFirstPercent());
        parcel.writeString(this.getSecondPercent());
        parcel.writeLong(this.getFirstCount());
        parcel.writeLong(this.getSecondCount());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
