// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_remote_servicerequest_store_model_CachedServiceRequestRealmProxyInterface {
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$toolId();
    public void realmSet$toolId(String value);
    public String realmGet$reference();
    public void realmSet$reference(String value);
    public java.util.Date realmGet$date();
    public void realmSet$date(java.util.Date value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public int realmGet$submissionType();
    public void realmSet$submissionType(int value);
}
