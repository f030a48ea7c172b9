package com.landalia.mobile.tool_id_new.common.locale.model;

import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import io.realm.ag;
import io.realm.bc;

import java.util.List;

public class CountryEntity extends ag implements UserItem, bc {

    String code;
    String name;

    @Override public String getUserId() {
        return c();
    }

    public void setCountryCode(String userId) {
        c(userId);
    }

    @Override public String getTenant() {
        return d();
    }

    public void setCountryName(String tenant) {
        d(tenant);
    }

    @Override public boolean equals(Object obj) {
        if (!(obj instanceof CountryEntity)) {
            return false;
        }
        CountryEntity item = (CountryEntity) obj;
        boolean userId = item.getUserId().equalsIgnoreCase(c());
        boolean tenant = userId && item.getTenant().equalsIgnoreCase(d());
        return tenant;
    }

    @Override public int hashCode() {
        return super.hashCode();
    }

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
    @Override public String c() {
        return code;
    }

    @Override public void c(String code) {
        this.code = code;
    }

    @Override public String d() {
        return name;
    }

    @Override public void d(String name) {
        this.name = name;
    }
}
