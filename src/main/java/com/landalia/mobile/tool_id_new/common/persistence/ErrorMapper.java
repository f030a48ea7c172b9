/*
 * Base class that remembers an error code chosen in lookupValue and later uses it in mapError to
 * turn an HTTP 401 into an UnauthorizedException. lookupValue asks AuthService for a name by cache
 * type. For type 83 the code comes from looking up that name's id, and for any other type the code
 * is the cache type itself. Until lookupValue sets another code, the default 83 leaves every error
 * unchanged.
 */
package com.landalia.mobile.tool_id_new.common.persistence;

import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;

/**
 * Maps unauthorized (401) errors to app specific error codes.
 */
public abstract class ErrorMapper {

    protected int retries = 0;
    protected int errorCode = 83;

    private void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public Throwable mapError(Throwable error) {
        Throwable returnError = error;
        if (NetworkErrors.isUnauthorized(error)) {
            // Example: code 81 turns a 401 into UnauthorizedException(91). Codes other than 80 to
            // 82, and all non-401 errors, are returned as given.
            switch (errorCode) {
                case 80:
                    returnError = new UnauthorizedException(90);
                    break;
                case 81:
                    returnError = new UnauthorizedException(91);
                    break;
                case 82:
                    returnError = new UnauthorizedException(92);
                    break;
            }
        }
        return returnError;
    }

    protected String lookupValue(AuthService settings, int cacheType) {
        String value = null;
        if (settings != null) {
            value = settings.lookupName(cacheType);
            if (cacheType == 83) {
                setErrorCode(settings.lookupId(value));
            } else {
                setErrorCode(cacheType);
            }
        }
        return value;
    }

}
