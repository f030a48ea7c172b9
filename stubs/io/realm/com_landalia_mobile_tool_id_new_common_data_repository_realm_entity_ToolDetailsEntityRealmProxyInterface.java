// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_data_repository_realm_entity_ToolDetailsEntityRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$serial();
    public void realmSet$serial(String value);
    public String realmGet$revision();
    public void realmSet$revision(String value);
    public String realmGet$firmware();
    public void realmSet$firmware(String value);
    public String realmGet$catalog();
    public void realmSet$catalog(String value);
}
