// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_toolrepo_model_BusinessCardEntityRealmProxyInterface {
    public boolean realmGet$active();
    public void realmSet$active(boolean value);
    public boolean realmGet$deleted();
    public void realmSet$deleted(boolean value);
    public boolean realmGet$favorite();
    public void realmSet$favorite(boolean value);
    public float realmGet$rating();
    public void realmSet$rating(float value);
    public float realmGet$weight();
    public void realmSet$weight(float value);
    public int realmGet$priority();
    public void realmSet$priority(int value);
    public String realmGet$officePhone();
    public void realmSet$officePhone(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public boolean realmGet$shared();
    public void realmSet$shared(boolean value);
    public boolean realmGet$verified();
    public void realmSet$verified(boolean value);
}
