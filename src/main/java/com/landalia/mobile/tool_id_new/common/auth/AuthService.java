/*
 * Declares the authentication contract: it joins the UserSource, LicenseSource and ContactSource
 * storage calls with an observable current user, lookups from a name to an int id and from an id
 * to a name, token requests, login and expiry checks, and logout.
 */
package com.landalia.mobile.tool_id_new.common.auth;

import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.TokenResponse;
import com.landalia.mobile.tool_id_new.common.data.auth.source.ContactSource;
import com.landalia.mobile.tool_id_new.common.data.auth.source.LicenseSource;
import com.landalia.mobile.tool_id_new.common.data.auth.source.UserSource;
import com.landalia.mobile.tool_id_new.module.login.session.model.ClientUserBase;

import io.reactivex.Observable;

public interface AuthService extends UserSource, LicenseSource, ContactSource {

    Observable<ClientUserBase> getCurrentUser();

    int lookupId(String name);

    String lookupName(int id);

    Observable<TokenResponse> requestToken(String token);

    boolean isLoggedIn();

    boolean isExpired();

    void logout();
}
