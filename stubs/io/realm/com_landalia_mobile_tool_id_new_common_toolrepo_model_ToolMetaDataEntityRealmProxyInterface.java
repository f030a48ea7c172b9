// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_toolrepo_model_ToolMetaDataEntityRealmProxyInterface {
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    public String realmGet$model();
    public void realmSet$model(String value);
    public String realmGet$manufacturer();
    public void realmSet$manufacturer(String value);
    public String realmGet$productCode();
    public void realmSet$productCode(String value);
    public String realmGet$serialNumber();
    public void realmSet$serialNumber(String value);
    public com.landalia.mobile.tool_id_new.common.repository.tool.impl.model.ContactEntity realmGet$tool();
    public void realmSet$tool(com.landalia.mobile.tool_id_new.common.repository.tool.impl.model.ContactEntity value);
}
