/*
 * Turns a troubleshooting JSON payload into a list of TroubleshootAPIResponse objects. It accepts
 * either an array of faults or a single fault object. Gson calls deserialize, which hands the work
 * to parseList. Each element is converted through the deserialization context, so adapters
 * registered with that context also apply to nested values.
 */
package com.landalia.mobile.tool_id_new.common.troubleshooting.mapper;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import com.landalia.mobile.tool_id_new.common.persistence.troubleshooting.mapper.response.TroubleshootAPIResponse;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public final class TroubleshootListDeserializer implements JsonDeserializer<List<TroubleshootAPIResponse>> {
    public List<TroubleshootAPIResponse> parseList(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        Object obj;
        // A Java null throws JsonParseException. A JSON null or a primitive is neither an array
        // nor an object, so it yields an empty list.
        if (json != null) {
            List troubleshooting = new ArrayList();
            // The service answers either with an array of faults or with a single fault object
            if (json.isJsonArray()) {
                for (JsonElement element : json.getAsJsonArray()) {
                    Object fromJson = context.deserialize(element, TroubleshootAPIResponse.class);
                    troubleshooting.add(fromJson);
                }
            } else if (json.isJsonObject()) {
                Object fromJson = context.deserialize(json, TroubleshootAPIResponse.class);
                troubleshooting.add(fromJson);
            }
            obj = troubleshooting;
        } else {
            throw new JsonParseException("Unexpected JSON type: ");
        }
        return (List) obj;
    }

    @Override
    public List<TroubleshootAPIResponse> deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return parseList(json, type, context);
    }
}
