/*
 * Stores the seven filter values in final fields and gives them value semantics: equality, hash
 * code and text form all cover every field. The constructor and builder setters reject null
 * strings and lists, while counts are plain ints. The nested builder collects values, and build
 * checks that each was set before returning a ToolListFiltersParcel. The lists are stored as
 * given, so a list changed by its owner after building changes the filter too.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import java.util.List;
import java.util.Objects;

abstract class ToolListFiltersValue extends ToolListFilters {

    private final String sortType;
    private final String ownershipType;
    private final int filteredListCount;
    private final int completeListCount;
    private final String searchQuery;
    /**
     * An entry of "Any" alone means no restriction in the filterer; an empty list matches nothing.
     */
    private final List<String> modelTypeList;
    private final List<String> organisationalRefList;

    ToolListFiltersValue(String sortType, String ownershipType, int filteredListCount, int completeListCount,
                         String searchQuery, List<String> modelTypeList, List<String> organisationalRefList) {
        // Objects.requireNonNull throws NullPointerException with the given message, so a null
        // field stops construction instead of failing later in filtering or hashing.
        this.sortType = Objects.requireNonNull(sortType, "Null sortType");
        this.ownershipType = Objects.requireNonNull(ownershipType, "Null ownershipType");
        this.filteredListCount = filteredListCount;
        this.completeListCount = completeListCount;
        this.searchQuery = Objects.requireNonNull(searchQuery, "Null searchQuery");
        this.modelTypeList = Objects.requireNonNull(modelTypeList, "Null modelTypeList");
        this.organisationalRefList = Objects.requireNonNull(organisationalRefList, "Null organisationalRefList");
    }

    @Override
    public String getSortType() {
        return sortType;
    }

    @Override
    public String getOwnershipType() {
        return ownershipType;
    }

    @Override
    public int getFilteredListCount() {
        return filteredListCount;
    }

    @Override
    public int getCompleteListCount() {
        return completeListCount;
    }

    @Override
    public String getSearchQuery() {
        return searchQuery;
    }

    @Override
    public List<String> getModelTypeList() {
        return modelTypeList;
    }

    @Override
    public List<String> getOrganisationalRefList() {
        return organisationalRefList;
    }

    @Override
    public String toString() {
        return "ToolListFilters{sortType=" + sortType + ", ownershipType=" + ownershipType
                + ", filteredListCount=" + filteredListCount + ", completeListCount=" + completeListCount
                + ", searchQuery=" + searchQuery + ", modelTypeList=" + modelTypeList
                + ", organisationalRefList=" + organisationalRefList + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares with any ToolListFilters through its getters, so another implementation with
        // equal fields is equal; lists compare by List.equals, element by element in order.
        if (obj instanceof ToolListFilters) {
            ToolListFilters other = (ToolListFilters) obj;
            return sortType.equals(other.getSortType())
                    && ownershipType.equals(other.getOwnershipType())
                    && filteredListCount == other.getFilteredListCount()
                    && completeListCount == other.getCompleteListCount()
                    && searchQuery.equals(other.getSearchQuery())
                    && modelTypeList.equals(other.getModelTypeList())
                    && organisationalRefList.equals(other.getOrganisationalRefList());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds each field in turn: multiply the running value by 1000003, then XOR in the field's
        // hash, with int overflow wrapping; it uses every field, so equal objects always hash
        // alike.
        int h = 1;
        h *= 1000003;
        h ^= sortType.hashCode();
        h *= 1000003;
        h ^= ownershipType.hashCode();
        h *= 1000003;
        h ^= filteredListCount;
        h *= 1000003;
        h ^= completeListCount;
        h *= 1000003;
        h ^= searchQuery.hashCode();
        h *= 1000003;
        h ^= modelTypeList.hashCode();
        h *= 1000003;
        h ^= organisationalRefList.hashCode();
        return h;
    }

    /**
     * Mutable builder whose setters return this so calls chain; a later call to the same setter
     * overwrites the earlier value.
     */
    static final class ToolListFiltersBuilderImpl extends ToolListFilters.ToolListFiltersBuilder {
        private String sortType;
        private String ownershipType;
        /**
         * Boxed Integer so null can mean never set, which build checks; a primitive int would
         * default to 0 and hide a missing count.
         */
        private Integer filteredListCount;
        private Integer completeListCount;
        private String searchQuery;
        private List<String> modelTypeList;
        private List<String> organisationalRefList;

        @Override
        public ToolListFilters.ToolListFiltersBuilder setSortType(String sortType) {
            // Null is rejected here, so a field can only be null in build when its setter was
            // never called.
            this.sortType = Objects.requireNonNull(sortType, "Null sortType");
            return this;
        }

        @Override
        public ToolListFilters.ToolListFiltersBuilder setOwnershipType(String ownershipType) {
            this.ownershipType = Objects.requireNonNull(ownershipType, "Null ownershipType");
            return this;
        }

        @Override
        public ToolListFilters.ToolListFiltersBuilder setFilteredListCount(int filteredListCount) {
            this.filteredListCount = filteredListCount;
            return this;
        }

        @Override
        public ToolListFilters.ToolListFiltersBuilder setCompleteListCount(int completeListCount) {
            this.completeListCount = completeListCount;
            return this;
        }

        @Override
        public ToolListFilters.ToolListFiltersBuilder setSearchQuery(String searchQuery) {
            this.searchQuery = Objects.requireNonNull(searchQuery, "Null searchQuery");
            return this;
        }

        @Override
        public ToolListFilters.ToolListFiltersBuilder setModelTypeList(List<String> modelTypeList) {
            this.modelTypeList = Objects.requireNonNull(modelTypeList, "Null modelTypeList");
            return this;
        }

        @Override
        public ToolListFilters.ToolListFiltersBuilder setOrganisationalRefList(List<String> organisationalRefList) {
            this.organisationalRefList = Objects.requireNonNull(organisationalRefList, "Null organisationalRefList");
            return this;
        }

        @Override
        public ToolListFilters build() {
            // Collect the names of all properties that were never set
            String missing = "";
            if (sortType == null) {
                missing += " sortType";
            }
            if (ownershipType == null) {
                missing += " ownershipType";
            }
            if (filteredListCount == null) {
                missing += " filteredListCount";
            }
            if (completeListCount == null) {
                missing += " completeListCount";
            }
            if (searchQuery == null) {
                missing += " searchQuery";
            }
            if (modelTypeList == null) {
                missing += " modelTypeList";
            }
            if (organisationalRefList == null) {
                missing += " organisationalRefList";
            }
            // Reports every missing property at once, e.g. omitting both counts throws "Missing
            // required properties: filteredListCount completeListCount".
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // The Integer counts unbox to int here; the check above guarantees neither is null.
            return new ToolListFiltersParcel(sortType, ownershipType, filteredListCount, completeListCount,
                    searchQuery, modelTypeList, organisationalRefList);
        }
    }

}
