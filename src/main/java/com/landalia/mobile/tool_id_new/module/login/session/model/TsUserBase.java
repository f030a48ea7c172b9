package com.landalia.mobile.tool_id_new.module.login.session.model;

import androidx.annotation.NonNull;

import com.landalia.mobile.tool_id_new.common.data.auth.source.realm.ContactRealm;

import org.jetbrains.annotations.NotNull;

/**
 * Minimal signed-in user whose access token, cloud ID and logon ID are all required. Instances
 * come from builder().
 */
public abstract class TsUserBase {

    // the access token of the user
    @NonNull
    public abstract String getAccessToken();

    // the cloud ID of the user
    @NonNull
    public abstract String getCloudId();

    // the logon ID of the user
    @NonNull
    public abstract String getLogonId();

    @NonNull
    public static Builder builder() {
        return new TsUser.TsUserBuilder();
    }

    /**
     * This class implements a fluent builder pattern for creating an immutable instance of User
     */
    public abstract static class Builder {
        @NonNull
        public abstract Builder setAccessToken(@NonNull String accessToken);

        @NonNull
        public abstract Builder setCloudId(@NonNull String cloudId);

        @NonNull
        public abstract Builder setLogonId(@NonNull String logonId);

        @NonNull
        public abstract TsUserBase build();
    }



    /**
     * Copies exactly these three fields onto a new ContactRealm; nothing else on it is set.
     */
    @NotNull
    public ContactRealm toDto() {
        final ContactRealm dto = new ContactRealm();
        dto.setAccessToken(getAccessToken());
        dto.setCloudId(getCloudId());
        dto.setLogonId(getLogonId());
        return dto;
    }
}
