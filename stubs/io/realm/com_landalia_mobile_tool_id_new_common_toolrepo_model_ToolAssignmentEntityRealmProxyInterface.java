// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_toolrepo_model_ToolAssignmentEntityRealmProxyInterface {
    public String realmGet$customerId();
    public void realmSet$customerId(String value);
    public com.landalia.mobile.tool_id_new.common.toolrepo.model.ToolMetaDataEntity realmGet$toolMetaData();
    public void realmSet$toolMetaData(com.landalia.mobile.tool_id_new.common.toolrepo.model.ToolMetaDataEntity value);
    public com.landalia.mobile.tool_id_new.common.toolrepo.model.BusinessCardEntity realmGet$businessCard();
    public void realmSet$businessCard(com.landalia.mobile.tool_id_new.common.toolrepo.model.BusinessCardEntity value);
    public com.landalia.mobile.tool_id_new.common.toolrepo.model.ContactEntity realmGet$contact();
    public void realmSet$contact(com.landalia.mobile.tool_id_new.common.toolrepo.model.ContactEntity value);
}
