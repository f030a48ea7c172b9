/*
 * Realm model that links the chosen country and language. Both repositories treat the first stored
 * row as the single current selection. Either link stays null until its repository saves a choice.
 */
package com.landalia.mobile.tool_id_new.common.locale.model;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_locale_model_LocaleSelectionRealmProxyInterface;

public class LocaleSelection extends RealmObject implements com_landalia_mobile_tool_id_new_common_locale_model_LocaleSelectionRealmProxyInterface {

    /**
     * Each save points this link at a newly created entity rather than editing the old one.
     */
    private CountryEntity country;
    private LanguageEntity language;

    public CountryEntity getCountry() {
        return realmGet$country();
    }

    public void setCountry(CountryEntity country) {
        realmSet$country(country);
    }

    public LanguageEntity getLanguage() {
        return realmGet$language();
    }

    public void setLanguage(LanguageEntity language) {
        realmSet$language(language);
    }

    // Accessors of the Realm proxy interface
    @Override public void realmSet$country(CountryEntity country) {
        this.country = country;
    }

    @Override public void realmSet$language(LanguageEntity language) {
        this.language = language;
    }

    @Override public CountryEntity realmGet$country() {
        return country;
    }

    @Override public LanguageEntity realmGet$language() {
        return language;
    }
}
