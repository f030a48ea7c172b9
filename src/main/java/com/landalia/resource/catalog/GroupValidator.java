package com.landalia.resource.catalog;

import android.util.SparseArray;

import com.landalia.resource.value.definition.GroupDefinition;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper class for validating the members of the resource groups with the existing resource HRIDs.
 * It is meant to be invoked after the parsing of the catalog has finished. Any HRID of a Resource
 * that is a member of a group should be already parsed by that point and if found not present then the
 * catalog is invalid.
 */

public class GroupValidator {

    /**
     * Finds the nested HRIDs of the given groups that are not known resources of the catalog.
     *
     * @return An array containing each group HRID as key along with the missing member resource HRIDs for that group.
     */
    public static SparseArray<List<Integer>> findMissingNestedHrids(final List<GroupDefinition> resourceGroups) {
        // Lookups go through the singleton, so the catalog's resources must already hold the
        // parsed definitions. An empty result means every member was found.
        SparseArray<List<Integer>> res = new SparseArray<>();
        final ResourceCatalog catalog = ResourceCatalog.getInstance();
        for (GroupDefinition group : resourceGroups) {
            for (int hrid : group.getMembers()) {
                if (catalog.findResource(hrid) == null) {
                    final int groupHrid = group.getId();
                    // One list per group id, created on the first miss. A member missing twice is
                    // listed twice.
                    List<Integer> list = res.get(groupHrid);
                    if (list == null) {
                        list = new ArrayList<>();
                        res.put(groupHrid, list);
                    }
                    list.add(hrid);
                }
            }
        }
        return res;
    }
}
