/*
 * Lookup tables between contact codes and Android string resource IDs. Job functions map a code
 * string to a label resource, either in prefixed form "Z60" to "Z80" or in bare form "60" to "80";
 * both forms share the same 21 resources. Contact titles go the other way, from a resource ID to a
 * four-digit code, as a full list of four entries or a reduced list of two. Every call builds a
 * new map, so changing a result has no effect on later calls.
 */
package com.landalia.mobile.tool_id_new.common.constants;

import com.landalia.mobile.myhiltitool.R;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class ContactMaps {

    /**
     * With useNewCodes true the keys carry the "Z" prefix, so "Z65" maps to job_function_65; with
     * false, "65" maps to the same resource. A code outside 60 to 80 is not in the map, so get
     * returns null.
     */
    public static Map<String, Integer> getJobFunctions(boolean useNewCodes) {
        if (useNewCodes) {
            return buildJobFunctionsZ();
        } else {
            return buildJobFunctions();
        }
    }

    /**
     * Keys are title resource IDs and values are codes; for example, contact_title_mr maps to
     * "0002" in both lists.
     */
    public static Map<Integer, String> getContactTitles(boolean buildReducedList) {
        if (buildReducedList) {
            return buildReducedContactTitles();
        } else {
            return buildContactTitles();
        }
    }

    private static Map<Integer, String> buildContactTitles() {
        // LinkedHashMap keeps insertion order, so iteration yields the titles in exactly the order
        // they are put here.
        Map<Integer, String> map = new LinkedHashMap<>();
        map.put(R.string.contact_title_miss, "0081");
        map.put(R.string.contact_title_ms, "0001");
        map.put(R.string.contact_title_mr, "0002");
        map.put(R.string.contact_title_mrs, "0080");
        return map;
    }

    private static Map<Integer, String> buildReducedContactTitles() {
        // Holds only the ms and mr entries, with the same codes as in the full list.
        Map<Integer, String> map = new LinkedHashMap<>();
        map.put(R.string.contact_title_ms, "0001");
        map.put(R.string.contact_title_mr, "0002");
        return map;
    }


    private static Map<String, Integer> buildJobFunctionsZ() {
        // HashMap gives no defined iteration order, so callers that need a fixed order of job
        // functions must sort it themselves.
        Map<String, Integer> map = new HashMap<>();

        map.put("Z60", R.string.job_function_60);
        map.put("Z61", R.string.job_function_61);
        map.put("Z62", R.string.job_function_62);
        map.put("Z63", R.string.job_function_63);
        map.put("Z64", R.string.job_function_64);
        map.put("Z65", R.string.job_function_65);
        map.put("Z66", R.string.job_function_66);
        map.put("Z67", R.string.job_function_67);
        map.put("Z68", R.string.job_function_68);
        map.put("Z69", R.string.job_function_69);
        map.put("Z70", R.string.job_function_70);
        map.put("Z71", R.string.job_function_71);
        map.put("Z72", R.string.job_function_72);
        map.put("Z73", R.string.job_function_73);
        map.put("Z74", R.string.job_function_74);
        map.put("Z75", R.string.job_function_75);
        map.put("Z76", R.string.job_function_76);
        map.put("Z77", R.string.job_function_77);
        map.put("Z78", R.string.job_function_78);
        map.put("Z79", R.string.job_function_79);
        map.put("Z80", R.string.job_function_80);
        return map;
    }

    private static Map<String, Integer> buildJobFunctions() {
        // The same 21 resources as buildJobFunctionsZ, keyed by the number without the prefix.
        Map<String, Integer> map = new HashMap<>();

        map.put("60", R.string.job_function_60);
        map.put("61", R.string.job_function_61);
        map.put("62", R.string.job_function_62);
        map.put("63", R.string.job_function_63);
        map.put("64", R.string.job_function_64);
        map.put("65", R.string.job_function_65);
        map.put("66", R.string.job_function_66);
        map.put("67", R.string.job_function_67);
        map.put("68", R.string.job_function_68);
        map.put("69", R.string.job_function_69);
        map.put("70", R.string.job_function_70);
        map.put("71", R.string.job_function_71);
        map.put("72", R.string.job_function_72);
        map.put("73", R.string.job_function_73);
        map.put("74", R.string.job_function_74);
        map.put("75", R.string.job_function_75);
        map.put("76", R.string.job_function_76);
        map.put("77", R.string.job_function_77);
        map.put("78", R.string.job_function_78);
        map.put("79", R.string.job_function_79);
        map.put("80", R.string.job_function_80);
        return map;
    }

}
