/*
 * Answers whether a tool identifier is on a fixed allow-list built once for each instance. The
 * constructor merges two hard-coded arrays, tool type ids and model numbers, into one map, and it
 * adds one more entry in a single environment. isAllowed therefore matches a value found in any of
 * these sources without telling them apart.
 */
package com.landalia.mobile.tool_id_new.common.i.reminder;

import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class ToolIdWhitelist {
    /**
     * Only the keys matter, because every value put here is true, and the map is filled only in
     * the constructor.
     */
    private Map<String, Boolean> allowedIds = new HashMap<>();

    /**
     * Lookups compare exact strings by key equality, so case, spacing and digits must match
     * exactly.
     */
    private String allowedToolTypeIds[] = {
        "1032347",
        "1032346",
        "1032348",
        "1032350",
        "1032398",
        "1032330",
        "1032338",
        "1081866",
        "1032359",
        "1032360",
        "1032361",
        "1081827",
        "1081850",
        "1081833",
        "1081851",
        "1081835",
        "1081852",
        "1081865",
        "1081836",
        "1081837",
        "1081868",
        "1081838",
        "1081867",
        "1081832",
        "1081855",
        "1081843",
        "1081856",
        "1081874",
        "1081863",
        "1081844",
        "1081845",
        "1081876",
        "1081846",
        "1081847",
        "1081834",
        "1081853",
        "1081839",
        "1081854",
        "1081870",
        "1081862",
        "1081840",
        "1081841",
        "1081872",
        "1081842",
        "1081871",
        "1032357",
        "1032353"
    };

    /**
     * Some entries contain spaces, such as "PX 10 R", so a lookup of "PX10R" or "PX 10 R " with a
     * trailing space is not allowed.
     */
    private String allowedModelNumbers[] = {
        "1031299",
        "1031301",
        "1031763",
        "1031765",
        "1031766",
        "1031808",
        "1031809",
        "1031810",
        "1031879",
        "1031880",
        "1031951",
        "1031964",
        "1031966",
        "1031972",
        "1031973",
        "1031974",
        "1032019",
        "1032021",
        "1032062",
        "1032151",
        "1032152",
        "1032163",
        "1032164",
        "1032295",
        "1032306",
        "1032307",
        "1032317",
        "1032427",
        "1081801",
        "1081802",
        "1081807",
        "1081808",
        "1081891",
        "PP 10",
        "PP 11",
        "PS 200 S",
        "PX 10",
        "PX 10 R",
        "PX 10 T"
    };

    /**
     * Blank input is rejected before the map is consulted, and any other input is answered by an
     * exact-match key lookup.
     */
    public boolean isAllowed(String toolTypeId) {

        return StringUtils.isNotBlank(toolTypeId) && allowedIds.containsKey(toolTypeId);
    }

    /**
     * Field initializers run before this body, so both arrays are already filled, and an id
     * present in both arrays simply overwrites the same true value.
     */
    public ToolIdWhitelist() {
        for (int i = 0; i < allowedToolTypeIds.length; i++) {
            allowedIds.put(allowedToolTypeIds[i], true);
        }

        for (int i = 0; i < allowedModelNumbers.length; i++) {
            allowedIds.put(allowedModelNumbers[i], true);
        }

        // extra entry only in the "Q" environment
        if ("Q".equals(EnvironmentConfig.environmentCode)) {
            // EnvironmentConfig.environmentCode is read only when the constructor runs, so an
            // instance keeps whichever set was built at that moment.
            allowedIds.put("PRI 2", true);
        }
    }
}
