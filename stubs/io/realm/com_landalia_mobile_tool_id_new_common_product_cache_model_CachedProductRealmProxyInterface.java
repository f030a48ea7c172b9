// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_product_cache_model_CachedProductRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$productCode();
    public void realmSet$productCode(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public int realmGet$number();
    public void realmSet$number(int value);
    public String realmGet$unit();
    public void realmSet$unit(String value);
    public boolean realmGet$flag();
    public void realmSet$flag(boolean value);
    public String realmGet$rangeId();
    public void realmSet$rangeId(String value);
    public java.util.Date realmGet$timestamp();
    public void realmSet$timestamp(java.util.Date value);
    public String realmGet$languageCode();
    public void realmSet$languageCode(String value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
}
