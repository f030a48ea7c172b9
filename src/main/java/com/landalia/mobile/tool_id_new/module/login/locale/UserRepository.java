/*
 * Declares read access to stored users: the full list, a membership test for one entry, and the
 * current user.
 */
package com.landalia.mobile.tool_id_new.module.login.locale;

import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import java.util.List;

public interface UserRepository {
    List<UserItem> getUsers();

    boolean containsUser(UserItem userItem);

    UserItem getCurrentUser();
}
