/*
 * Immutable pair of a value and an hrid string that can travel in an Android Parcel; equality,
 * hashing and the text form all use both fields, and the nested creator rebuilds instances from a
 * parcel in the order writeToParcel writes them.
 */
package com.landalia.mobile.tool_id_new.feature.groupusage.query;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

/**
 * Parcelable propset value together with its hrid.
 */
public final class PropSetValue implements Parcelable {

    /**
     * Android looks up this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<PropSetValue> CREATOR = new PropSetValueCreator();

    public PropSetValue(@NonNull String value, @NonNull String hrid){
        super();
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(hrid, "hrid");
        this.value = value;
        this.hrid = hrid;
    }

    @NonNull
    private final String value;

    @NonNull
    private final String hrid;

    @NonNull
    public final String getValue() {
        return value;
    }

    @NonNull
    public final String getHrid() {
        return hrid;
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
        if (!(o instanceof PropSetValue)) {
            return false;
        }
        PropSetValue other = (PropSetValue) o;
        return Objects.equals(value, other.value) && Objects.equals(hrid, other.hrid);
    }

    @Override
    public int hashCode() {
        // Combines both field hashes so objects equal under equals get the same hash; for example,
        // value "a" (hash 97) and hrid "b" (hash 98) give 97 * 31 + 98 = 3105.
        return value.hashCode() * 31 + hrid.hashCode();
    }

    @Override
    public String toString() {
        return "PropSetValue(value=" + value + ", hrid=" + hrid + ")";
    }

    @Override
    public void writeToParcel(@NonNull Parcel out, int flags) { Intrinsics.checkNotNullParameter(out, "out");out.writeString(this.value);out.writeString(this.hrid);

    }


    public static final class PropSetValueCreator implements Parcelable.Creator<PropSetValue> {
        @NonNull

        public final PropSetValue readFromParcel(@NonNull Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads value before hrid, matching the write order; a null string from the parcel
            // makes the constructor's null check throw.
            return new PropSetValue(parcel.readString(), parcel.readString());
        }

        @NonNull
        public final PropSetValue[] newPropSetArray(int size) {
            return new PropSetValue[size];
        }

        @Override
        public PropSetValue createFromParcel(Parcel parcel) {
            return this.readFromParcel(parcel);
        }

        @Override
        public PropSetValue[] newArray(int size) {
            return this.newPropSetArray(size);
        }
    }
}
