/*
 * Gson deserializer that turns a reference value into a List of ReferenceItem whether the JSON
 * holds one object or an array. Each element goes back through the Gson context, so
 * ReferenceItem's own field mapping applies to it.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.dto;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ReferenceItemListDeserializer implements JsonDeserializer {

    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {

        return parseItemList(json, typeOfT, context);
    }

    // Accepts either a single object or an array of objects.
    public List<ReferenceItem> parseItemList(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<ReferenceItem> resultList = new ArrayList<>();

        // An empty array yields an empty list, and a single object yields a one-element list.
        if (json.isJsonArray()) {
            JsonArray jsonObjectList = json.getAsJsonArray();

            for (JsonElement jsonValue : jsonObjectList) {
                resultList.add((ReferenceItem) context.deserialize(jsonValue, ReferenceItem.class));
            }
        } else if (json.isJsonObject()) {
            resultList.add((ReferenceItem) context.deserialize(json, ReferenceItem.class));
        } else {
            // A primitive or a JSON null lands here and stops parsing, with the element's class
            // name in the message.
            throw new RuntimeException("Unexpected JSON type: " + json.getClass());
        }

        return resultList;
    }
}
