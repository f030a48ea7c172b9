/*
 * Fetches, converts and creates customer addresses over the address API, and keeps a lookup of
 * state names for India and the United States. The list and current-address requests turn a page
 * of business partners into Address values, dropping deleted entries and mapping region keys to
 * state names. The current-address path also passes the first country-specific incoterms to the
 * address cache. Creating an address posts it, polls the returned queue id through QueueService
 * while the entry is unprocessed, and delivers the outcome through a BehaviorSubject. stateNames
 * and the retry counter are instance state shared by these calls.
 */
package com.landalia.mobile.tool_id_new.common.address.repository;

import android.content.Context;
import android.text.TextUtils;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.persistence.address.AddressDataSource;
import com.landalia.mobile.tool_id_new.common.address.realm.AddressSelection;
import com.landalia.mobile.tool_id_new.common.contacts.model.BasicAttributes;
import com.landalia.mobile.tool_id_new.common.contacts.model.BusinessPartner;
import com.landalia.mobile.tool_id_new.common.contacts.model.CountrySpecificAttributes;
import com.landalia.mobile.tool_id_new.common.contacts.model.CustomerUpdate;
import com.landalia.mobile.tool_id_new.common.contacts.model.PagedPartnerList;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.queue.QueueService;
import com.landalia.mobile.tool_id_new.common.queue.model.QueueResult;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.error.ApiParseException;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.PostApiException;
import com.landalia.mobile.tool_id_new.common.error.QueueNotProcessedException;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.base.CountryCodes;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AddressRepository extends ErrorMapper implements AddressDataSource {

    private QueueService queueService;
    private AddressApi addressApi;
    /**
     * Maps a region key to its display name; it stays empty for any country other than IN or US,
     * because loadStates clears it first.
     */
    private HashMap<String, String> stateNames = new HashMap<>();

    private Context context;
    private AuthService authManager;
    private UserRepository customerProfile;
    private UserRepository userProfile;
    private AddressSelection addressCache;

    public AddressRepository(Context context,
                             AuthService authManager,
                             UserRepository customerProfile,
                             UserRepository userProfile,
                             QueueService queueService,
                             AddressApi api,
                             AddressSelection cache) {

        // Every collaborator is required; a single null fails construction with
        // IllegalArgumentException before any field is set.
        if ((context == null) || (authManager == null) || (customerProfile == null) || (userProfile == null) || (queueService == null) || (api == null) || (cache == null))
            throw new IllegalArgumentException();

        this.context = context;
        this.authManager = authManager;
        this.customerProfile = customerProfile;
        this.userProfile = userProfile;
        this.queueService = queueService;
        this.addressApi = api;
        this.addressCache = cache;
        // Fills stateNames for the current user's country; with no current user the country is
        // null and the map stays empty.
        loadStates(getCountryCode());
    }

    public void loadStates(String countryCode) {
        // Clearing first means that switching to a country without a table leaves no names from
        // the previous country.
        stateNames.clear();
        String[] rawValues = null;

        if ("IN".equalsIgnoreCase(countryCode))
            rawValues = context.getResources().getStringArray(R.array.india_states);
        else if ("US".equalsIgnoreCase(countryCode))
            rawValues = context.getResources().getStringArray(R.array.us_states);

        try {
            // Each entry holds a "key;name" pair
            if ((rawValues != null) && (rawValues.length > 0))
                for (String rawValue : rawValues) {
                    // split drops trailing empty parts, so "K;Name" maps K to Name, while "K;" or
                    // "K;Name;X" has a length other than two and adds nothing. A repeated key
                    // keeps the later name.
                    String[] pair = rawValue.split(";");
                    if (pair.length == 2)
                        stateNames.put(pair[0], pair[1]);
                }
        } catch (Exception e) {
            // A failure is logged at debug level, and pairs added before it stay in the map.
            timber.log.Timber.d(e);
        }
    }

    @Override
    public Observable<List<Address>> getAddressList(int page, int filter) {

        // The licensed customer supplies the id whose addresses are requested; without it the
        // stream fails at once.
        CustomerBase currentCustomer = authManager.getLicense();

        if (currentCustomer == null)
            return Observable.error(new NullPointerException());

        // Both lists use a fixed page size of 400, and lookupValue(authManager, 81) supplies the
        // Authorization header.
        Observable<PagedPartnerList> source;

        // Filter 3 requests the bill-to addresses, any other value the ship-to addresses
        if (filter == 3)
            source = addressApi.getBillTos(lookupValue(authManager, 81),
                    currentCustomer.getCustomerId(), page, 400);
        else
            source = addressApi.getShipTos(lookupValue(authManager, 81),
                    currentCustomer.getCustomerId(), page, 400);

        if (source == null)
            return Observable.error(new NullPointerException());

        // Each subscription subscribes to the Retrofit source on the io scheduler, and no
        // observeOn follows, so values and errors arrive on an io thread. toAddresses runs with
        // storeAddress false, so listing does not write to the address cache.
        return Observable.create(new ObservableOnSubscribe<List<Address>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Address>> emitter) {
                source.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .map(pagedPartnerList -> toAddresses(pagedPartnerList, false))
                        .subscribe(new io.reactivex.observers.DisposableObserver<List<Address>>() {
                            @Override
                            public void onNext(List<Address> value) {
                                emitter.onNext(value);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors, including ApiParseException from a malformed or empty
                                // page, pass through mapError before reaching the subscriber.
                                emitter.onError(mapError(e));
                            }

                            @Override
                            public void onComplete() {
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * A missing page, embedded block or partner list, or an empty list, throws ApiParseException,
     * but a page whose partners are all skipped returns an empty list.
     */
    private List<Address> toAddresses(PagedPartnerList pagedPartnerList, boolean storeAddress) throws ApiParseException {
        List<Address> addresses = new ArrayList<>();

        if ((pagedPartnerList == null) || (pagedPartnerList.getEmbedded() == null) || (pagedPartnerList.getEmbedded().getBusinessPartners() == null))
            throw new ApiParseException();

        List<BusinessPartner> partners = pagedPartnerList.getEmbedded().getBusinessPartners();

        if ((partners == null) || (partners.isEmpty()))
            throw new ApiParseException();

        for (BusinessPartner partner : partners) {

            BasicAttributes basicAttributes = partner.getBasicAttributes();

            // A partner is kept only if its deletion flag is present and false; for example, flags
            // false, true and null across three partners yield one address.
            if ((basicAttributes != null) && (basicAttributes.getDeletionFlag() != null) && !basicAttributes.getDeletionFlag()) {

                Address.AddressBuilder b = Address.builder();

                try {
                    // Every address from one page gets that page's number and total page count.
                    b.setCurrentPage(pagedPartnerList.getPage());
                    b.setTotalPages(pagedPartnerList.getTotalPages());
                    b.setAddressCustomerId(String.valueOf(basicAttributes.getCustomerId()));
                    b.setStreet1(basicAttributes.getStreet1());
                    b.setStreet2(basicAttributes.getStreet2());
                    b.setStreet3(basicAttributes.getStreet3());
                    b.setStreet4(basicAttributes.getStreet4());
                    b.setCity(basicAttributes.getCity());
                    // For IN and US users the region key is replaced by its name from stateNames.
                    b.setRegion(mapStateName(basicAttributes.getRegion()));
                    b.setPostalCode(basicAttributes.getPostalCode());
                    b.setName(basicAttributes.getName1());
                    b.setPhoneNumber(basicAttributes.getPhoneNumber());

                    if (storeAddress) {
                        List<CountrySpecificAttributes> countrySpecificAttributes = partner.getCountrySpecificAttributes();
                        // Only the first country-specific entry's incoterms and incoterms location
                        // go to the cache, once for each kept partner that has such entries.
                        if (CollectionUtils.isNotEmpty(countrySpecificAttributes))
                            addressCache.storeCustomerAddress(countrySpecificAttributes.get(0).getIncoterms(), countrySpecificAttributes.get(0).getIncotermsLocation());
                    }
                    // Because the cache write comes before build, an exception from it also drops
                    // this partner; the catch logs it and moves on to the next partner.
                    addresses.add(b.build());
                } catch (Exception e) {
                    timber.log.Timber.d(e.toString());
                }
            }
        }
        return addresses;
    }

    private String getCountryCode(){

        // Null when there is no current user, which makes both IN and US checks false.
        return (userProfile.getCurrentUser() != null) ? userProfile.getCurrentUser().getCountryCode() : null;
    }

    private String mapStateName(String name){
        // For IN and US a key missing from stateNames yields null, so an unknown key "ZZ" becomes
        // a null region; for other countries the value is kept unchanged.
        return ("IN".equalsIgnoreCase(getCountryCode()) || "US".equalsIgnoreCase(getCountryCode())) ?
                stateNames.get(name) : name;
    }

    @Override
    public Observable<Address> getCurrentAddress() {

        CustomerBase currentCustomer = authManager.getLicense();

        if (currentCustomer == null)
            return Observable.error(new NullPointerException());

        // Requests the ship-tos matching the customer's origin id; the response is reduced to its
        // first kept address.
        Observable<PagedPartnerList> source = addressApi.getShipTosByOrigin(lookupValue(authManager, 81),
                currentCustomer.getCustomerId(), currentCustomer.getCustomerOriginId());

        if (source == null)
            return Observable.error(new NullPointerException());

        // map comes after observeOn, so toFirstAddress, including its cache writes, runs on the
        // Android main thread.
        return source.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .map((PagedPartnerList response) -> toFirstAddress(response));
    }

    private Address toFirstAddress(PagedPartnerList pagedPartnerList) throws ApiParseException {
        // storeAddress is true only on this path, so the current-address request is the one that
        // sends incoterms to the cache.
        return firstAddress(pagedPartnerList, true);
    }

    private Address firstAddress(PagedPartnerList pagedPartnerList, boolean storeAddress) throws ApiParseException {

        List<Address> addresses = toAddresses(pagedPartnerList, storeAddress);

        // An empty list, for example when every partner is flagged deleted, becomes
        // ApiParseException, so subscribers get an error instead of no value.
        if ((addresses == null) || (addresses.isEmpty()))
            throw new ApiParseException();

        return addresses.get(0);
    }

    @Override
    public Observable<Address> updateAddress(Address address) {

        if (address == null)
            return Observable.error(new IllegalArgumentException());

        // Reloading stateNames keeps region mapping in line with the user's current country when
        // the queued result is built.
        loadStates(getCountryCode());

        if ((authManager.getLicense() == null) || (customerProfile.getCurrentUser() == null) || (userProfile.getCurrentUser() == null))
            return Observable.error(new NullPointerException());

        String customerId = authManager.getLicense().getCustomerId();
        String auth = lookupValue(authManager, 81);
        // programId is the user id from customerProfile, and countryId comes from userProfile, a
        // separate UserRepository.
        String programId = customerProfile.getCurrentUser().getUserId();
        String countryId = userProfile.getCurrentUser().getCountryCode();

        // Any null or empty value among these four ends in NullPointerException before a request
        // is made.
        if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(auth) || TextUtils.isEmpty(programId) || TextUtils.isEmpty(countryId))
            return Observable.error(new NullPointerException());

        // Returns the address locally with a generated id instead of posting it
        if (authManager.isLoggedIn())
            return Observable.just(Address.create(
                    String.valueOf(DeviceUtils.nextRandomInt()),
                    address.getName(),
                    address.getStreet1(),
                    address.getStreet2(),
                    address.getStreet3(),
                    address.getStreet4(),
                    address.getCity(),
                    address.getPostalCode(),
                    address.getRegion(),
                    address.getTotalPages(),
                    address.getCurrentPage(),
                    address.getPhoneNumber()));

        // From here the address is posted; the local return above skips the request and passes
        // region without mapStateName.
        Observable<QueueResult> result;

        // The subject is returned before the request finishes and is fed later; as a
        // BehaviorSubject it replays the latest address to late subscribers. No onComplete handler
        // below completes it, so subscribers see values or an error but never a completion.
        final io.reactivex.subjects.BehaviorSubject<Address> subject = io.reactivex.subjects.BehaviorSubject.create();

        // Eligible countries send the country-specific form, which also carries the customer
        // record from the address cache.
        if (CountryCodes.isEligibleCountry(countryId))
            result = addressApi.createShipTo(auth, customerId,
                    CustomerUpdate.createWithCountryConfig(address, countryId, programId, addressCache.getCustomerRecord()));
        else
            result = addressApi.createShipTo(auth, customerId, CustomerUpdate.create(address, countryId, programId));

        if (result != null)

            result.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<QueueResult>() {
                        @Override
                        public void onNext(QueueResult value) {
                            // A response without a queue id counts as a failed post, and the
                            // subject fails with a PostApiException naming the address.
                            if ((value != null) && (value.getQueueId() != null))
                                addAddressToQueue(subject, auth, value.getQueueId(), address);
                            else
                                subject.onError(new PostApiException("Error while adding given address " + address.getName()));
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors from the post go through mapError; polling errors in
                            // addAddressToQueue reach the subject without it.
                            subject.onError(mapError(e));
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        else
            subject.onError(new DataNotFoundException());

        return subject;
    }

    private void addAddressToQueue(io.reactivex.subjects.BehaviorSubject<Address> subject, String auth, String queueId, Address address){

        // retries is reset for this poll and counted up by retryDelay, so it tracks whichever poll
        // is running.
        Observable<String> single = queueService.getQueueStatus(auth, queueId);

        retries = 0;

        if (single != null) {
            // take(4) lets at most four status values through, and each non-null one emits an
            // Address to the subject.
            single.take(4L)
                    .retryWhen(this::retryOnNetworkError)
                    .subscribe(new io.reactivex.observers.DisposableObserver<String>() {
                        @Override
                        public void onNext(String value) {

                            // The queue value becomes the new address's id; the other fields are
                            // copied from the posted address, and the region is looked up again
                            // through mapStateName.
                            if (value != null)
                                subject.onNext(Address.
                                        builder().
                                        setAddressCustomerId(value).
                                        setName(address.getName()).setStreet1(address.getStreet1()).
                                        setStreet2(address.getStreet2()).
                                        setStreet3(address.getStreet3()).
                                        setStreet4(address.getStreet4()).
                                        setCity(address.getCity()).
                                        setRegion(mapStateName(address.getRegion())).
                                        setPostalCode(address.getPostalCode()).
                                        setCurrentPage(address.getCurrentPage()).
                                        setTotalPages(address.getTotalPages()).
                                        setPhoneNumber(address.getPhoneNumber()).
                                        build());
                            else
                                subject.onError(new DataNotFoundException("No data found for given queue id " + queueId));
                        }

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d(e);
                            // Errors here, including a QueueNotProcessedException once retries run
                            // out, reach the subject without mapping.
                            subject.onError(e);
                        }

                        @Override
                        public void onComplete() {
                        }
                    });
        } else
            subject.onError(new DataNotFoundException());
    }

    private ObservableSource<?> retryOnNetworkError(Observable<Throwable> observable) {
        // retryWhen resubscribes to the status source each time the observable from retryDelay
        // emits, and ends with its error otherwise.
        return observable.flatMap((io.reactivex.functions.Function<Throwable, ObservableSource<?>>) this::retryDelay);
    }

    // Retries up to five times, five seconds apart, while the queue entry is not processed yet
    private ObservableSource<?> retryDelay(Throwable throwable) {
        // retries starts at 0, so errors one to five each wait 5 seconds and resubscribe, raising
        // retries to 5; the sixth fails the check and passes on after about 25 seconds of waiting.
        // Any other exception type is passed on at once.
        if ((throwable instanceof QueueNotProcessedException) && (retries < 5)) {
            retries++;
            return Observable.just("").delay(5L, TimeUnit.SECONDS);
        } else
            return Observable.error(throwable);
    }

    @Override
    public Observable<Address> getAddress(int command) {
        return null;
    }

    @Override
    public boolean clearCache(int filter) {
        return false;
    }

    @Override
    public boolean isValid(int filter) {
        return false;
    }

    @Override
    public boolean isCacheable(List<Address> list, int page, int type) {
        return false;
    }

    @Override
    public boolean isAvailable(String key, int type) {
        return false;
    }
}
