package com.landalia.mobile.tool_id_new.common.locale.model;

import io.realm.ag;
import io.realm.bg;

public class LocaleSelection extends ag implements bg {

    private CountryEntity country;
    private LanguageEntity language;

    public CountryEntity getCountry() {
        return c();
    }

    public void setCountry(CountryEntity country) {
        b(country);
    }

    public LanguageEntity getLanguage() {
        return d();
    }

    public void setLanguage(LanguageEntity language) {
        b(language);
    }

    // Accessors of the Realm proxy interface
    @Override public void b(CountryEntity country) {
        this.country = country;
    }

    @Override public void b(LanguageEntity language) {
        this.language = language;
    }

    @Override public CountryEntity c() {
        return country;
    }

    @Override public LanguageEntity d() {
        return language;
    }
}
