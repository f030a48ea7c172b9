// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_data_repository_realm_entity_ContactEntityRealmProxyInterface {
    public String realmGet$lookupKey();
    public void realmSet$lookupKey(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$street();
    public void realmSet$street(String value);
    public String realmGet$city();
    public void realmSet$city(String value);
    public String realmGet$country();
    public void realmSet$country(String value);
    public String realmGet$toolId();
    public void realmSet$toolId(String value);
    public String realmGet$toolEquipmentNo();
    public void realmSet$toolEquipmentNo(String value);
    public String realmGet$toolOriginEquipmentNo();
    public void realmSet$toolOriginEquipmentNo(String value);
}
