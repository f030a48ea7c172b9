/*
 * Makes the performance values parcelable so they can travel inside intents. writeToParcel writes
 * the total time, three percentage strings, three drilling times and the message resource id, and
 * CREATOR reads them back in exactly that order. The two sides must stay in step: a field added to
 * one but not the other misaligns every read after it.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable form of PerformanceModelValue: the total time, three percentage strings, three
 * drilling times and the pressure message resource id.
 */
final class PerformanceModelData extends PerformanceModelValue {

    /**
     * Android finds this static field named CREATOR to rebuild instances from a parcel.
     */
    public static final Parcelable.Creator<PerformanceModelData> CREATOR = new Parcelable.Creator<PerformanceModelData>() {
        @Override
        public PerformanceModelData createFromParcel(Parcel in) {
            // Reads follow writeToParcel's order exactly.
            return new PerformanceModelData(
                    in.readLong(), in.readString(), in.readString(), in.readString(),
                    in.readLong(), in.readLong(), in.readLong(), in.readInt()
            );
        }

        @Override
        public PerformanceModelData[] newArray(int size) {
            return new PerformanceModelData[size];
        }
    };

    /**
     * All values go straight to PerformanceModelValue; this class adds only parcelling.
     */
    PerformanceModelData(Long totalUsage, String primaryRatio, String secondaryRatio, String tertiaryRatio,
                         Long loadCount, Long cycleCount, Long duration, Integer statusTextResId) {
        super(totalUsage, primaryRatio, secondaryRatio, tertiaryRatio, loadCount, cycleCount, duration, statusTextResId);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Writes in the order createFromParcel reads: long, three strings, three longs, int.
        parcel.writeLong(this.getTotalUsage());
        parcel.writeString(this.getPrimaryRatio());
        parcel.writeString(this.getSecondaryRatio());
        parcel.writeString(this.getTertiaryRatio());
        parcel.writeLong(this.getLoadCount());
        parcel.writeLong(this.getCycleCount());
        parcel.writeLong(this.getDuration());
        parcel.writeInt(this.getStatusTextResId());
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries only plain values and no file descriptors.
        return 0;
    }
}
