// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_storage_model_ToolActivityRealmProxyInterface {
    public String realmGet$toolId();
    public void realmSet$toolId(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$count();
    public void realmSet$count(int value);
}
