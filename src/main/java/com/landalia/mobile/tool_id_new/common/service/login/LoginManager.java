/*
 * Drives the OAuth sign-in flow and the saved user session. buildAuthorizeUrl and buildLogoutUrl
 * assemble the browser endpoints. authenticate exchanges the redirect for a token, then
 * saveTokenData tries three account kinds in turn. The chosen kind is recorded in authStep, which
 * decides whether onComplete finishes at once or first fetches contacts and the current user.
 * refreshToken, clearSession and the getters read and rewrite the profile held by customerApi,
 * with addressRepository and profileRepository supplying region and contact details.
 */
package com.landalia.mobile.tool_id_new.common.service.login;

import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.data.auth.remote.model.TokenResponse;
import com.landalia.mobile.tool_id_new.common.config.EnvironmentConfig;
import com.landalia.mobile.tool_id_new.common.error.PostApiException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.prefs.Settings2;
import com.landalia.mobile.tool_id_new.common.upload.ReportApi;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.token.TokenExpiryPreferences;
import com.landalia.mobile.tool_id_new.module.login.session.model.ClientUserBase;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;
import com.landalia.mobile.tool_id_new.module.login.session.model.TsUserBase;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;
import com.landalia.mobile.tool_id_new.module.login.locale.service.OptionsProvider;

import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

/**
 * Login manager builds the authorization and logout urls, authenticates the user,
 * saves the received user data and clears the session.
 */
public class LoginManager implements LoginContract {
    private AuthService customerApi;
    private Settings2 settings;
    private AddressRepository addressRepository;
    private ContactRepository profileRepository;
    private OptionsProvider countryStore;
    private OptionsProvider languageStore;
    private ReportApi reportApi;
    /**
     * Set just before a save method stores its user: 80 for a tool service user, 82 for a client
     * user, 81 for a customer profile. authenticate resets it to 0, and only 81 takes the extra
     * fetch path.
     */
    private int authStep = 0;
    private TokenExpiryPreferences analytics;

    public LoginManager(AuthService customerApi, OptionsProvider languages,
                        OptionsProvider countries, AddressRepository addressRepository,
                        ContactRepository profileRepository,
                        Settings2 settings, ReportApi reportApi,
                        TokenExpiryPreferences analyticsHandler) {
        // reportApi is the only dependency not checked here, yet clearSession calls it directly.
        if (customerApi == null || languages == null || countries == null || addressRepository == null || profileRepository == null || settings == null || analyticsHandler == null)
            throw new IllegalArgumentException();

        this.customerApi = customerApi;
        this.countryStore = countries;
        this.languageStore = languages;
        this.addressRepository = addressRepository;
        this.profileRepository = profileRepository;
        this.settings = settings;
        this.reportApi = reportApi;
        this.analytics = analyticsHandler;
    }

    @Override
    public String buildAuthorizeUrl(int redirectId) {
        StringBuilder urlBuilder = new StringBuilder(EnvironmentConfig.baseUrl);
        urlBuilder.append("authorize?");
        urlBuilder.append("client_id=");
        urlBuilder.append(EnvironmentConfig.clientId);
        urlBuilder.append("&redirect_uri=");
        urlBuilder.append("https://");
        urlBuilder.append("localhost");
        urlBuilder.append("/");
        urlBuilder.append(EnvironmentConfig.clientId);
        urlBuilder.append("/oauth_callback");
        urlBuilder.append("&response_type=code");
        urlBuilder.append("&scope=HC.Request.AllScopes");
        urlBuilder.append("&state=");
        // The state value is a random number drawn by DeviceUtils with bounds 10000 and 99999.
        urlBuilder.append(DeviceUtils.nextRandomIntInRange(10000, 99999));
        urlBuilder.append("&lang=");
        // Both values come from the stores' current selections. StringBuilder.append writes a null
        // country as the text "null".
        urlBuilder.append(getLanguage());
        urlBuilder.append("&country=");
        urlBuilder.append(getCountry());
        urlBuilder.append("&code_challenge=");
        // A fresh code challenge is requested from EnvironmentConfig on each call, and S256 is
        // declared as its method below.
        urlBuilder.append(EnvironmentConfig.newCodeChallenge());
        urlBuilder.append("&code_challenge_method=S256");

        // redirect id 81 adds the saved customer id
        if (redirectId == 81 && customerApi.getLicense() != null) {
            urlBuilder.append("&customer_id=");
            urlBuilder.append(customerApi.getLicense().getCustomerId());
        }
        return urlBuilder.toString();
    }

    @Override
    public String buildLogoutUrl(int redirectId) {
        // The token is looked up by redirectId. A blank token or language gives null instead of a
        // partial url.
        String accessToken = customerApi.lookupName(redirectId);
        String lan = getLanguage();
        if (!StringUtils.isNotBlank(accessToken) || !StringUtils.isNotBlank(lan))
            return null;

        StringBuilder logoutBuilder = new StringBuilder(EnvironmentConfig.baseUrl);
        logoutBuilder.append("logout?");
        logoutBuilder.append("client_id=");
        logoutBuilder.append(EnvironmentConfig.clientId);
        logoutBuilder.append("&logout_uri=https://");
        logoutBuilder.append("localhost");
        logoutBuilder.append("/");
        logoutBuilder.append(EnvironmentConfig.clientId);
        logoutBuilder.append("/logout");
        logoutBuilder.append("&access_token=");
        // Only the word "Bearer" is removed, so "Bearer abc" becomes " abc" with its leading
        // space.
        logoutBuilder.append(accessToken.replace("Bearer", ""));

        return logoutBuilder.toString();
    }

    // the selected country and language are restored after the reset
    @Override
    public void clearSession() {
        // Read before clearUserPrefs runs, so the values survive it.
        UserItem country = countryStore.getSelectedOption("COUNTRY");
        UserItem language = languageStore.getSelectedOption("LANGUAGE");

        customerApi.logout();
        settings.clearUserPrefs();
        languageStore.isSupported(language);
        countryStore.isSupported(country);
        // Pending reports are flushed and saved token expiries cleared as the last steps of the
        // reset.
        reportApi.flush();
        analytics.clearExpiry();
    }

    @Override
    public boolean isLoggedIn() {
        // True if either customerApi.isExpired() or customerApi.isLoggedIn() is true, through
        // hasSession and isProfileIncomplete.
        return hasSession() || isProfileIncomplete();
    }

    public boolean hasSession() {
        return customerApi.isExpired();
    }

    @Override
    public CustomerBase getUserProfile() {
        return customerApi.getLicense();
    }

    @Override
    public ClientUserBase getUserAccount() {
        return customerApi.getUser();
    }

    @Override
    public TsUserBase getUserPreferences() {
        return customerApi.getContact();
    }

    @Override
    public boolean saveProfile(CustomerBase info) {
        return customerApi.saveCustomer(info);
    }

    @Override
    public boolean hasUserInfo() {
        return customerApi.hasLicense();
    }

    @Override
    public Observable<String> refreshToken() {
        final CustomerBase customer = getUserProfile();
        // Without a saved profile and contact id there is nothing to refresh, so the caller gets
        // an error before any repository call.
        if (customer == null || !StringUtils.isNotBlank(customer.getContactId()))
            return Observable.error(new NullPointerException());

        final Observable userAddress = addressRepository.loadCurrentAddress();
        // Nothing runs until the returned Observable is subscribed. Each subscription loads the
        // address again, saves its region, fetches the contact by id and emits the job function.
        return Observable.create(emitter -> userAddress
                .flatMap((Function<Address, ObservableSource>) address -> persistAddressAndContacts(customer, address))
                .subscribe(new DisposableObserver<Contact>() {

                    @Override
                    public void onNext(Contact userContact) {
                        if (userContact != null) {
                            // The job function is emitted before the contact data is saved, so an
                            // observer reacting to it may still read the older profile.
                            emitter.onNext(userContact.getJobFunction());
                            applyContactToProfile(userContact);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        emitter.onError(throwable);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                }));
    }

    private ObservableSource persistAddressAndContacts(CustomerBase base, Address address) {
        // The region is saved before the contact request starts, so a failed contact fetch still
        // leaves the new region stored.
        applyAddressToProfile(address);
        return profileRepository.fetchContactById(base.getContactId());
    }

    private void applyContactToProfile(Contact contact) {
        // The profile is read again rather than reusing refreshToken's copy, so the region saved
        // by applyAddressToProfile is kept.
        CustomerBase profile = getUserProfile();
        if (profile == null || contact == null)
            return;

        CustomerBase.Builder builder = CustomerBase.builder();
        // Copies every saved field except job function, phone number and mobile number, which come
        // from the contact. The result is also passed to profileRepository as a customer entity.
        builder.setJobFunction(contact.getJobFunction())
                .setAccessToken(profile.getAccessToken())
                .setCloudId(profile.getCloudId()).setContactId(profile.getContactId())
                .setCustomerId(profile.getCustomerId())
                .setCustomerName(profile.getCustomerName())
                .setContactOriginId(profile.getContactOriginId())
                .setFirstName(profile.getFirstName())
                .setLastName(profile.getLastName())
                .setLogonId(profile.getLogonId())
                .setStreet(profile.getStreet())
                .setCity(profile.getCity())
                .setRegion(profile.getRegion())
                .setPostalCode(profile.getPostalCode())
                .setCustomerOriginId(profile.getCustomerOriginId())
                .setSecondaryName(profile.getSecondaryName())
                .setPhoneNumber(contact.getPhoneNumber())
                .setMobileNumber(contact.getMobileNumber());

        CustomerBase updated = builder.build();
        customerApi.saveCustomer(updated);
        profileRepository.containsContact(updated.toCustomerEntity());
    }


    private void applyAddressToProfile(Address address) {
        CustomerBase profile = customerApi.getLicense();
        CustomerBase.Builder builder = CustomerBase.builder();
        // A missing profile or address leaves the saved profile untouched.
        if (profile == null || address == null)
            return;

        // The same copy as applyContactToProfile, but only the region is replaced, taken from the
        // address.
        builder.setJobFunction(profile.getJobFunction())
                .setAccessToken(profile.getAccessToken())
                .setCloudId(profile.getCloudId()).setContactId(profile.getContactId())
                .setCustomerId(profile.getCustomerId())
                .setCustomerName(profile.getCustomerName())
                .setContactOriginId(profile.getContactOriginId())
                .setFirstName(profile.getFirstName())
                .setLastName(profile.getLastName())
                .setLogonId(profile.getLogonId())
                .setStreet(profile.getStreet())
                .setCity(profile.getCity())
                .setRegion(address.getRegion())
                .setPostalCode(profile.getPostalCode())
                .setCustomerOriginId(profile.getCustomerOriginId())
                .setSecondaryName(profile.getSecondaryName())
                .setPhoneNumber(profile.getPhoneNumber())
                .setMobileNumber(profile.getMobileNumber());

        CustomerBase updated = builder.build();
        customerApi.saveCustomer(updated);
    }

    @Override
    public boolean isProfileIncomplete() {
        return customerApi.isLoggedIn();
    }

    @Override
    public Observable<Boolean> hasValidLicense() {
        // A null from getCurrentUser becomes an immediate PostApiException error.
        Observable<ClientUserBase> validUser = customerApi.getCurrentUser();
        if (validUser == null)
            return Observable.error(new PostApiException());

        // PublishSubject does not replay, so results emitted before the caller subscribes are
        // lost. The subject is never completed.
        final PublishSubject<Boolean> validationResult = PublishSubject.create();
        validUser.subscribe(new DisposableObserver<ClientUserBase>() {
            @Override
            public void onNext(ClientUserBase user) {
                // Any user item counts as valid and emits true. A normal completion emits true
                // again, so callers can see two true items.
                onComplete();
            }

            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.d(throwable.toString());
                // Any error is logged and turned into false rather than passed on.
                validationResult.onNext(false);
            }

            @Override
            public void onComplete() {
                validationResult.onNext(true);
            }
        });
        return validationResult;
    }

    @Override
    public void authenticate(final String redirectUrl, final LoginContract.AuthCallback authCallback) {
        // Reset first so a step left from an earlier attempt cannot choose the completion path.
        authStep = 0;
        // These early returns call neither callback method, so the caller gets no notification.
        if (customerApi == null || !StringUtils.isNotBlank(redirectUrl) || authCallback == null)
            return;

        final Observable<TokenResponse> tokenRequest = customerApi.requestToken(redirectUrl);
        if (tokenRequest == null)
            return;

        tokenRequest.subscribe(new DisposableObserver<TokenResponse>() {

            @Override
            public void onNext(TokenResponse response) {
                // Disposing first stops the upstream's own completion from reaching onComplete.
                // The manual onComplete or onError call below is then the only outcome for this
                // item.
                dispose();
                if (saveTokenData(response))
                    onComplete();
                else
                    onError(new Exception("Save customer data failed"));
            }

            @Override
            public void onError(Throwable throwable) {
                timber.log.Timber.d(throwable.toString());
                // The callback receives the numeric status that NetworkErrors derives from the
                // failure; onComplete is not called on this path.
                authCallback.onResult(NetworkErrors.getStatusCode(throwable));
            }

            @Override
            public void onComplete() {
                // Trace: a tool service user sets 80 and finishes at once. A customer profile sets
                // 81 and first fetches contacts and the current user. A completion without any
                // item leaves 0 and also finishes at once.
                if (authStep != 81)
                    finishAuthorization(authCallback);
                else
                    fetchAndContinue(authCallback);
            }
        });
    }

    // fetches the contacts, then the current user, before completing the authorization
    private void fetchAndContinue(final AuthCallback authCallback) {
        // Only the first page is requested. Its content is not used, and success and failure both
        // move on. A page that completes with no item does not continue.
        profileRepository.fetchContactPage(1).subscribe(new DisposableObserver<List<Contact>>() {
            @Override
            public void onNext(List<Contact> contacts) {
                fetchUserThenComplete(authCallback);
            }

            @Override
            public void onError(Throwable throwable) {
                fetchUserThenComplete(authCallback);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private void fetchUserThenComplete(final AuthCallback authCallback) {
        // The user result is ignored; either outcome finishes the authorization.
        customerApi.getCurrentUser().subscribe(new DisposableObserver<ClientUserBase>() {

            @Override
            public void onNext(ClientUserBase user) {
                finishAuthorization(authCallback);
            }

            @Override
            public void onError(Throwable throwable) {
                finishAuthorization(authCallback);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    private boolean saveTokenData(TokenResponse response) {
        // Short-circuit order matters: the first saver that returns true wins and the rest do not
        // run. Example: a response whose logon id contains "brand." and whose scope has the
        // tool-information scope is stored only as a tool service user.
        return (saveTsUser(response) || saveClientUser(response) || saveProfileData(response));
    }

    // Extracts the tool service user from the token response.
    private boolean saveTsUser(TokenResponse response) {
        TsUserBase.Builder builder = TsUserBase.builder();
        if (response == null)
            return false;

        try {
            builder.setAccessToken(response.getAccessToken());
            if (response.getSubscriptionInfo() == null || response.getSubscriptionInfo().getAuthorizationEntryList() == null)
                return false;

            builder.setCloudId(response.getSubscriptionInfo().getCloudId());
            // Only the first authorization entry is read. An empty list throws, and the catch
            // below turns that into false.
            String scope = response.getSubscriptionInfo().getAuthorizationEntryList()[0].getScopes();
            String logonId = response.getSubscriptionInfo().getLogonId();
            String subscriptionStatus = response.getSubscriptionInfo().getSubscriptionStatus();
            long expiresIn = response.getExpiresIn();

            // Accepts only a scope containing the tool-information scope, a blank subscription
            // status and a non-blank logon id containing "brand.". Any other combination leaves
            // the response for the next saver.
            if (!StringUtils.isNotBlank(scope) || !scope.contains("HC.Tools.All.ToolInformation.Read")
                    || StringUtils.isNotBlank(subscriptionStatus) || !StringUtils.isNotBlank(logonId)
                    || !logonId.contains("brand."))
                return false;

            builder.setLogonId(logonId);
            // Step and expiry are recorded before the save call, so both remain even if saveTsUser
            // returns false.
            authStep = 80;
            analytics.saveExpiry(2, expiresIn);
            return customerApi.saveTsUser(builder.build());
        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
            return false;
        }
    }

    // Extracts the client user from the token response.
    private boolean saveClientUser(TokenResponse response) {
        ClientUserBase.BaseBuilder builder = ClientUserBase.builder();
        if (response == null)
            return false;

        try {
            builder.setAccessToken(response.getAccessToken());
            // Accepted only when logon id, cloud id, subscription status and customer code are all
            // blank.
            if (response.getSubscriptionInfo() == null || StringUtils.isNotBlank(response.getSubscriptionInfo().getLogonId())
                    || StringUtils.isNotBlank(response.getSubscriptionInfo().getCloudId())
                    || StringUtils.isNotBlank(response.getSubscriptionInfo().getSubscriptionStatus())
                    || StringUtils.isNotBlank(response.getSubscriptionInfo().getCustomerCode()))
                return false;

            // A null entry list throws here and is caught as false, like an empty one.
            String scope = response.getSubscriptionInfo().getAuthorizationEntryList()[0].getScopes();
            if (!StringUtils.isNotBlank(scope) || !scope.contains("HC.ProductData.READ"))
                return false;

            authStep = 82;
            return customerApi.saveClientUser(builder.build());
        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
            return false;
        }
    }

    // Extracts the customer user from the token response.
    private boolean saveProfileData(TokenResponse response) {
        CustomerBase.Builder builder = CustomerBase.builder();
        if (response == null)
            return false;

        try {
            builder.setAccessToken(response.getAccessToken());
            // Unlike the other savers, this one does not reject responses. Missing subscription
            // info or entries just leave fields unset, so its save decides the outcome when the
            // others refuse.
            if (response.getSubscriptionInfo() != null) {
                builder.setCloudId(response.getSubscriptionInfo().getCloudId());
                builder.setLogonId(response.getSubscriptionInfo().getLogonId());
                String subscriptionStatus = response.getSubscriptionInfo().getSubscriptionStatus();
                // Entry details are copied only when the subscription status is non-blank, and
                // always from the first entry.
                if (response.getSubscriptionInfo().getAuthorizationEntryList() != null && StringUtils.isNotBlank(subscriptionStatus)) {
                    builder.setCustomerId(response.getSubscriptionInfo().getAuthorizationEntryList()[0].getCustomerId());
                    builder.setCustomerName(response.getSubscriptionInfo().getAuthorizationEntryList()[0].getCustomerName());
                    builder.setContactId(response.getSubscriptionInfo().getAuthorizationEntryList()[0].getContactIds());
                    builder.setFirstName(response.getSubscriptionInfo().getAuthorizationEntryList()[0].getContactFirstName());
                    builder.setLastName(response.getSubscriptionInfo().getAuthorizationEntryList()[0].getContactLastName());
                    builder.setContactOriginId(response.getSubscriptionInfo().getAuthorizationEntryList()[0].getContactOriginId());
                    builder.setStreet(response.getSubscriptionInfo().getAuthorizationEntryList()[0].getStreet());
                    builder.setCity(response.getSubscriptionInfo().getAuthorizationEntryList()[0].getCity());
                    builder.setPostalCode(response.getSubscriptionInfo().getAuthorizationEntryList()[0].getPostalCode());
                    builder.setSecondaryName(response.getSubscriptionInfo().getAuthorizationEntryList()[0].getSecondaryName());
                    builder.setCustomerOriginId(response.getSubscriptionInfo().getAuthorizationEntryList()[0].getCustomerOriginId());
                }
            }
            CustomerBase user = builder.build();
            // Set before saving, so a failed save still leaves 81. onNext then reports an error,
            // so the extra fetch path is not taken.
            authStep = 81;
            boolean saved = customerApi.saveCustomer(user);
            if (saved && StringUtils.isNotBlank(user.getContactId())) {
                // saved profile with a contact: store its expiry and the customer entity.
                long expiresIn = response.getExpiresIn();
                analytics.saveExpiry(1, expiresIn);
                profileRepository.containsContact(user.toCustomerEntity());
            }
            return saved;
        } catch (Exception e) {
            timber.log.Timber.d(e.toString());
            return false;
        }
    }

    private void finishAuthorization(AuthCallback authCallback) {
        timber.log.Timber.i("Authorization completed.");
        // Reached from onComplete directly or at the end of the contact and user fetch chain.
        authCallback.onComplete();
    }

    @Override
    public String getCountry() {
        UserItem country = countryStore.getSelectedOption("COUNTRY");
        // Returns null when no country is selected.
        return country != null ? country.getUserId() : null;
    }

    public String getLanguage() {
        // Unlike getCountry, this has no null check on the selected option.
        return languageStore.getSelectedOption("LANGUAGE").getUserId();
    }
}
