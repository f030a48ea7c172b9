// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_storage_model_ThingSyncRealmProxyInterface {
    public String realmGet$thingId();
    public void realmSet$thingId(String value);
    public java.util.Date realmGet$lastUpdate();
    public void realmSet$lastUpdate(java.util.Date value);
}
