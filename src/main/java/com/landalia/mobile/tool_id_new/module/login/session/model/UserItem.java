package com.landalia.mobile.tool_id_new.module.login.session.model;

import java.util.List;

/**
 * User identified by ID and tenant; findMatch returns a list entry or null.
 */
public interface UserItem {
    String getUserId();
    String getTenant();

    UserItem findMatch(List<UserItem> userItemList);
}
