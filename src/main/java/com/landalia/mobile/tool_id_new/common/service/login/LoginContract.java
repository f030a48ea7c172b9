package com.landalia.mobile.tool_id_new.common.service.login;

import com.landalia.mobile.tool_id_new.module.login.session.model.ClientUserBase;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;
import com.landalia.mobile.tool_id_new.module.login.session.model.TsUserBase;

import io.reactivex.Observable;

/**
 * Manages user login, authorization and profile, etc.
 */
public interface LoginContract {
    /** Constructs authorization endpoint url. */
    String buildAuthorizeUrl(int redirectId);
    /**
     * Constructs logout endpoint url; null when no access token or language is available. */
    String buildLogoutUrl(int redirectId);

    /**
     * Requests the token and saves received authentication data. */
    void authenticate(String redirectUrl, AuthCallback authCallback);
    interface AuthCallback {
        void onResult(int errorCode);
        void onComplete();
    }

    /**
     * Indicates whether the user is logged in. */
    boolean isLoggedIn();

    /** Loads saved user information. */
    CustomerBase getUserProfile();
    ClientUserBase getUserAccount();
    TsUserBase getUserPreferences();

    boolean hasUserInfo();
    boolean isProfileIncomplete();

    /** Saves extended customer user information. */
    boolean saveProfile(CustomerBase info);

    /** Clears the session, keeping the selected country and language. */
    void clearSession();

    /** Updates the saved profile with the current address and contact; emits the contact's job function. */
    Observable<String> refreshToken();

    Observable<Boolean> hasValidLicense();

    String getCountry();
}
