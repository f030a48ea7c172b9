/*
 * Holds one tool snapshot as string maps of its settings, usage and geolocation sections, plus the
 * id parts and the tool family. The JSON constructor reads the first element of the response's
 * "value" array, derives the family from its "thingType", and then parses only the sections that
 * family uses. toEntity flattens the model for Realm, keeping the whole entry JSON for each
 * section found so the entity can rebuild the maps later.
 */
package com.landalia.mobile.tool_id_new.common.snapshot.remote;

import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.repository.cache.JsonHelper;
import com.landalia.mobile.tool_id_new.common.snapshot.cache.ToolSnapshotEntity;
import com.landalia.resource.key.Family;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToolSnapshotModel {

    private Map<String, String> dxSettingsMap;
    /**
     * Usage for both families; BX usage is stored here too.
     */
    private Map<String, String> dxUsageMap;
    private Map<String, String> geolocationMap;
    private String thingIdPrefix;
    private String thingIdSuffix;
    private Family toolType;
    /**
     * Each of these is the whole entry object, not the section, and is set only when the matching
     * section was found.
     */
    private JSONObject dxSettingsJson;
    private JSONObject dxUsageJson;
    private JSONObject geolocationJson;

    public ToolSnapshotModel() {
    }

    public ToolSnapshotModel(JSONObject json) {
        try {
            if (json != null) {
                // The maps are created before validation, so a response with no "value" entries
                // leaves them empty rather than null.
                this.dxSettingsMap = new HashMap<>();
                this.dxUsageMap = new HashMap<>();
                this.geolocationMap = new HashMap<>();

                final JSONArray valueJsonArray = json.optJSONArray("value");
                // A missing or empty "value" array throws, but the catch below only logs it, so
                // callers get an object with empty maps and no tool type instead of an exception.
                if (valueJsonArray == null || valueJsonArray.length() == 0) {
                    throw new DataNotFoundException();
                }

                JSONObject entry = valueJsonArray.getJSONObject(0);

                // Only the first thingType string is used; a missing thingType array throws and
                // ends parsing the same way.
                String toolTypeString = entry.optJSONArray("thingType").getString(0);

                // The family has to be known before parseSections, which picks the sections by it.
                this.parseToolType(toolTypeString);

                this.parseSections(entry);
            }
       } catch (Exception e) {
            timber.log.Timber.d(e.getMessage());
        }
    }


    public Map<String, String> getDxSettingsMap() {
        return dxSettingsMap;
    }

    public void setDxSettingsMap(Map<String, String> dxSettingsMap) {
        this.dxSettingsMap = dxSettingsMap;
    }

    public Map<String, String> getDxUsageMap() {
        return dxUsageMap;
    }

    public void setDxUsageMap(Map<String, String> dxUsageMap) {
        this.dxUsageMap = dxUsageMap;
    }

    public Map<String, String> getGeolocationMap() {
        return geolocationMap;
    }

    public void setGeolocationMap(Map<String, String> geolocation) {
        this.geolocationMap = geolocation;
    }

    private void parseSections(JSONObject entry) {
        // A family other than DX or BX reads no settings or usage; geolocation is read for every
        // family.
        if (this.getToolType() == Family.DX) {
            this.parseDxSections(entry);
        } else if (this.getToolType() == Family.BX) {
            this.parseBxUsage(entry);
        }

        if (JsonHelper.hasKey(entry, "geolocation")) {
            this.geolocationMap = JsonHelper.toStringMap(entry, "geolocation");
            this.geolocationJson = entry;
        }
    }

    private void parseDxSections(JSONObject entry) {
        if (JsonHelper.hasKey(entry, "dxsettings")) {
            this.dxSettingsMap = JsonHelper.toStringMap(entry, "dxsettings");
            this.dxSettingsJson = entry;
        }
        if (JsonHelper.hasKey(entry, "dxusage")) {
            this.dxUsageMap = JsonHelper.toStringMap(entry, "dxusage");
            this.dxUsageJson = entry;
        }
    }

    private void parseBxUsage(JSONObject entry) {
        if (JsonHelper.hasKey(entry, "bxusage")) {
            // BX usage goes into the dx usage slot, so getDxUsageMap returns usage for either
            // family.
            this.dxUsageMap = JsonHelper.toStringMap(entry, "bxusage");
            this.dxUsageJson = entry;
        }
    }

    /**
     * The id parts come from the setters, which the remote data source calls after parsing; the
     * tool type must already be set, since its value is read without a null check.
     */
    public ToolSnapshotEntity toEntity() {
        ToolSnapshotEntity entity = new ToolSnapshotEntity();
        // Example: prefix "A" and suffix "B" give thingId "A-B", serial number "A" and article
        // number "B".
        entity.setThingKey(this.getThingIdPrefix() + "-" + this.getThingIdSuffix());
        entity.setSerialNumber(this.getThingIdPrefix());
        entity.setArticleNumber(this.getThingIdSuffix());
        entity.setToolType(this.getToolType().getValue());
        if (this.dxSettingsJson != null) {
            entity.setDxSettings(this.dxSettingsJson.toString());
        }
        if (this.dxUsageJson != null) {
            entity.setDxUsage(this.dxUsageJson.toString());
        }
        if (this.geolocationJson != null) {
            entity.setGeolocation(geolocationJson.toString());
        }
        return entity;
    }

    public String getThingIdPrefix() {
        return thingIdPrefix;
    }

    public void setThingIdPrefix(String thingIdPrefix) {
        this.thingIdPrefix = thingIdPrefix;
    }

    public String getThingIdSuffix() {
        return thingIdSuffix;
    }

    public void setThingIdSuffix(String thingIdSuffix) {
        this.thingIdSuffix = thingIdSuffix;
    }

    public Family getToolType() {
        return toolType;
    }

    public void setToolType(Family toolType) {
        this.toolType = toolType;
    }

    private void parseToolType(String toolTypeString) {
        // Grab the last value of the ':' split.
        String[] split = toolTypeString.split(":");
        // Only the last segment counts: "x:y:dx1" gives "dx1" and so DX, and a string with no
        // colon is used whole. A segment starting with neither prefix leaves the tool type
        // unchanged.
        String type = split[split.length - 1];
        if (type.startsWith("bx")) {
            this.toolType = Family.BX;
        } else if (type.startsWith("dx")) {
            this.toolType = Family.DX;
        }
    }
}
