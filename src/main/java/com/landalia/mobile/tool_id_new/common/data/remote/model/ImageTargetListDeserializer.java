/*
 * Gson deserializer that turns one JSON value into a list of ImageTargetDto, so the field it is
 * registered for may arrive either as an array or as a single object. deserialize hands straight
 * to parseList, which gives each element back to the context for ordinary field-by-field mapping
 * into ImageTargetDto.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ImageTargetListDeserializer implements JsonDeserializer {
    @Override
    public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        return parseList(json,typeOfT,context);
    }

    // accepts either a JSON array or a single JSON object
    public List<ImageTargetDto> parseList(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        List<ImageTargetDto>list=new ArrayList<>();
        // An array [a, b] gives a two-element list in the same order, and an empty array gives an
        // empty list.
        if(json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            for (JsonElement block: array) {
                ImageTargetDto description=context.deserialize(block,ImageTargetDto.class);
                list.add(description);
            }
        } else if(json.isJsonObject()) {
            ImageTargetDto description=context.deserialize(json,ImageTargetDto.class);
            list.add(description);
        } else {
            // Any element that is neither an array nor an object, such as a bare string or number,
            // ends here; the message names the element's Java class.
            throw new JsonParseException("Unexpected JSON type: " + json.getClass());
        }
        return list;
    }
}
