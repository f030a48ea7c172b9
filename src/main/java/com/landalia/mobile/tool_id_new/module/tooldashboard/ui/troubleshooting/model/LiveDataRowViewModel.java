/*
 * Holds one row of live data as a string resource id for the title plus a display text, and makes
 * it Parcelable so it can travel inside a parent model's parcel. Equality and hashing are by
 * value, so two rows with the same title id and text compare equal. writeToParcel and the
 * creator's readFromParcel must keep the same field order: the int first, then the string.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Live Data Row View Model.
 */
public final class LiveDataRowViewModel implements Parcelable {
    /**
     * Android string resource id, resolved to text only at display time.
     */
    private final int title;
    private final String value;

    /**
     * Initializes a new instance of the {@link LiveDataRowViewModel} class.
     *
     * @param titleResId title resource id
     * @param value      value
     */
    public LiveDataRowViewModel(int titleResId, String value) {
        // The value must be non-null, including when read from a parcel, where a null string makes
        // the creator's constructor call throw.
        Intrinsics.checkNotNullParameter(value, "value");

        this.title = titleResId;
        this.value = value;
    }

    /**
     * @return title
     */
    public final int getTitle() {
        return this.title;
    }

    /**
     * @return value
     */
    public final String getValue() {
        return this.value;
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

        if (!(o instanceof LiveDataRowViewModel)) {
            return false;
        }

        LiveDataRowViewModel liveDataRow = (LiveDataRowViewModel) o;
        if (this.title != liveDataRow.title) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, liveDataRow.value)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines both fields the usual way: for title 5 and value "a" (hash 97) the result is 5
        // * 31 + 97 = 252. value is never null, so no null check is needed.
        return (this.title * 31) + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "LiveDataRowViewModel(title=" + this.title + ", value=" + this.value + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Order here must match readFromParcel: the title int first, then the value string.
        out.writeInt(this.title);
        out.writeString(this.value);
    }

    /**
     * A Live Data Row View Model Creator.
     */
    public static final class LiveDataRowViewModelCreator implements Creator<LiveDataRowViewModel> {

        /**
         * Read from parcel to this type.
         * @param parcel the parcel
         * @return read from parcel to this type
         */
        public final LiveDataRowViewModel readFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new LiveDataRowViewModel(parcel.readInt(), parcel.readString());
        }

        @Override
        public LiveDataRowViewModel createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        public final LiveDataRowViewModel[] newArrayOf(int size) {
            return new LiveDataRowViewModel[size];
        }

        @Override
        public LiveDataRowViewModel[] newArray(int size) {
            return newArrayOf(size);
        }
    }

    public static final Creator<LiveDataRowViewModel> CREATOR = new LiveDataRowViewModelCreator();
}
