/*
 * Pairs a country item with a language item for the launcher; the no-argument constructor leaves
 * both null, and the presenter only uses the two-argument one.
 */
package com.landalia.mobile.tool_id_new.module.login.ui.launcher;

import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

public class LocaleSelection {

    private UserItem country;
    private UserItem language;

    public LocaleSelection(){
    }

    public LocaleSelection(UserItem country, UserItem language) {
        this.country = country;
        this.language = language;
    }

    public UserItem getLanguage() {
        return language;
    }

    public UserItem getCountry() {
        return country;
    }

}
