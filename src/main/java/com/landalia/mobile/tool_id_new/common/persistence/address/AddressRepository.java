/*
 * Combines a local and a remote address source, using SharedPreferences timestamps to decide when
 * the local cache is stale. A cache entry counts as fresh only on the calendar day its time was
 * saved, and never goes stale in offline work mode. Paged lists come from local when fresh and
 * non-empty, and otherwise from remote. getAddress refreshes every page through getAddressList
 * before reading the single address from local. Current-address and update calls go to remote and
 * reach callers through BehaviorSubjects that are fed from the moment the method is called.
 */
package com.landalia.mobile.tool_id_new.common.persistence.address;

import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.functions.Consumer;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This Repository handles all Address related cleans,loading and caching.
 */
public class AddressRepository implements AddressDataSource {

    /**
     * Answers reads when the cache is fresh, judges what is cacheable, clears entries and stores
     * updates.
     */
    private AddressDataSource local;

    /**
     * Source for lists when the cache is stale or empty, for the current address, and for updates.
     */
    private AddressDataSource remote;

    /**
     * Holds one cache timestamp per address type and customer; see isCacheStale for the key
     * format.
     */
    private SharedPreferences prefs;

    /**
     * Only its work mode is read, so that the cache never counts as stale while offline.
     */
    private ConfigHolder session;

    private String countryCode;

    /**
     * Every argument must be non-null; settings is read here for the key suffix and is not kept.
     */
    public AddressRepository(AddressDataSource local, AddressDataSource remote,
                          SharedPreferences prefs, AuthService settings, ConfigHolder session) {
        if (local == null || remote == null || prefs == null || settings == null || session == null) {
            throw new IllegalArgumentException();
        }
        this.local = local;
        this.remote = remote;
        this.prefs = prefs;
        this.session = session;
        // Read once here and used in every cache-time key. Without a signed-in customer the
        // keys end in "null". The key part is the signed-in customer's id.
        if (settings.getLicense() != null && StringUtils.isNotBlank(settings.getLicense().getCustomerId())) {
            this.countryCode = settings.getLicense().getCustomerId();
        }
    }

    /**
     * When stale, the cache is cleared at call time, then every page is refetched on subscription,
     * and the address is finally read from local. Otherwise local answers directly.
     */
    @Override
    public Observable<Address> getAddress(int mode) {
        if (isCacheStale(mode)) {
            clearCache(mode);
            final AddressRepository re = this;
            return fetchCompletable(mode)
                    .onErrorResumeNext(error -> toCompletable(error))
                    .andThen(Observable.defer((Callable) () -> re.fetchLocal(mode)))
                    .doOnError((Consumer<Throwable>) err -> re.onFetchError(mode, err));
        }
        return local.getAddress(mode);
    }

    /**
     * Lets only an UnauthorizedException fail the refresh. Any other error, such as a
     * ConnectException, becomes completion, so the following local read still runs.
     */
    private static CompletableSource toCompletable(Throwable error) {
        return NetworkErrors.isServiceError(error)
                ? Completable.error(error) : Completable.complete();
    }

    /**
     * Wrapped in Observable.defer, so local is queried only after the page refresh completes.
     */
    private ObservableSource fetchLocal(int mode) {
        return local.getAddress(mode);
    }

    /**
     * Only queries local.isValid; the result is not used, and the error still reaches the
     * subscriber because doOnError does not consume it.
     */
    private void onFetchError(int mode, Throwable err) {
        isValid(mode);
    }

    /**
     * A null first argument gives false without asking local.
     */
    @Override
    public boolean isAvailable(String currency, int mode) {
        return currency != null && local.isAvailable(currency, mode);
    }

    /**
     * Lazy: each subscription reruns the staleness check and the loading. The emitter is never
     * completed, so subscribers get a list or an error but no completion.
     */
    @Override
    public Observable<List<Address>> getAddressList(int page, int type) {
        return Observable.create(emitter -> loadAddressList(type, page, emitter));
    }

    /**
     * A stale cache goes straight to remote after clearing. Otherwise a null source, a null or
     * empty list, or a local error all fall back to remote. Local results are handled on the
     * Android main thread.
     */
    private void loadAddressList(int type, int page, ObservableEmitter<List<Address>> emitter) {
        if (isCacheStale(type)) {
            clearCache(type);
            fetchAddressList(page, type, emitter);
        } else {
            Observable<List<Address>> source = local.getAddressList(page, type);
            if (source != null) {
                source.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.observers.DisposableObserver<List<Address>>() {

                            @Override
                            public void onNext(List<Address> list) {
                                if (list != null) {
                                    if (list.isEmpty()) {
                                        fetchAddressList(page, type, emitter);
                                    } else {
                                        emitter.onNext(list);
                                    }
                                } else {
                                    fetchAddressList(page, type, emitter);
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // in case of errors fall back to the remote source
                                fetchAddressList(page, type, emitter);                            }

                            @Override
                            public void onComplete() {
                                // ignore
                            }

                        });
            } else {
                fetchAddressList(page, type, emitter);
            }
        }
    }

    /**
     * Subscribed on the io scheduler. An empty remote list becomes DataNotFoundException, so lists
     * emitted from here are never empty. local.isCacheable is tested before the page check, so it
     * runs for every non-empty page.
     */
    private void fetchAddressList(int page, int type, ObservableEmitter<List<Address>> emitter) {
        // The list is stored, and for page 1 the cache time saved, before it reaches the emitter.
        // The time is saved only when the local source reports the list cacheable.
        remote.getAddressList(page, type).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(new io.reactivex.observers.DisposableObserver<List<Address>>() {
                    @Override
                    public void onNext(List<Address> list) {
                        if (!list.isEmpty()) {
                            if (local.isCacheable(list, page, type) && page == 1) {
                                saveCacheTime(type);
                            }
                            emitter.onNext(list);
                        } else {
                            emitter.onError(new DataNotFoundException());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        // ignore
                    }
                });
    }

    /**
     * Null or empty lists are rejected before local is asked.
     */
    @Override
    public boolean isCacheable(List<Address> addresses, int page, int currency) {
        return addresses != null && !addresses.isEmpty() && local.isCacheable(addresses, page, currency);
    }

    /**
     * The saved time is removed only when local reports success, so a failed clear leaves today's
     * time in place and the cache still counts as fresh.
     */
    @Override
    public boolean clearCache(int address) {
        boolean success = local.clearCache(address);
        if (success) {
            clearCacheTime(address);
        }
        return success;
    }

    @Override
    public boolean isValid(int mode) {
        return local.isValid(mode);
    }

    /**
     * Subscribes to remote at call time, not when the caller subscribes; the BehaviorSubject
     * replays the latest address to later subscribers. A null address becomes a
     * NullPointerException, and completion is not forwarded.
     */
    @Override
    public Observable<Address> getCurrentAddress() {
        final io.reactivex.subjects.BehaviorSubject<Address> subject = io.reactivex.subjects.BehaviorSubject.create();
        Observable<Address> source = remote.getCurrentAddress();
        if (source == null) {
            return Observable.error(new NullPointerException());
        } else {
            source.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<Address>() {
                        @Override
                        public void onNext(Address address) {
                            if (address != null) {
                                subject.onNext(address);
                            } else {
                                subject.onError(new NullPointerException());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            subject.onError(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        return subject;
    }

    /**
     * Sends the address to remote, then stores what remote returns through emitAddress, so the
     * caller receives it only after local also emits. Work starts at call time.
     */
    @Override
    public Observable<Address> updateAddress(Address address) {
        final io.reactivex.subjects.BehaviorSubject<Address> subject = io.reactivex.subjects.BehaviorSubject.create();
        Observable<Address> source = remote.updateAddress(address);
        if (source != null) {
            source.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<Address>() {
                        @Override
                        public void onNext(Address updatedAddress) {
                            if (updatedAddress != null) {
                                emitAddress(subject, updatedAddress);
                            } else {
                                subject.onError(new NullPointerException());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            subject.onError(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
        return subject;
    }

    /**
     * Emits the address returned by remote, not local's value; local's result is only checked for
     * null.
     */
    private void emitAddress(io.reactivex.subjects.BehaviorSubject<Address> subject, Address address) {
        Observable<Address> source = local.updateAddress(address);
        if (source != null) {
            source.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<Address>() {
                        @Override
                        public void onNext(Address value) {
                            if (value != null) {
                                subject.onNext(address);
                            } else {
                                subject.onError(new NullPointerException());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            subject.onError(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private boolean isCacheStale(int address) {
        // In offline work mode the cache is never refreshed, whatever its age.
        if (session.getWorkMode() == ConfigHolder.STATE_OFFLINE) {
            return false;
        }
        // types 1 and 2 share one cache entry
        if (address == 2 || address == 1) {
            address = 2;
        }
        // Example: type 1 with customer id C7 reads key Address_Cache_Time__2_C7, the doubled
        // underscore coming from prefix plus format. A missing key reads 0 and counts as stale, as
        // does a time from an earlier calendar day: 23:50 yesterday is stale at 00:10 today.
        long cacheTime = prefs.getLong(String.format("%s_%s_%s", "Address_Cache_Time_", address, countryCode), 0);
        return 0 == cacheTime || !org.apache.commons.lang3.time.DateUtils.isSameDay(new Date(cacheTime), new Date());
    }

    /**
     * Uses the same key as isCacheStale; apply updates the in-memory preferences at once and
     * writes to disk in the background.
     */
    private void saveCacheTime(int type) {
        if (type == 2 || type == 1) {
            type = 2;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(String.format("%s_%s_%s", "Address_Cache_Time_", type, countryCode), System.currentTimeMillis());
        editor.apply();
    }

    /**
     * Removing the key makes the next isCacheStale call read 0 and report stale.
     */
    private void clearCacheTime(int type) {
        if (type == 2 || type == 1) {
            type = 2;
        }
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(String.format("%s_%s_%s", "Address_Cache_Time_", type, countryCode));
        editor.apply();
    }

    private void fetchAddressPages(int type, CompletableEmitter emitter) {
        fetchAddressPage(1, type, emitter);

    }

    /**
     * Lazy: the page chain starts only when the Completable is subscribed.
     */
    private Completable fetchCompletable(int type) {
        return Completable.create(emitter -> fetchAddressPages(type, emitter));
    }

    /**
     * Each page goes through getAddressList, so its staleness check runs per page; once page 1 has
     * saved today's time, later pages try local first. Paging stops when the first address reports
     * currentPage equal to totalPages. For example, 1 of 3 leads to pages 2 and 3 and then
     * completion. An error on any page fails the whole Completable.
     */
    private void fetchAddressPage(final int pageNumber, int type, CompletableEmitter emitter) {
        getAddressList(pageNumber, type)
                .subscribe(new io.reactivex.observers.DisposableObserver<List<Address>>() {
                    @Override
                    public void onNext(List<Address> addresses) {
                        if (!addresses.isEmpty()) {
                            Address address = addresses.get(0);
                            if (address.getCurrentPage() != address.getTotalPages()) {
                                fetchAddressPage(pageNumber + 1, type, emitter);
                            } else {
                                emitter.onComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
