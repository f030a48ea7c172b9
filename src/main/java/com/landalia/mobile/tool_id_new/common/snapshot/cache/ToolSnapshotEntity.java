package com.landalia.mobile.tool_id_new.common.snapshot.cache;

import com.landalia.mobile.tool_id_new.common.repository.cache.JsonHelper;
import com.landalia.mobile.tool_id_new.common.snapshot.remote.ToolSnapshotModel;
import com.landalia.resource.key.Family;

import io.realm.ag;
import io.realm.ck;
import io.realm.internal.n;

import org.json.JSONObject;

/**
 * Cached form of one snapshot. The settings, usage and geolocation columns each hold the JSON text
 * of the whole response entry, and toSnapshotModel picks each section back out by its key.
 */
public class ToolSnapshotEntity extends ag implements ck {

    private String thingId;

    private String customerId;
    private String serialNumber;
    private String articleNumber;
    private int toolType;
    private String dxSettings;
    private String dxUsage;
    private String geolocation;
    private long timestamp;

    public ToolSnapshotEntity() {
        if (this instanceof n) {
            ((n) this).al_();
        }
    }

    public void setCustomerId(String customerId) {
        this.i(customerId);
    }

    /**
     * Stored as thingId, in the form "prefix-suffix" that both toEntity and the local lookups
     * build.
     */
    public void setThingKey(String thingKey) {
        this.h(thingKey);
    }

    public void setSerialNumber(String serialNumber) {
        this.j(serialNumber);
    }

    public void setArticleNumber(String articleNumber) {
        this.k(articleNumber);
    }

    public void setToolType(int toolType) {
        this.b(toolType);
    }

    public String getDxSettings() {
        return this.k();
    }

    public void setDxSettings(String dxSettings) {
        this.l(dxSettings);
    }

    public String getDxUsage() {
        return this.l();
    }

    public void setDxUsage(String dxUsage) {
        this.m(dxUsage);
    }

    public String getGeolocation() {
        return this.m();
    }

    public void setGeolocation(String geolocation) {
        this.n(geolocation);
    }

    public long getTimestamp() {
        return this.n();
    }

    public void setTimestamp(long timestamp) {
        this.b(timestamp);
    }

    /**
     * Null columns are skipped, so their maps stay null. Any parse error is logged and the partly
     * filled model is still returned. Thing id prefix and suffix are not restored here.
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
                // The usage section key follows the stored tool type, because BX usage is saved in
                // the same column as DX usage.
                result.setDxUsageMap(JsonHelper.toStringMap(usageJSON, usageKey(this.j())));
            }

            if (this.getGeolocation() != null) {
                final JSONObject geolocationJSON = new JSONObject(this.getGeolocation());
                result.setGeolocationMap(JsonHelper.toStringMap(geolocationJSON, "geolocation"));
            }

            // Set last, so an exception in any section above leaves the tool type null.
            result.setToolType(this.toToolType(this.j()));
        } catch (Exception e) {
            f.a.a_2.a("Execption in getToolSnapshotModel = " + e.getMessage());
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
     * Every value other than DX or BX maps to HIDAMO.
     */
    private Family toToolType(int type) {
        if (type == Family.DX.getValue()) {
            return Family.DX;
        } else if (type == Family.BX.getValue()) {
            return Family.BX;
        }

        return Family.HIDAMO;
    }

    @Override
    public void b(int toolType) {
        this.toolType = toolType;
    }

    @Override
    public void b(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public String f() {
        return thingId;
    }

    @Override
    public String g() {
        return customerId;
    }

    @Override
    public String h() {
        return serialNumber;
    }

    @Override
    public void h(String thingId) {
        this.thingId = thingId;
    }

    @Override
    public String i() {
        return articleNumber;
    }

    @Override
    public void i(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public int j() {
        return toolType;
    }

    @Override
    public void j(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public String k() {
        return dxSettings;
    }

    @Override
    public void k(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    @Override
    public String l() {
        return dxUsage;
    }

    @Override
    public void l(String dxSettings) {
        this.dxSettings = dxSettings;
    }

    @Override
    public String m() {
        return geolocation;
    }

    @Override
    public void m(String dxUsage) {
        this.dxUsage = dxUsage;
    }

    @Override
    public long n() {
        return timestamp;
    }

    @Override
    public void n(String geolocation) {
        this.geolocation = geolocation;
    }

}
