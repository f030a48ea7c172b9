/*
 * Stores one tool snapshot in Realm as flat strings and numbers, and turns it back into a
 * ToolSnapshotModel. The public setters and getters go through the realmGet$/realmSet$ accessors,
 * which Realm's proxy overrides for managed objects, while the private fields serve unmanaged
 * instances. Each of the three JSON columns holds the text of a whole snapshot entry.
 * toSnapshotModel re-parses that text and pulls one section out of each column, choosing the usage
 * key from the stored tool type.
 */
package com.landalia.mobile.tool_id_new.common.snapshot.cache;

import com.landalia.mobile.tool_id_new.common.repository.cache.JsonHelper;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotModel;
import com.landalia.resource.key.Family;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_snapshot_cache_ToolSnapshotEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import org.json.JSONObject;

public class ToolSnapshotEntity extends RealmObject implements com_landalia_mobile_tool_id_new_common_snapshot_cache_ToolSnapshotEntityRealmProxyInterface {

    /**
     * Lookup key made of the id prefix, a dash and the id suffix; local queries match on it
     * together with customerId.
     */
    private String thingId;

    private String customerId;
    /**
     * The id prefix and suffix, kept apart from the joined thingId.
     */
    private String serialNumber;
    private String articleNumber;
    /**
     * Numeric Family value; toToolType maps it back, and it also selects the usage key.
     */
    private int toolType;
    /**
     * These three columns hold the JSON text of the full snapshot entry, not just one section, so
     * toSnapshotModel extracts each section again by its key.
     */
    private String dxSettings;
    private String dxUsage;
    private String geolocation;
    /**
     * Epoch milliseconds of the write, set by the local data source and checked against its
     * five-minute freshness window.
     */
    private long timestamp;

    public ToolSnapshotEntity() {
        // A proxy instance needs its Realm object context injected before any accessor is used; a
        // plain instance skips this.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setCustomerId(String customerId) {
        this.realmSet$customerId(customerId);
    }

    /**
     * Writes the joined id into the thingId column that lookups filter on.
     */
    public void setThingKey(String thingKey) {
        this.realmSet$thingId(thingKey);
    }

    public void setSerialNumber(String serialNumber) {
        this.realmSet$serialNumber(serialNumber);
    }

    public void setArticleNumber(String articleNumber) {
        this.realmSet$articleNumber(articleNumber);
    }

    public void setToolType(int toolType) {
        this.realmSet$toolType(toolType);
    }

    public String getDxSettings() {
        return this.realmGet$dxSettings();
    }

    public void setDxSettings(String dxSettings) {
        this.realmSet$dxSettings(dxSettings);
    }

    public String getDxUsage() {
        return this.realmGet$dxUsage();
    }

    public void setDxUsage(String dxUsage) {
        this.realmSet$dxUsage(dxUsage);
    }

    public String getGeolocation() {
        return this.realmGet$geolocation();
    }

    public void setGeolocation(String geolocation) {
        this.realmSet$geolocation(geolocation);
    }

    public long getTimestamp() {
        return this.realmGet$timestamp();
    }

    public void setTimestamp(long timestamp) {
        this.realmSet$timestamp(timestamp);
    }

    /**
     * Each non-null column is parsed and reduced to a string map of one section. A parse error is
     * logged and the partly filled model is still returned, because the try block stops at the
     * first failure.
     */
    public ToolSnapshotModel toSnapshotModel() {
        ToolSnapshotModel result = new ToolSnapshotModel();

        try {
            if (this.getDxSettings() != null) {
                final JSONObject settingsJSON = new JSONObject(this.getDxSettings());
                result.setDxSettingsMap(JsonHelper.toStringMap(settingsJSON, "dxsettings"));
            }

            if (this.getDxUsage() != null) {
                final JSONObject usageJSON = new JSONObject(this.getDxUsage());
                // DX reads the "dxusage" section and BX reads "bxusage", matching how the model
                // keeps either family's usage in its dx usage slot.
                result.setDxUsageMap(JsonHelper.toStringMap(usageJSON, usageKey(this.realmGet$toolType())));
            }

            if (this.getGeolocation() != null) {
                final JSONObject geolocationJSON = new JSONObject(this.getGeolocation());
                result.setGeolocationMap(JsonHelper.toStringMap(geolocationJSON, "geolocation"));
            }

            // The tool type is set last, so an exception in any section above leaves it unset on
            // the returned model.
            result.setToolType(this.toToolType(this.realmGet$toolType()));
        } catch (Exception e) {
            timber.log.Timber.e("Execption in getToolSnapshotModel = " + e.getMessage());
        }

        return result;
    }

    private String usageKey(int type) {
        if (type == Family.DX.getValue()) {
            return "dxusage";
        } else if (type == Family.BX.getValue()) {
            return "bxusage";
        }
        return "";
    }

    /**
     * Any value matching neither DX nor BX maps to HIDAMO.
     */
    private Family toToolType(int type) {
        if (type == Family.DX.getValue()) {
            return Family.DX;
        } else if (type == Family.BX.getValue()) {
            return Family.BX;
        }

        return Family.HIDAMO;
    }

    /**
     * Realm's proxy replaces these accessors for managed objects; on an unmanaged instance they
     * read and write the fields directly.
     */
    @Override
    public void realmSet$toolType(int toolType) {
        this.toolType = toolType;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String realmGet$thingId() {
        return thingId;
    }

    @Override
    public String realmGet$customerId() {
        return customerId;
    }

    @Override
    public String realmGet$serialNumber() {
        return serialNumber;
    }

    @Override
    public void realmSet$thingId(String thingId) {
        this.thingId = thingId;
    }

    @Override
    public String realmGet$articleNumber() {
        return articleNumber;
    }

    @Override
    public void realmSet$customerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public int realmGet$toolType() {
        return toolType;
    }

    @Override
    public void realmSet$serialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public String realmGet$dxSettings() {
        return dxSettings;
    }

    @Override
    public void realmSet$articleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    @Override
    public String realmGet$dxUsage() {
        return dxUsage;
    }

    @Override
    public void realmSet$dxSettings(String dxSettings) {
        this.dxSettings = dxSettings;
    }

    @Override
    public String realmGet$geolocation() {
        return geolocation;
    }

    @Override
    public void realmSet$dxUsage(String dxUsage) {
        this.dxUsage = dxUsage;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$geolocation(String geolocation) {
        this.geolocation = geolocation;
    }

}
