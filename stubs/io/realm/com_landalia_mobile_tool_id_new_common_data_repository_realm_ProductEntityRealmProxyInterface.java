// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_data_repository_realm_ProductEntityRealmProxyInterface {
    public String realmGet$materialNo();
    public void realmSet$materialNo(String value);
    public String realmGet$countryCode();
    public void realmSet$countryCode(String value);
    public String realmGet$languageCode();
    public void realmSet$languageCode(String value);
    public java.util.Date realmGet$lastSyncDate();
    public void realmSet$lastSyncDate(java.util.Date value);
    public RealmList<String> realmGet$tags();
    public void realmSet$tags(RealmList<String> value);
    public RealmList<String> realmGet$families();
    public void realmSet$families(RealmList<String> value);
    public RealmList<String> realmGet$series();
    public void realmSet$series(RealmList<String> value);
    public RealmList<String> realmGet$keywords();
    public void realmSet$keywords(RealmList<String> value);
    public RealmList<String> realmGet$attributes();
    public void realmSet$attributes(RealmList<String> value);
    public String realmGet$productName();
    public void realmSet$productName(String value);
    public String realmGet$shortDescription();
    public void realmSet$shortDescription(String value);
    public String realmGet$longDescription();
    public void realmSet$longDescription(String value);
    public String realmGet$imageUrl();
    public void realmSet$imageUrl(String value);
    public String realmGet$thumbnailUrl();
    public void realmSet$thumbnailUrl(String value);
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public float realmGet$weight();
    public void realmSet$weight(float value);
    public String realmGet$hazardNote();
    public void realmSet$hazardNote(String value);
    public String realmGet$updateNote();
    public void realmSet$updateNote(String value);
}
