// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_data_repository_realm_entity_ToolEntityRealmProxyInterface {
    public com.landalia.mobile.tool_id_new.common.data.repository.realm.entity.ContactEntity realmGet$contact();
    public void realmSet$contact(com.landalia.mobile.tool_id_new.common.data.repository.realm.entity.ContactEntity value);
    public java.util.Date realmGet$lastSyncDate();
    public void realmSet$lastSyncDate(java.util.Date value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$articleNumber();
    public void realmSet$articleNumber(String value);
    public String realmGet$version();
    public void realmSet$version(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$location();
    public void realmSet$location(String value);
    public String realmGet$manufacturer();
    public void realmSet$manufacturer(String value);
    public com.landalia.mobile.tool_id_new.common.data.repository.realm.entity.ToolDetailsEntity realmGet$info();
    public void realmSet$info(com.landalia.mobile.tool_id_new.common.data.repository.realm.entity.ToolDetailsEntity value);
    public String realmGet$thingId();
    public void realmSet$thingId(String value);
    public String realmGet$roToolId();
    public void realmSet$roToolId(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$serialNumber();
    public void realmSet$serialNumber(String value);
    public String realmGet$model();
    public void realmSet$model(String value);
    public String realmGet$customerId();
    public void realmSet$customerId(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
}
