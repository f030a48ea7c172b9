/*
 * User entry of user ID and tenant with two matching rules. equals compares both fields ignoring
 * case, and only against another DefaultUserItem. findMatch searches a list by user ID alone. The
 * no-argument constructor leaves both fields null.
 */
package com.landalia.mobile.tool_id_new.module.login.session.model;

import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import java.util.List;

public class DefaultUserItem implements UserItem {

    String userId;
    String tenant;


    public DefaultUserItem(String userId, String tenant) {
        this.userId = userId;
        this.tenant = tenant;
    }

    public DefaultUserItem() {
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getTenant() {
        return tenant;
    }

    /**
     * Other UserItem classes holding identical values never equal this one, because the instanceof
     * test names this class.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof DefaultUserItem) {
            DefaultUserItem item = (DefaultUserItem) obj;
            return item.getUserId().equalsIgnoreCase(userId) && item.getTenant().equalsIgnoreCase(tenant);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }

    /**
     * Returns the first list item whose user ID equals this one's under StringUtils.equalsTrimmed,
     * ignoring tenant. A null or empty list, or no hit, gives null.
     */
    @Override
    public UserItem findMatch(List<UserItem> userItemList) {
        if (CollectionUtils.isNotEmpty(userItemList)) {
            for (UserItem item : userItemList) {
                if (StringUtils.equalsTrimmed(getUserId(), item.getUserId())) {
                    return item;
                }
            }
        }
        return null;
    }
}
