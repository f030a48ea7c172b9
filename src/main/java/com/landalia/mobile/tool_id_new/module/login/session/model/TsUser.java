/*
 * Immutable user holding an access token, a cloud ID and a logon ID, all three required. Instances
 * are made through TsUserBuilder, since the constructor is private. Each setter rejects null on
 * the spot, and build rejects any value never set. That lets the getters, equals and hashCode use
 * the fields without null checks. equals accepts any TsUserBase and compares all three values.
 */
package com.landalia.mobile.tool_id_new.module.login.session.model;

import java.util.Objects;

final class TsUser extends TsUserBase {
    private final String accessToken;
    private final String cloudId;
    private final String logonId;

    private TsUser(String accessToken, String cloudId, String logonId) {
        this.accessToken = accessToken;
        this.cloudId = cloudId;
        this.logonId = logonId;
    }

    @Override
    public String getAccessToken() {
        return accessToken;
    }

    @Override
    public String getCloudId() {
        return cloudId;
    }

    @Override
    public String getLogonId() {
        return logonId;
    }

    @Override
    public String toString() {
        return "TSUser{accessToken=" + accessToken + ", cloudId=" + cloudId + ", logonId=" + logonId + "}";
    }

    /**
     * A null argument fails instanceof and returns false. The && chain stops at the first
     * differing value, checking the token first.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof TsUserBase) {
            TsUserBase that = (TsUserBase) o;
            return accessToken.equals(that.getAccessToken()) && cloudId.equals(that.getCloudId())
                    && logonId.equals(that.getLogonId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the three hashes in equals' field order, all in wrapping int arithmetic: the
        // token hash XOR a fixed constant, times 1000003, XOR the cloud ID hash, times 1000003,
        // XOR the logon ID hash.
        return ((accessToken.hashCode() ^ 0xf4243) * 1000003 ^ cloudId.hashCode()) * 1000003 ^ logonId.hashCode();
    }

    /**
     * Mutable collector whose setters return this for chaining. A later call to the same setter
     * overwrites the earlier value.
     */
    static final class TsUserBuilder extends TsUserBase.Builder {
        private String accessToken;
        private String cloudId;
        private String logonId;

        @Override
        public TsUserBase.Builder setAccessToken(String accessToken) {
            // Throws NullPointerException immediately, so a null token is caught at the call that
            // supplies it.
            Objects.requireNonNull(accessToken, "Null accessToken");
            this.accessToken = accessToken;
            return this;
        }

        @Override
        public TsUserBase.Builder setCloudId(String cloudId) {
            // Same immediate null rejection, since cloudId is required.
            Objects.requireNonNull(cloudId, "Null cloudId");
            this.cloudId = cloudId;
            return this;
        }

        @Override
        public TsUserBase.Builder setLogonId(String logonId) {
            // Same immediate null rejection, since logonId is required.
            Objects.requireNonNull(logonId, "Null logonId");
            this.logonId = logonId;
            return this;
        }

        @Override
        public TsUserBase build() {
            // Appends a space and the name of each property still unset, in field order. For
            // example, with only the token set, build throws IllegalStateException with "Missing
            // required properties: cloudId logonId".
            String missing = "";
            if (accessToken == null) {
                missing = missing + " accessToken";
            }
            if (cloudId == null) {
                missing = missing + " cloudId";
            }
            if (logonId == null) {
                missing = missing + " logonId";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Reached only when all three values are set, so the new TsUser never holds null.
            return new TsUser(accessToken, cloudId, logonId);
        }
    }
}
