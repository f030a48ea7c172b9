/*
 * Gson deserializer that turns a JSON object into a map from each key to an AttributeLink.
 * deserialize hands everything to parseAttributes, which converts every entry value on its own.
 */
package com.landalia.mobile.tool_id_new.common.product.model;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class AttributeMapDeserializer implements JsonDeserializer<Map<String, AttributeLink>> {

    @Override
    public Map<String, AttributeLink> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parseAttributes(json, typeOfT, context);
    }

    public Map<String, AttributeLink> parseAttributes(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Type dataType = new TypeToken<AttributeLink>() {}.getType();
        Map<String, AttributeLink> map = new HashMap<>();
        JsonObject jsonObject = json.getAsJsonObject();
        // Entries are parsed with a new default Gson rather than the context, so adapters
        // registered alongside this one do not apply to them; a non-object input makes
        // getAsJsonObject throw.
        Gson gson = new Gson();
        for (Map.Entry<String, JsonElement> e: jsonObject.entrySet()) {
            map.put(e.getKey(), gson.fromJson(e.getValue(), dataType));
        }
        return map;
    }
}
