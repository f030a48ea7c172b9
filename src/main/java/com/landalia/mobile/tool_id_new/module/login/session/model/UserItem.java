package com.landalia.mobile.tool_id_new.module.login.session.model;

import java.util.List;

/**
 * User identified by ID and tenant; findMatch returns a list entry or null.
 */
public interface UserItem {
    String getUserId();
    String getTenant();

    /** A country entry's user id is its country code. */
    default String getCountryCode() {
        return getUserId();
    }

    UserItem findMatch(List<UserItem> userItemList);
}
