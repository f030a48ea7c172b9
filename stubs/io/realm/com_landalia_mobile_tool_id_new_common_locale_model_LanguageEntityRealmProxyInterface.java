// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_locale_model_LanguageEntityRealmProxyInterface {
    public String realmGet$code();
    public void realmSet$code(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
}
