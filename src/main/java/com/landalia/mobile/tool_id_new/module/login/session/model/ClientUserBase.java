/*
 * Abstract user model whose only state is an access token. Its factories route through the
 * ClientUser builder, and it converts to a UserRealm record. fromAccessToken is the short path:
 * set the token, then build. A null token therefore fails in the setter, and an unset one fails in
 * build.
 */
package com.landalia.mobile.tool_id_new.module.login.session.model;

import androidx.annotation.NonNull;

import com.landalia.mobile.tool_id_new.common.data.auth.source.realm.UserRealm;

public abstract class ClientUserBase {

    @NonNull
    public abstract String getAccessToken();

    @NonNull
    public static ClientUserBase fromAccessToken(@NonNull String accessToken) {
        return builder().setAccessToken(accessToken).build();
    }

    @NonNull
    public static BaseBuilder builder() {
        // Each call returns a fresh builder, so callers never share partly set values.
        return new ClientUser.Builder();
    }

    public abstract static class BaseBuilder {
        @NonNull
        public abstract BaseBuilder setAccessToken(@NonNull String accessToken);

        /** The stored name of a user is its access token (see toDto). */
        @NonNull
        public BaseBuilder setName(@NonNull String name) {
            return setAccessToken(name);
        }

        @NonNull
        public abstract ClientUserBase build();
    }


    /**
     * Stores the access token as the record's name, the mapping that setName reads back.
     */
    public UserRealm toDto() {
        final UserRealm dto = new UserRealm();
        dto.assignName(getAccessToken());
        return dto;
    }
}
