// Stand-in for Realm's Android library (in-memory, for the JVM): the accessor interface its annotation processor generates.
package io.realm;

public interface com_landalia_mobile_tool_id_new_common_locale_model_LocaleSelectionRealmProxyInterface {
    public com.landalia.mobile.tool_id_new.common.locale.model.CountryEntity realmGet$country();
    public void realmSet$country(com.landalia.mobile.tool_id_new.common.locale.model.CountryEntity value);
    public com.landalia.mobile.tool_id_new.common.locale.model.LanguageEntity realmGet$language();
    public void realmSet$language(com.landalia.mobile.tool_id_new.common.locale.model.LanguageEntity value);
}
