// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_toolrepo_model_ContactEntityRealmProxyInterface {
    public boolean realmGet$free();
    public void realmSet$free(boolean value);
    public boolean realmGet$primary();
    public void realmSet$primary(boolean value);
    public boolean realmGet$locked();
    public void realmSet$locked(boolean value);
    public boolean realmGet$synced();
    public void realmSet$synced(boolean value);
    public boolean realmGet$hidden();
    public void realmSet$hidden(boolean value);
    public String realmGet$customerId();
    public void realmSet$customerId(String value);
    public int realmGet$costOption();
    public void realmSet$costOption(int value);
    public int realmGet$usageCount();
    public void realmSet$usageCount(int value);
    public String realmGet$notes();
    public void realmSet$notes(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public com.landalia.mobile.tool_id_new.common.contact.repository.model.ContactEntity realmGet$contactDetails();
    public void realmSet$contactDetails(com.landalia.mobile.tool_id_new.common.contact.repository.model.ContactEntity value);
}
