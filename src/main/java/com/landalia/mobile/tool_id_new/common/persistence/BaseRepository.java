package com.landalia.mobile.tool_id_new.common.persistence;

import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.realm.Realm;

/**
 * Base Repository that Repository Type classes can extend. Validates input that
 * all repository classes will need.
 */
public class BaseRepository {

    protected AuthService settings;
    protected Realm realm;

    public BaseRepository(Realm realm, AuthService settings) {
        // Both dependencies are required; a null fails fast with IllegalArgumentException.
        if (realm == null || settings == null) {
            throw new IllegalArgumentException();
        }
        this.settings = settings;
        this.realm = realm;
    }

    /**
     * Returns the customer id of the logged-in customer, or null when there is none or it is blank.
     */
    protected String getValidatedValue() {
        if (settings != null && settings.getLicense() != null) {
            String value = settings.getLicense().getCustomerId();
            if (StringUtils.isNotBlank(value)) {
                return value;
            }
        }
        return null;
    }
    
}
