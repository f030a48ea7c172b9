/*
 * Realm model for a chosen country that exposes its code as the UserItem id and its name as the
 * tenant. Getters and setters go through the realmGet$ and realmSet$ accessors, which Realm's
 * managed proxies override.
 */
package com.landalia.mobile.tool_id_new.common.locale.model;

import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_locale_model_CountryEntityRealmProxyInterface;

import java.util.List;

public class CountryEntity extends RealmObject implements UserItem, com_landalia_mobile_tool_id_new_common_locale_model_CountryEntityRealmProxyInterface {

    String code;
    String name;

    @Override public String getUserId() {
        return realmGet$code();
    }

    public void setCountryCode(String userId) {
        realmSet$code(userId);
    }

    @Override public String getTenant() {
        return realmGet$name();
    }

    public void setCountryName(String tenant) {
        realmSet$name(tenant);
    }

    /**
     * Equal when both code and name match ignoring case; for example, "xx"/"name" equals
     * "XX"/"Name". The argument's code and name must be non-null.
     */
    @Override public boolean equals(Object obj) {
        if (!(obj instanceof CountryEntity)) {
            return false;
        }
        CountryEntity item = (CountryEntity) obj;
        boolean userId = item.getUserId().equalsIgnoreCase(realmGet$code());
        return userId && item.getTenant().equalsIgnoreCase(realmGet$name());
    }

    /**
     * Uses the inherited hash rather than one derived from code and name.
     */
    @Override public int hashCode() {
        return super.hashCode();
    }

    /**
     * Matches on the id only, through StringUtils.equalsTrimmed. Returns the first matching item,
     * or null when the list is empty or nothing matches.
     */
    @Override public UserItem findMatch(List<UserItem> users) {
        if (CollectionUtils.isNotEmpty(users)) {
            for (UserItem userItem : users) {
                if (StringUtils.equalsTrimmed(getUserId(), userItem.getUserId())) {
                    return userItem;
                }
            }
        }
        return null;
    }

    // Accessors of the Realm proxy interface
    @Override public String realmGet$code() {
        return code;
    }

    @Override public void realmSet$code(String code) {
        this.code = code;
    }

    @Override public String realmGet$name() {
        return name;
    }

    @Override public void realmSet$name(String name) {
        this.name = name;
    }
}
