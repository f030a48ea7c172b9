// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_snapshot_cache_ToolSnapshotEntityRealmProxyInterface {
    public String realmGet$thingId();
    public void realmSet$thingId(String value);
    public String realmGet$customerId();
    public void realmSet$customerId(String value);
    public String realmGet$serialNumber();
    public void realmSet$serialNumber(String value);
    public String realmGet$articleNumber();
    public void realmSet$articleNumber(String value);
    public int realmGet$toolType();
    public void realmSet$toolType(int value);
    public String realmGet$dxSettings();
    public void realmSet$dxSettings(String value);
    public String realmGet$dxUsage();
    public void realmSet$dxUsage(String value);
    public String realmGet$geolocation();
    public void realmSet$geolocation(String value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
}
