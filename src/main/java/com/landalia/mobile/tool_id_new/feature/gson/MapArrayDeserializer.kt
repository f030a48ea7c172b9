/*
 * Converts a JSON array of objects into an array of string maps, one map per object, with each
 * member value deserialized as a String through the Gson context. Input that is not an array
 * yields an empty array, and an element that is not an object makes asJsonObject throw.
 */
package com.landalia.mobile.tool_id_new.feature.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import java.lang.reflect.Type

class MapArrayDeserializer : JsonDeserializer<Array<Map<String, String>>>{
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Array<Map<String, String>> {
        val mapArray = mutableListOf<Map<String, String>>()
        if (json.isJsonArray) {
            for (jsonElement in json.asJsonArray) {
                val map = mutableMapOf<String, String>()
                for (entry in jsonElement.asJsonObject.entrySet()) {
                    val key = entry.key
                    val value = context.deserialize<String>(entry.value, String::class.java)
                    map[key] = value
                }
                mapArray.add(map)
            }
        }
        return mapArray.toTypedArray()
    }
}
