/*
 * Parcel form of UsageInfoValue: two strings followed by a last-job and a lifetime ToolUsageModel,
 * written and read in that order.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.toolusage.hidamo.dd150.model;

import android.os.Parcel;
import android.os.Parcelable;

final class UsageInfoImpl extends UsageInfoValue {

    public static final Parcelable.Creator<UsageInfoImpl> CREATOR = new Parcelable.Creator<UsageInfoImpl>() {
        @Override
        public UsageInfoImpl createFromParcel(Parcel in) {
            // The two strings come back into the totalStandByTime and totalRunTime parameters.
            // These are what getSerialNumber and getMaterialNumber return in writeToParcel, so a
            // round trip keeps each value in its slot.
            return new UsageInfoImpl(in.readString(), in.readString(),
                    in.readParcelable(UsageInfo.class.getClassLoader()),
                    in.readParcelable(UsageInfo.class.getClassLoader()));
        }

        @Override
        public UsageInfoImpl[] newArray(int size) {
            return new UsageInfoImpl[size];
        }
    };

    UsageInfoImpl(String totalStandByTime, String totalRunTime, ToolUsageModel lastJobModel, ToolUsageModel lifeTimeModel) {
        super(totalStandByTime, totalRunTime, lastJobModel, lifeTimeModel);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.getSerialNumber());
        parcel.writeString(this.getMaterialNumber());
        // The nested models are written as Parcelables with the caller's flags and read back with
        // UsageInfo's class loader.
        parcel.writeParcelable(this.getLastJobModel(), flags);
        parcel.writeParcelable(this.getLifetimeModel(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
