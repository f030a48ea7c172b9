/*
 * Wraps a possibly null list of live data rows and makes it Parcelable, so a whole set of rows can
 * be passed in a Bundle. The parcel format is a presence flag, then a count, then each row written
 * by the row's own writeToParcel. The creator reads the same sequence back, rebuilding a null list
 * as null and any other list, including an empty one, as an ArrayList. Equality and hashing follow
 * the list, which compares rows element by element.
 */
package com.landalia.mobile.tool_id_new.module.tooldashboard.ui.troubleshooting.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * A Live Data View Model.
 */
public final class LiveDataViewModel implements Parcelable {
    /**
     * Held by reference, not copied, so callers and this model share the same list instance.
     */
    private List<LiveDataRowViewModel> liveDataRows;

    /**
     * Initializes a new instance of the {@link LiveDataViewModel} class.
     *
     * @param liveDataRows live data rows, may be null
     */
    public LiveDataViewModel(List<LiveDataRowViewModel> liveDataRows) {
        this.liveDataRows = liveDataRows;
    }

    /**
     * @return liveDataRows
     */
    public final List<LiveDataRowViewModel> getLiveDataRows() {
        return this.liveDataRows;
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

        if (!(o instanceof LiveDataViewModel)) {
            return false;
        }

        LiveDataViewModel liveDataViewModel = (LiveDataViewModel) o;
        if (!Intrinsics.areEqual(this.liveDataRows, liveDataViewModel.liveDataRows)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        List<LiveDataRowViewModel> list = this.liveDataRows;
        // A null list hashes to 0, matching equals, which treats two null lists as equal.
        return list != null ? list.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "LiveDataViewModel(liveDataRows=" + this.liveDataRows + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<LiveDataRowViewModel> list = this.liveDataRows;
        // Flag 0 marks a null list, so the reader can tell null apart from an empty list, which is
        // written as flag 1 followed by size 0.
        if (list == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);

            int size = list.size();
            // For two rows the stream is 1, 2, then row one's title and value, then row two's.
            out.writeInt(size);
            for (int i = 0; i < size; i++) {
                (list.get(i)).writeToParcel(out, flags);
            }
        }
    }

    /**
     * A Live Data View Model Creator.
     */
    public static final class LiveDataViewModelCreator implements Creator<LiveDataViewModel> {

        /**
         * Read from parcel to this type.
         * @param parcel the parcel
         * @return read from parcel to this type
         */
        public final LiveDataViewModel readFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            ArrayList<LiveDataRowViewModel> liveDataRows;
            if (parcel.readInt() == 0) {
                liveDataRows = null;
            } else {
                // Only read when the flag is non-zero; the size pre-sizes the list and sets how
                // many rows are read from the same parcel.
                int size = parcel.readInt();
                liveDataRows = new ArrayList<>(size);
                for (int i = 0; i != size; i++) {
                    liveDataRows.add(LiveDataRowViewModel.CREATOR.createFromParcel(parcel));
                }
            }

            return new LiveDataViewModel(liveDataRows);
        }

        @Override
        public LiveDataViewModel createFromParcel(Parcel parcel) {
            return readFromParcel(parcel);
        }

        /**
         * @param size size
         * @return new array
         */
        public final LiveDataViewModel[] newArrayOf(int size) {
            return new LiveDataViewModel[size];
        }

        @Override
        public LiveDataViewModel[] newArray(int size) {
            return newArrayOf(size);
        }
    }

    public static final Creator<LiveDataViewModel> CREATOR = new LiveDataViewModelCreator();
}
