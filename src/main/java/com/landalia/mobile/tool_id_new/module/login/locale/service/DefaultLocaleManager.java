/*
 * Resolves locales from two UserRepository instances, where localeStore holds the current choice
 * and defaultLocaleStore the known defaults. getCurrentLocale uses the stored current item if
 * there is one. Otherwise it tries a device language match among the defaults, and then falls back
 * to English.
 */
package com.landalia.mobile.tool_id_new.module.login.locale.service;

import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.session.model.PlainUserItem;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

public class DefaultLocaleManager implements LocaleManager {
    private UserRepository localeStore;
    private UserRepository defaultLocaleStore;

    private LoginContract loginContract;

    public DefaultLocaleManager(UserRepository localeStore, UserRepository
            defaultLocaleStore, LoginContract loginContract) {
        this.localeStore = localeStore;
        this.defaultLocaleStore = defaultLocaleStore;

        this.loginContract = loginContract;
    }

    @Override
    public UserItem getDefaultLocale() {
        return defaultLocaleStore.getCurrentUser();
    }

    @Override
    public UserItem getCurrentLocale() {
        UserItem currentUser = localeStore.getCurrentUser();
        if (currentUser != null) {
            return currentUser;
        } else {

            // With no stored choice, the device language is matched against the default users.
            // findMatch runs twice, once to test for null and once to take the result, and the
            // "en"/"English" item is kept when nothing matches.
            UserItem localeInfo = DeviceUtils.createLanguageInfo();
            UserItem user = new PlainUserItem("en", "English");

            if(localeInfo.findMatch(defaultLocaleStore.getUsers()) != null){
                user = localeInfo.findMatch(defaultLocaleStore.getUsers());
            }
            return user;
        }
    }

    @Override
    public boolean isValidPair(UserItem tenant, UserItem userTenant) {
        // The two items are checked against different stores: tenant against the defaults, and
        // userTenant against the current store.
        return defaultLocaleStore.containsUser(tenant) && localeStore.containsUser(userTenant);
    }
}
