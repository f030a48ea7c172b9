// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_storage_model_ActivityTrackerRealmProxyInterface {
    public String realmGet$thingId();
    public void realmSet$thingId(String value);
    public java.util.Date realmGet$timeStamp();
    public void realmSet$timeStamp(java.util.Date value);
    public RealmList<com.landalia.mobile.tool_id_new.common.storage.model.ToolActivity> realmGet$activities();
    public void realmSet$activities(RealmList<com.landalia.mobile.tool_id_new.common.storage.model.ToolActivity> value);
}
