/*
 * Stores a contact's access token, cloud id and logon id as a Realm object. toTsUser copies those
 * three values into a new TsUserBase through its builder, so callers work with the model type
 * instead of this Realm class.
 */
package com.landalia.mobile.tool_id_new.common.data.auth.source.realm;

import com.landalia.mobile.tool_id_new.module.login.session.model.TsUserBase;

import io.realm.RealmObject;

public class ContactRealm extends RealmObject {

    private String accessToken;
    private String cloudId;
    private String logonId;

    /**
     * Realm requires a public no-argument constructor to create instances of the class.
     */
    public ContactRealm() {
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setCloudId(String cloudId) {
        this.cloudId = cloudId;
    }

    public void setLogonId(String logonId) {
        this.logonId = logonId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getCloudId() {
        return cloudId;
    }

    public String getLogonId() {
        return logonId;
    }

    public TsUserBase toTsUser() {
        return TsUserBase.builder()
                .setAccessToken(getAccessToken())
                .setCloudId(getCloudId())
                .setLogonId(getLogonId())
                .build();
    }
}
