/*
 * Gson deserializer that turns a JSON object into a ValueListMap. parseValueLists walks each key
 * and collects its value as a list of strings through the deserialization context, then stores the
 * whole map in a new wrapper.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValueListDeserializer implements JsonDeserializer<ValueListMap> {

    @Override
    public ValueListMap deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parseValueLists(json, typeOfT, context);
    }

    public ValueListMap parseValueLists(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        ValueListMap wrapper = new ValueListMap();
        Map<String, List<String>> map = new HashMap<>();
        JsonObject jsonObject = json.getAsJsonObject();
        for (Map.Entry<String, JsonElement> e: jsonObject.entrySet()) {
                // single values and arrays are both stored as lists of strings
                List<String> list = new ArrayList<>();
                if (e.getValue().isJsonArray()) {
                    // Example: {"a":["x","y"],"b":"z"} gives a→[x,y] and b→[z].
                    for (JsonElement element: e.getValue().getAsJsonArray()) {
                        // Elements are converted by the context's String handling, so a number
                        // such as 5 becomes "5".
                        list.add((String)context.deserialize(element, String.class));
                    }
                } else if (e.getValue().isJsonPrimitive()) {
                    list.add((String)context.deserialize(e.getValue(), String.class));
                }
                // A key whose value is a JSON null or a nested object still gets an entry, holding
                // an empty list.
                map.put(e.getKey(), list);
        }
        wrapper.setValueLists(map);
        return wrapper;
    }
}
