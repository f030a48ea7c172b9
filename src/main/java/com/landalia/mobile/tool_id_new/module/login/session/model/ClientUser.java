/*
 * Immutable user value that holds one non-null access token. It is created through its nested
 * Builder, which ClientUserBase.builder and fromAccessToken hand out. Equality and hashing depend
 * on the token alone.
 */
package com.landalia.mobile.tool_id_new.module.login.session.model;

import java.util.Objects;

final class ClientUser extends ClientUserBase {
    private final String accessToken;

    private ClientUser(String accessToken) {
        this.accessToken = accessToken;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String toString() {
        return "ClientUser{accessToken=" + accessToken + "}";
    }

    /**
     * Accepts any ClientUserBase, not only this class, and compares tokens only. The token here is
     * never null because the builder refuses null.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ClientUserBase) {
            ClientUserBase that = (ClientUserBase) o;
            return accessToken.equals(that.getAccessToken());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return accessToken.hashCode() ^ 0xf4243;
    }

    static final class Builder extends ClientUserBase.BaseBuilder {
        private String accessToken;

        @Override
        public ClientUserBase.BaseBuilder setAccessToken(String accessToken) {
            // Rejects null at once with a NullPointerException. So build can only find the token
            // missing when this setter was never called.
            Objects.requireNonNull(accessToken, "Null accessToken");
            this.accessToken = accessToken;
            return this;
        }

        @Override
        public ClientUserBase build() {
            // Collects the names of unset required properties. With no token set, build throws
            // IllegalStateException with the message "Missing required properties: accessToken".
            String missing = "";
            if (accessToken == null) {
                missing = missing + " accessToken";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new ClientUser(accessToken);
        }
    }
}
