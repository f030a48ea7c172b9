/*
 * Defines the immutable filter state passed between the tool list and the filter screens, and an
 * abstract builder to create it. Instances are Parcelable, and builder() returns the concrete
 * builder from ToolListFiltersValue, whose build returns a ToolListFiltersParcel.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public abstract class ToolListFilters implements Parcelable {

    public abstract String getSortType();

    public abstract String getOwnershipType();

    public abstract int getFilteredListCount();

    public abstract int getCompleteListCount();

    public abstract String getSearchQuery();

    public abstract List<String> getModelTypeList();

    public abstract List<String> getOrganisationalRefList();

    public static ToolListFiltersBuilder builder() {
        return new ToolListFiltersValue.ToolListFiltersBuilderImpl();
    }

    /**
     * Default filters: A to Z sort, ownership Any, both lists [Any] and both counts set to
     * listCount, e.g. create(10, "") gives 10 of 10 with no query.
     */
    public static ToolListFilters create(int listCount, String searchQuery) {
        return ToolListFilters.builder()
                .setSortType("ALPHABETICALLY_A_TO_Z")
                .setOwnershipType("Any")
                .setCompleteListCount(listCount)
                .setFilteredListCount(listCount)
                .setSearchQuery(searchQuery)
                .setModelTypeList(Collections.singletonList("Any"))
                .setOrganisationalRefList(Collections.singletonList("Any"))
                .build();
    }

    public static abstract class ToolListFiltersBuilder {
        public abstract ToolListFiltersBuilder setSortType(String sortType);

        public abstract ToolListFiltersBuilder setOwnershipType(String ownershipType);

        public abstract ToolListFiltersBuilder setFilteredListCount(int filteredListCount);

        public abstract ToolListFiltersBuilder setCompleteListCount(int completeListCount);

        public abstract ToolListFiltersBuilder setSearchQuery(String searchQuery);

        public abstract ToolListFiltersBuilder setModelTypeList(List<String> modelTypeList);

        public abstract ToolListFiltersBuilder setOrganisationalRefList(List<String> organisationalRefList);

        public abstract ToolListFilters build();
    }

}
