package com.landalia.mobile.tool_id_new.common.repository.cache;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Reads the cached snapshot JSON: whether a section is present, and a section's entries as strings.
 */
public final class JsonHelper {

    private JsonHelper() {
    }

    /**
     * True when the object holds the key with a non-null value.
     */
    public static boolean hasKey(JSONObject json, String key) {
        return json != null && key != null && json.has(key) && !json.isNull(key);
    }

    /**
     * The entries of the object stored under key, each value as its string form. A missing key or
     * a value that is not an object gives an empty map.
     */
    public static Map<String, String> toStringMap(JSONObject json, String key) {
        Map<String, String> result = new HashMap<>();
        JSONObject section = json != null ? json.optJSONObject(key) : null;
        if (section != null) {
            Iterator<String> keys = section.keys();
            while (keys.hasNext()) {
                String name = keys.next();
                result.put(name, section.optString(name));
            }
        }
        return result;
    }
}
