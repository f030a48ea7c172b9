/*
 * Stores three kinds of auth records (contact, customer, client user) in the default Realm and
 * reads them back to look up tokens by scope. Every token is saved with a "Bearer " prefix. Each
 * Realm access opens its own default instance in try-with-resources; failures are logged and
 * turned into false or null rather than thrown. Customer and client-user saves first delete every
 * row of that class, so the getters can read with findFirst. The two network methods call the
 * injected API on the io scheduler, observe on the Android main thread and relay the outcome
 * through a PublishSubject.
 */
package com.landalia.mobile.tool_id_new.common.auth;

import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.common.data.auth.source.realm.ContactRealm;
import com.landalia.mobile.tool_id_new.common.data.auth.source.realm.CustomerRealm;
import com.landalia.mobile.tool_id_new.common.data.auth.source.realm.UserRealm;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.TokenResponse;
import com.landalia.mobile.tool_id_new.common.error.ApiException;
import com.landalia.mobile.tool_id_new.common.error.DatabaseTransactionException;
import com.landalia.mobile.tool_id_new.common.error.PostApiException;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.session.model.ClientUserBase;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;
import com.landalia.mobile.tool_id_new.module.login.session.model.TsUserBase;

import io.reactivex.Observable;
import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class TokenManager implements AuthService {

    /**
     * Remote token endpoint; the constructor rejects null, so the network methods call it without
     * a null check.
     */
    private com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService api;

    public TokenManager(com.landalia.mobile.tool_id_new.module.login.data.remote.api.AuthService restApi) {
        if (restApi == null) {
            throw new IllegalArgumentException();
        }
        this.api = restApi;
    }

    /**
     * Deletes every CustomerRealm row in one transaction and returns true only if that transaction
     * committed; any exception is logged at debug level and gives false.
     */
    @Override public boolean hasLicense() {
        boolean result = false;
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(TokenManager::deleteCustomerRealm);
            result = true;
        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
        }
        return result;
    }

    @Override public boolean saveCustomer(CustomerBase data) {
        boolean result = false;
        if (data != null) {
            // Empties the customer table so the insert below leaves one record for getLicense's
            // findFirst; the result is ignored, so the insert still runs if clearing failed.
            hasLicense();
            try (Realm realm = Realm.getDefaultInstance()) {
                // If the lambda throws, for example on a null token, Realm cancels the transaction
                // and rethrows, which lands in the catch and yields false.
                realm.executeTransaction(realm1 -> writeCustomer(data, realm1));
                result = true;
            } catch (Exception e) {
                timber.log.Timber.d(e.toString());
            }
        }
        return result;
    }

    /**
     * Stores the token with one "Bearer " prefix: "abc" becomes "Bearer abc", and "Bearer abc" is
     * kept as is. The check is case-sensitive, so "bearer abc" becomes "Bearer bearer abc". insert
     * always adds a row rather than replacing one.
     */
    private static void writeCustomer(CustomerBase data, Realm realm1) {
        CustomerRealm dto = data.toDto();
        // Fails inside the transaction when toDto yields null, so nothing is inserted.
        Objects.requireNonNull(dto);
        if (data.getAccessToken().startsWith("Bearer ")) {
            dto.setAccessToken(data.getAccessToken());
        } else {
            dto.setAccessToken("Bearer " + data.getAccessToken());
        }
        realm1.insert(dto);
    }

    @Override public boolean saveClientUser(ClientUserBase data) {
        boolean result = false;
        if (data != null) {
            // Clears the UserRealm table first so getUser's findFirst sees only this record.
            clearSessionToken();
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> writeClientUser(data, realm1));
                result = true;
            } catch (Exception e) {
                timber.log.Timber.d(e.toString());
            }
        }
        return result;
    }

    /**
     * Same prefix rule as writeCustomer, but the token is stored on the UserRealm through
     * assignName.
     */
    private static void writeClientUser(ClientUserBase data, Realm realm1) {
        UserRealm dto = data.toDto();
        Objects.requireNonNull(dto);
        if (data.getAccessToken().startsWith("Bearer ")) {
            dto.assignName(data.getAccessToken());
        } else {
            dto.assignName("Bearer " + data.getAccessToken());
        }
        realm1.insert(dto);
    }

    /**
     * Unlike the other saves, nothing is cleared beforehand.
     */
    @Override public boolean saveTsUser(TsUserBase data) {
        boolean result = false;
        if (data != null) {
            try (Realm realm = Realm.getDefaultInstance()) {
                realm.executeTransaction(realm1 -> writeTsUser(data, realm1));
                result = true;
            } catch (Exception e) {
                timber.log.Timber.d(e.toString());
            }
        }
        return result;
    }

    private static void writeTsUser(TsUserBase data, Realm realm1) {
        ContactRealm dto = data.toDto();
        Objects.requireNonNull(dto);
        if (data.getAccessToken().startsWith("Bearer ")) {
            dto.setAccessToken(data.getAccessToken());
        } else {
            dto.setAccessToken("Bearer " + data.getAccessToken());
        }
        // insertOrUpdate overwrites an existing contact with the same primary key instead of
        // adding a second row.
        realm1.insertOrUpdate(dto);
    }

    /**
     * Deletes every UserRealm row; returns true only when the transaction committed.
     */
    public boolean clearSessionToken() {
        boolean result = false;
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(TokenManager::deleteUserRealm);
            result = true;
        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
        }
        return result;
    }

    private static void deleteCustomerRealm(Realm realm) {
        realm.delete(CustomerRealm.class);
    }

    private static void deleteUserRealm(Realm realm) {
        realm.delete(UserRealm.class);
    }

    /**
     * Returns the first stored client user as converted by toUser, or null when none is stored or
     * the read fails.
     */
    @Override public ClientUserBase getUser() {
        try (Realm realm = Realm.getDefaultInstance()) {
            UserRealm data = realm.where(UserRealm.class).findFirst();
            if (data != null) {
                return data.toUser();
            }

        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
        }
        return null;
    }

    @Override public CustomerBase getLicense() {
        try (Realm realm = Realm.getDefaultInstance()) {
            CustomerRealm data = realm.where(CustomerRealm.class).findFirst();
            if (data != null) {
                // Detaches the row so the conversion does not depend on the Realm instance that
                // closes at the end of the try block.
                data = realm.copyFromRealm(data);
                return data.toCustomer();
            }

        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
        }
        return null;
    }

    @Override public TsUserBase getContact() {
        try (Realm realm = Realm.getDefaultInstance()) {
            ContactRealm data = realm.where(ContactRealm.class).findFirst();
            if (data != null) {
                return data.toTsUser();
            }

        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
        }
        return null;
    }

    // Scopes: 80 contact, 81 customer, 82 client user, 83 first available token
    @Override public String lookupName(int authScope) {
        String result;
        // Each explicit scope returns that record's token only if the record exists and the token
        // is not blank, otherwise null. Scope 83 tries contact, then customer, then client user.
        // Any other number gives null; for example, lookupName(81) with no stored customer returns
        // null.
        switch (authScope) {
            case 83:
                result = findValidToken();
                break;
            case 82:
                ClientUserBase user = getUser();
                if (user != null && StringUtils.isNotBlank(user.getAccessToken())) {
                    result = user.getAccessToken();
                } else {
                    result = null;
                }
                break;
            case 80:
                TsUserBase contact = getContact();
                if (contact != null && StringUtils.isNotBlank(contact.getAccessToken())) {
                    result = contact.getAccessToken();
                } else {
                    result = null;
                }
                break;
            case 81:
                CustomerBase customerBase = getLicense();
                if (customerBase != null && StringUtils.isNotBlank(customerBase.getAccessToken())) {
                    result = customerBase.getAccessToken();
                } else {
                    result = null;
                }
                break;
            default:
                result = null;
                break;
        }
        return result;
    }

    /**
     * True when a stored contact has a non-blank token; getContact runs twice, and each call opens
     * Realm.
     */
    @Override public boolean isLoggedIn() {
        return (getContact() != null && StringUtils.isNotBlank(getContact().getAccessToken()));
    }

    /**
     * Applies the same test to the customer record.
     */
    @Override public boolean isExpired() {
        return (getLicense() != null && StringUtils.isNotBlank(getLicense().getAccessToken()));
    }

    /**
     * Reverse of lookupName: 80 if the token equals the contact token, else 81 if it equals the
     * customer token, else 82 whether or not it matches the client user. The comparison is exact,
     * so a token without the "Bearer " prefix falls through to 82. bearerToken must be non-null
     * whenever a contact or customer token is stored.
     */
    @Override public int lookupId(String bearerToken) {
        TsUserBase tsUserBase = getContact();
        if (tsUserBase != null && StringUtils.isNotBlank(tsUserBase.getAccessToken())
                && bearerToken.equals(tsUserBase.getAccessToken())) {
            return 80;
        } else {
            CustomerBase customerBase = getLicense();
            if (customerBase != null && StringUtils.isNotBlank(customerBase.getAccessToken())
                    && bearerToken.equals(customerBase.getAccessToken())) {
                return 81;
            }
        }
        return 82;
    }

    /**
     * deleteAll removes every object of every class in the default Realm, not only the auth
     * records. Errors are logged and swallowed, so callers get no signal.
     */
    @Override public void logout() {
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(TokenManager::clearRealm);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    private static void clearRealm(Realm realm) {
        realm.deleteAll();
    }

    /**
     * The first non-blank token wins; for example, with only a customer and a client user stored,
     * the customer token is returned.
     */
    private String findValidToken() {
        TsUserBase tsUserBase = getContact();
        if (tsUserBase != null && StringUtils.isNotBlank(tsUserBase.getAccessToken())) {
            return tsUserBase.getAccessToken();
        } else {
            CustomerBase customerBase = getLicense();
            if (customerBase != null && StringUtils.isNotBlank(customerBase.getAccessToken())) {
                return customerBase.getAccessToken();
            } else {
                ClientUserBase clientUserBase = getUser();
                if (clientUserBase != null && StringUtils.isNotBlank(clientUserBase.getAccessToken())) {
                    return clientUserBase.getAccessToken();
                }
            }
        }
        return null;
    }

    /**
     * Client-credentials flow. It sends an HTTP Basic header of Base64("clientId:clientSecret"),
     * saves the returned token as the client user and emits that user as read back from Realm. A
     * null call gives an error Observable at once. A PublishSubject passes on only events emitted
     * after a caller subscribes.
     */
    @Override public synchronized Observable<ClientUserBase> getCurrentUser() {
        Observable<TokenResponse> call = api.requestToken(
                "Basic " + DeviceUtils.encodeBase64(
                        EnvironmentConfig.clientId + ":" + EnvironmentConfig.clientSecret),
                buildClientCredentialParams());
        if (call == null) {
            return Observable.error(new PostApiException());
        }
        final io.reactivex.subjects.PublishSubject<ClientUserBase> subject = io.reactivex.subjects.PublishSubject.create();
        // Callbacks run on the main thread, so the Realm write in onResponse happens there.
        call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<TokenResponse>() {

            @Override public void onComplete() {
                timber.log.Timber.i("Basic Authorization completed.");
            }

            @Override public void onError(Throwable e) {
                timber.log.Timber.d(e.toString());
                // The original error is only logged; subscribers always receive a
                // PostApiException.
                subject.onError(new PostApiException());
            }

            @Override public void onNext(TokenResponse response) {
                onResponse(response);
            }

            // A missing response or blank token goes to onError and reaches subscribers as
            // PostApiException. A failed save yields DatabaseTransactionException. saveClientUser
            // wipes earlier client users before inserting.
            public void onResponse(TokenResponse data) {
                if (data != null && StringUtils.isNotBlank(data.getAccessToken())) {
                    ClientUserBase user = ClientUserBase.fromAccessToken(data.getAccessToken());
                    if (saveClientUser(user)) {
                        subject.onNext(getUser());
                    } else {
                        subject.onError(new DatabaseTransactionException());
                    }
                } else {
                    onError(new Exception("Save customer data failed"));
                }
                onComplete();
            }
        });
        return subject;
    }

    /**
     * Authorization-code exchange that relays the TokenResponse unchanged and stores nothing. A
     * null API call puts the subject into error at once, a null item becomes ApiException, and
     * upstream errors pass through as they are.
     */
    @Override public synchronized Observable<TokenResponse> requestToken(String authCode) {
        final io.reactivex.subjects.PublishSubject<TokenResponse> subject = io.reactivex.subjects.PublishSubject.create();
        Observable<TokenResponse> call = api.requestToken(buildAuthCodeParams(authCode));
        if (call == null) {
            subject.onError(new ApiException());
        } else {
            call.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new io.reactivex.observers.DisposableObserver<TokenResponse>() {

                @Override public void onComplete() {
                }

                @Override public void onError(Throwable throwable) {
                    subject.onError(throwable);
                }

                @Override public void onNext(TokenResponse data) {
                    onResponse(data);
                }

                public void onResponse(TokenResponse data) {
                    if (data == null) {
                        subject.onError(new ApiException());
                    } else {
                        subject.onNext(data);
                    }
                }
            });
        }
        return subject;
    }

    /**
     * Authorization-code grant with PKCE. The code_verifier comes from
     * EnvironmentConfig.defaultKey, and the redirect URI is a localhost path built from the client
     * id. Both must agree with what was sent when the code was obtained.
     */
    private Map<String, String> buildAuthCodeParams(String authCode) {
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "authorization_code");
        params.put("code", authCode);
        params.put("client_id", EnvironmentConfig.clientId);
        params.put("redirect_uri",
                "https://localhost/" + EnvironmentConfig.clientId
                        + "/oauth_callback");
        params.put("code_verifier", EnvironmentConfig.defaultKey);
        return params;
    }

    /**
     * The client identity travels in the Basic header built by getCurrentUser, not in these
     * params.
     */
    private Map<String, String> buildClientCredentialParams() {
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "client_credentials");
        params.put("scope", "HC.Request.AllScopes");
        return params;
    }
}
