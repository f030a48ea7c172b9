/*
 * A concrete filter value that can be written to and rebuilt from a Parcel. writeToParcel and the
 * CREATOR handle the seven fields in one fixed order, so the two must change together; the builder
 * creates instances of this class.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class ToolListFiltersParcel extends ToolListFiltersValue {

    public static final Parcelable.Creator<ToolListFiltersParcel> CREATOR = new Parcelable.Creator<ToolListFiltersParcel>() {

        @Override
        public ToolListFiltersParcel createFromParcel(Parcel parcel) {
            return parseFromParcel(parcel);
        }

        @Override
        public ToolListFiltersParcel[] newArray(int size) {
            return newTypedArray(size);
        }

        public ToolListFiltersParcel parseFromParcel(Parcel parcel) {
            // Java evaluates these arguments left to right, so the reads follow the write order:
            // sort type, ownership, filtered count, complete count, query, model list, reference
            // list.
            return new ToolListFiltersParcel(parcel.readString(), parcel.readString(),
                    parcel.readInt(), parcel.readInt(), parcel.readString(),
                    parcel.readArrayList(ToolListFilters.class.getClassLoader()),
                    parcel.readArrayList(ToolListFilters.class.getClassLoader())
                    );
        }

        public ToolListFiltersParcel[] newTypedArray(int size) {
            return new ToolListFiltersParcel[size];
        }
    };

    ToolListFiltersParcel(String sortType, String ownershipType, int filteredListCount, int completeListCount,
                          String searchQuery, List<String> modelTypeList, List<String> organisationalRefList) {
        super(sortType, ownershipType, filteredListCount, completeListCount, searchQuery, modelTypeList, organisationalRefList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A field added or reordered here must be matched in parseFromParcel, or each later value
        // is read into the wrong field.
        dest.writeString(getSortType());
        dest.writeString(getOwnershipType());
        dest.writeInt(getFilteredListCount());
        dest.writeInt(getCompleteListCount());
        dest.writeString(getSearchQuery());
        dest.writeList(getModelTypeList());
        dest.writeList(getOrganisationalRefList());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
