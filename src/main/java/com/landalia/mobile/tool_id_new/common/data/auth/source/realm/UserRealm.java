/*
 * Persists only a user name in Realm; assignName and setName both write it, and toUser builds a
 * ClientUserBase that holds that name.
 */
package com.landalia.mobile.tool_id_new.common.data.auth.source.realm;

import com.landalia.mobile.tool_id_new.module.login.session.model.ClientUserBase;

import io.realm.RealmObject;

public class UserRealm extends RealmObject {

    private String name;

    public UserRealm() {
    }

    /**
     * Delegates to setName, so both routes write the field the same way.
     */
    public void assignName(String name) {
        setName(name);
    }

    public ClientUserBase toUser() {
        return ClientUserBase.builder()
                .setName(getName())
                .build();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
