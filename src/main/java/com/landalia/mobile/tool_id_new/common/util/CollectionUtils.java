/*
 * Null-tolerant emptiness checks: each overload returns true only for a non-null List or Map with
 * at least one entry.
 */
package com.landalia.mobile.tool_id_new.common.util;

import java.util.List;
import java.util.Map;

public class CollectionUtils {

    /**
     * Checks whether the list is not empty.
     */
    public static boolean isNotEmpty(List collection) {
        return collection != null && !collection.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> collection) {
        return collection != null && !collection.isEmpty();
    }
}
