/*
 * Turns a tool list and a filter set into a new filtered, sorted list, and counts how many filters
 * differ from their defaults. A tool is kept only when it passes the search, ownership, model type
 * and organisational reference checks in turn; the result is then sorted with a comparator picked
 * from the sort type string. The date sorts place tools of one ownership type first and order only
 * those by date. The class holds no state, so one instance can serve any number of calls.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.filter;

import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.landing.ui.toollist.Tool;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ToolListFilterer {

    public ToolListFilterer() {
    }

    public List<Tool> filterAndSort(List<Tool> tools, ToolListFilters filters) {
        if ((tools == null) || (filters == null))
            throw new IllegalArgumentException();

        // The filtered list is a new ArrayList, so sorting it leaves the caller's list untouched.
        List<Tool> list = filterTools(tools, filters);
        Collections.sort(list, comparatorFor(filters.getSortType()));
        return list;
    }

    private Comparator<Tool> comparatorFor(String sortOrder) {
        // Unknown sort strings fall through to the default, which shares the A to Z case; a null
        // sortOrder throws, since switching on a null String does.
        switch (sortOrder) {
            default:
            case "ALPHABETICALLY_A_TO_Z":
                return (t1, t2) -> compareNameAscending(t1, t2);
            case "ALPHABETICALLY_Z_TO_A":
                return (t1, t2) -> compareNameDescending(t1, t2);
            case "TOTAL_REPAIR_LOWEST":
                return (t1, t2) -> compareTotalRepairLowest(t1, t2);
            case "TOTAL_REPAIR_HIGHEST":
                return (t1, t2) -> compareTotalRepairHighest(t1, t2);
            case "PURCHASE_DATE_NEWEST":
                return (t1, t2) -> comparePurchaseDateNewest(t1, t2);
            case "PURCHASE_DATE_OLDEST":
                return (t1, t2) -> comparePurchaseDateOldest(t1, t2);
            case "FLEET_EXPIRED_LATEST":
                return (t1, t2) -> compareFleetExpiredLatest(t1, t2);
            case "FLEET_EXPIRED_SOONEST":
                return (t1, t2) -> compareFleetExpiredSoonest(t1, t2);
        }
    }

    private int compareFleetExpiredSoonest(Tool t1, Tool t2) {
        return compareFleetDate(t1, t2, true);
    }

    private int compareFleetExpiredLatest(Tool t1, Tool t2) {
        return compareFleetDate(t1, t2, false);
    }

    private int comparePurchaseDateNewest(Tool t1, Tool t2) {
        return comparePurchaseDate(t1, t2, false);
    }

    private int comparePurchaseDateOldest(Tool t1, Tool t2) {
        return comparePurchaseDate(t1, t2, true);
    }

    private static int compareTotalRepairHighest(Tool t1, Tool t2) {
        // Subtracting counts puts the highest first, e.g. counts 5 and 2 give 2 - 5 = -3, so the
        // tool with 5 sorts ahead.
        return t2.getRepairCount() - t1.getRepairCount();
    }

    private static int compareTotalRepairLowest(Tool t1, Tool t2) {
        return t1.getRepairCount() - t2.getRepairCount();
    }

    private static int compareNameDescending(Tool t1, Tool t2) {
        return t2.getTitle().compareToIgnoreCase(t1.getTitle());
    }

    private static int compareNameAscending(Tool t1, Tool t2) {
        return t1.getTitle().compareToIgnoreCase(t2.getTitle());
    }

    private List<Tool> filterTools(List<Tool> tools, ToolListFilters filters) {
        List<Tool> filteredTools = new ArrayList<>();
        if (CollectionUtils.isNotEmpty(tools)) {
            for (Tool tool : tools) {
                // The && chain stops at the first failing check, so later checks run only for
                // tools that already passed the earlier ones.
                boolean selected = matchesSearch(tool, filters.getSearchQuery()) &&
                        matchesOwnership(tool, filters.getOwnershipType()) &&
                        matchesModelType(tool, filters.getModelTypeList()) &&
                        matchesOrganisationalRef(tool, filters.getOrganisationalRefList());

                if (selected) filteredTools.add(tool);
            }
        }
        return filteredTools;
    }

    private boolean matchesSearch(Tool tool, String searchString) {
        // When StringUtils reports the query as blank, every tool matches; otherwise the
        // lowercased query must occur within the title, serial number or tertiary text.
        return !StringUtils.isNotBlank(searchString) ||
                tool.getTitle().toLowerCase().contains(searchString.toLowerCase()) ||
                tool.getSerialNumber().toLowerCase().contains(searchString.toLowerCase()) ||
                tool.getTertiaryText().toLowerCase().contains(searchString.toLowerCase());
    }

    private boolean matchesOwnership(Tool tool, String ownershipType) {
        // Only the exact, case-sensitive "Any" matches all tools; any other value is compared with
        // the tool type ignoring case.
        if (ownershipType.equals("Any")) return true;
        return tool.getToolType().equalsIgnoreCase(ownershipType);
    }

    private boolean matchesModelType(Tool tool, List<String> modelTypeList) {
        // An empty selection matches no tool, so the whole result comes out empty; [Any] alone
        // matches all, and a list mixing "Any" with names matches only the named titles.
        if (modelTypeList.isEmpty())
            return false;
        if (modelTypeList.size() == 1 && modelTypeList.get(0).equals("Any"))
            return true;
        return modelTypeList.contains(tool.getTitle());
    }

    private boolean matchesOrganisationalRef(Tool tool, List<String> orgReferenceList) {
        // Same three rules as the model type check, applied to the organisational reference.
        if (orgReferenceList.isEmpty())
            return false;
        if (orgReferenceList.size() == 1 && orgReferenceList.get(0).equals("Any"))
            return true;
        return orgReferenceList.contains(tool.getOrgReference());
    }

    public int countActiveFilters(ToolListFilters toolListFilters) {
        // The defaults are built only to read their ownership type "Any"; the count and query
        // passed here do not affect the result.
        ToolListFilters defaultFilters = ToolListFilters.create(10, "");
        int count = 0;

        if (!toolListFilters.getOwnershipType().equals(defaultFilters.getOwnershipType())) {
            count++;
        }

        // Each of the three dimensions adds one unless it is exactly [Any], e.g. ownership Fleet
        // with models [Any] and references [A, B] counts 2.
        if (toolListFilters.getModelTypeList().size() != 1 || !toolListFilters.getModelTypeList().get(0).equals("Any")) {
            count++;
        }

        if (toolListFilters.getOrganisationalRefList().size() != 1 || !toolListFilters.getOrganisationalRefList().get(0).equals("Any")) {
            count++;
        }

        return count;
    }

    private int compareFleetDate(Tool t1, Tool t2, boolean ascending) {
        // Fleet tools sort before all others; among them a missing expiry date goes last and the
        // rest sort by date in the chosen direction. Two non-Fleet tools compare equal and keep
        // their relative order, since Collections.sort is stable.
        if (t1.getToolType().equals("Fleet")) {
            if (!t2.getToolType().equals("Fleet"))
                return -1;

            if (t1.getWarrantyExpiryDate() == null) {
                return t2.getWarrantyExpiryDate() == null ? 0 : 1;
            } else if (t2.getWarrantyExpiryDate() == null) {
                return -1;
            }

            return ascending ?
                    t1.getWarrantyExpiryDate().compareTo(t2.getWarrantyExpiryDate()) :
                    t2.getWarrantyExpiryDate().compareTo(t1.getWarrantyExpiryDate());
        }
        return t2.getToolType().equals("Fleet") ? 1 : 0;
    }

    private int comparePurchaseDate(Tool t1, Tool t2, boolean ascending) {

        // Mirrors the fleet comparison for Purchased tools and purchase dates, with ascending
        // meaning oldest first.
        if (t1.getToolType().equals("Purchased")) {
            if (!t2.getToolType().equals("Purchased"))
                return -1;

            if (t1.getPurchaseDate() == null) {
                return t2.getPurchaseDate() == null ? 0 : 1;
            } else if (t2.getPurchaseDate() == null) {
                return -1;
            }

            return ascending ?
                    t1.getPurchaseDate().compareTo(t2.getPurchaseDate()) :
                    t2.getPurchaseDate().compareTo(t1.getPurchaseDate());
        }
        return t2.getToolType().equals("Purchased") ? 1 : 0;
    }

}
