/*
 * Mutable holder for a map from key to a list of strings. ValueListDeserializer fills it through
 * the setter, and the map is null until then.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

import java.util.List;
import java.util.Map;

public class ValueListMap  {

    Map<String, List<String>> valueLists;

    public Map<String, List<String>> getValueLists() {
        return valueLists;
    }
    public void setValueLists(Map<String, List<String>> valueLists) {
        this.valueLists = valueLists;
    }

}
