/*
 * Joins a remote contact source and a local contact store behind ContactRepository and delivers
 * results through BehaviorSubjects or Observable.create emitters. loadContacts serves a page from
 * the local store and fetches it remotely when the local page is missing, empty, fails, or holds
 * only the logged-in user's own contact. Remote pages are saved locally, and a saved page 1 stamps
 * a per-customer cache time in SharedPreferences. If that stamp is missing or from another
 * calendar day and the config mode is 88, the local cache is cleared first; in that case
 * loadLocalContacts syncs every remote page before emitting. The page and contactsSubject fields
 * are shared mutable state that each loadContacts call replaces.
 */
package com.landalia.mobile.tool_id_new.common.contacts.repository;

import android.content.SharedPreferences;

import com.landalia.mobile.tool_id_new.common.contact.repository2.ContactDataSource;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.PostApiException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.ConfigHolder;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

import io.reactivex.CompletableEmitter;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import java.util.Date;
import java.util.List;

public class ContactRepositoryImpl implements ContactRepository {
    /**
     * Local store used for cached pages, categories and single-contact saves. It is a different
     * ContactRepository type from the interface this class implements.
     */
    com.landalia.mobile.tool_id_new.common.contact.repository.ContactRepository localDataSource;
    private ContactDataSource remoteDataSource;
    private AuthService sessionManager;
    private SharedPreferences preferences;
    private ConfigHolder settings;
    /**
     * Each loadContacts call creates a new subject and returns it. The observers read this field
     * when their callbacks run, not when they subscribe, so overlapping loads emit into whichever
     * subject was set last.
     */
    private io.reactivex.subjects.BehaviorSubject<List<Contact>> contactsSubject;
    /**
     * Page of the latest loadContacts call, read later by fetchRemoteContacts and the remote
     * observer; a second call before the first one finishes changes the page the first one fetches
     * and saves under.
     */
    private int page;

    public ContactRepositoryImpl(ContactDataSource remoteDataSource,
                                 com.landalia.mobile.tool_id_new.common.contact.repository.ContactRepository localDataSource,
                                 AuthService sessionManager,
                                 SharedPreferences preferences,
                                 ConfigHolder settings) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.sessionManager = sessionManager;
        this.preferences = preferences;
        this.settings = settings;
    }

    private Observer<List<Contact>> createLocalObserver() {
        return new io.reactivex.observers.DisposableObserver<List<Contact>>() {

            @Override
            public void onNext(List<Contact> contactList) {
                handleLocalContacts(contactList);
            }

            public void handleLocalContacts(List<Contact> contactList) {
                // A list holding only the license's own contact is treated like an empty cache, so
                // the remote source is queried for the same page.
                if (contactList != null && (!contactList.isEmpty() && !isSingleCurrentUserContact(contactList))) {

                        if (contactsSubject != null) contactsSubject.onNext(contactList);

                } else {
                    fetchRemoteContacts();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A local read error also falls back to a remote fetch of the current page, but
                // only when a subject exists to receive the result.
                if (contactsSubject != null) {
                    remoteDataSource.getAddress(page)
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .subscribe(createRemoteObserver());
                }
            }

            @Override
            public void onComplete() {
            }
        };
    }

    /**
     * Saves a non-empty remote page under the current page number and emits it; a null or empty
     * page becomes DataNotFoundException, and remote errors are passed on.
     */
    private Observer<List<Contact>> createRemoteObserver() {
        return new io.reactivex.observers.DisposableObserver<List<Contact>>() {
            @Override
            public void onNext(List<Contact> contacts) {
                handleRemoteContacts(contacts);
            }

            public void handleRemoteContacts(List<Contact> contacts) {
                if (CollectionUtils.isNotEmpty(contacts)) {
                    // Only a successful save of page 1 refreshes the cache timestamp. The list is
                    // still emitted when the save fails.
                    if (localDataSource.saveContacts(contacts, page) && page == 1) {
                        updateCacheTimestamp();
                    }
                    contactsSubject.onNext(contacts);
                } else {
                    contactsSubject.onError(new DataNotFoundException());
                }
            }

            @Override
            public void onError(Throwable e) {
                if (contactsSubject != null)
                    contactsSubject.onError(e);
            }

            @Override
            public void onComplete() { }
        };
    }

    @Override
    public Observable<List<Contact>> loadContacts(int page) {
        // Both fields are set before any source is queried, because the observers read them.
        this.page = page;
        contactsSubject = io.reactivex.subjects.BehaviorSubject.create();
        // Expired means no stored timestamp or one from a different calendar day. Only in mode 88
        // is the local cache then dropped and the page fetched remotely; in any other mode a stale
        // local page is still served.
        if (isCacheExpired() && settings.getMode() == 88) {
            resetLocalCache();
            fetchRemoteContacts();
        }else{
            // A null result from loadPage is treated like a cache miss.
            Observable<List<Contact>> localContacts = localDataSource.loadPage(page);
            if (localContacts != null) {
                localContacts.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                             .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                             .subscribe(createLocalObserver());
            }else{
                fetchRemoteContacts();
            }
        }
        // Returned at once while results arrive asynchronously; as a BehaviorSubject it replays
        // the latest list to anyone who subscribes later.
        return contactsSubject;
    }

    private void fetchRemoteContacts() {
        // No observeOn here, so in this path the subject emits on an io scheduler thread rather
        // than the main thread.
        remoteDataSource.getAddress(page)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe(createRemoteObserver());
    }

    @Override
    public Observable<Contact> saveContact(final Contact contact) {
        // The remote addContact result is saved locally, and the stored copy is emitted. A null
        // remote contact or a null local result becomes PostApiException. If addContact itself
        // returns null, the subject is returned and never emits.
        final io.reactivex.subjects.BehaviorSubject<Contact> subject = io.reactivex.subjects.BehaviorSubject.create();
        Observable<Contact> saveContticsObservable = remoteDataSource.addContact(contact);
        if (saveContticsObservable != null ) {
            saveContticsObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                  .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                  .subscribe(new io.reactivex.observers.DisposableObserver<Contact>() {
                @Override
                public void onNext(Contact contact) {
                    saveLocalContact(contact);
                }

                public void saveLocalContact(Contact contact) {
                    Contact local;
                    if (contact != null) {
                        local = localDataSource.saveContact(contact);

                        if (local != null) {
                            subject.onNext(local);
                        } else {
                            subject.onError(new PostApiException("Saved contact from local DS is null"));
                        }

                    } else {
                        subject.onError(new PostApiException());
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

    @Override
    public boolean clearCache() {
        // The timestamp is removed only after a successful delete, so a failed delete leaves the
        // cache's expiry state unchanged.
        boolean success = localDataSource.deleteAllContacts();
        if (success) clearCacheTimestamp();
        return success;
    }

    private boolean resetLocalCache() {
        // Uses clearContacts rather than deleteAllContacts. On success the timestamp is removed,
        // so isCacheExpired reports expired until page 1 is stored again.
        boolean success = localDataSource.clearContacts();
        if (success) {
            clearCacheTimestamp();
        }
        return success;
    }

    @Override
    public Observable<Contact> loadContactById(String contactId) {
        // A null or blank id fails synchronously with IllegalArgumentException instead of through
        // the Observable.
        if (!StringUtils.isNotBlank(contactId)) {
            throw new IllegalArgumentException();
        }

        Observable<Contact> fetchContactObservable = remoteDataSource.fetchContactByQueueId(contactId);
        // A null source Observable is reported as an error Observable instead of being thrown.
        if (fetchContactObservable == null) return Observable.error(new NullPointerException());
        final io.reactivex.subjects.BehaviorSubject<Contact> subject = io.reactivex.subjects.BehaviorSubject.create();
        fetchContactObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new io.reactivex.observers.DisposableObserver<Contact>() {
                @Override
                public void onNext(Contact contact) {
                    emitContact(contact);
                }

                public void emitContact(Contact contact) {
                    if (contact != null) subject.onNext(contact);
                    else subject.onError(new DataNotFoundException());
                }

                @Override
                public void onError(Throwable e) {
                    subject.onError(e);
                }

                @Override
                public void onComplete() {
                }
            });
        return subject;
    }

    @Override
    public boolean canStoreContact(Contact contact, int page) {
        // A null contact returns false without touching the store. Otherwise the int argument,
        // named currentListSize in the interface, is passed to addToCategory as its second
        // argument.
        return contact != null && localDataSource.addToCategory(contact, page);
    }

    @Override
    public Observable<List<Contact>> loadLocalContacts(final int page) {
        // Nothing runs until subscription, and each subscriber repeats the expiry check.
        return Observable.create(emitter -> emitLocalContacts(page, emitter));
    }

    private void emitLocalContacts(int page, ObservableEmitter<List<Contact>> emitter) {
        // With an expired cache in mode 88, the cache is cleared and all remote pages are synced
        // before the category is emitted. Otherwise the cached category for page is emitted
        // directly, on the subscribing thread.
        if (isCacheExpired() && settings.getMode() == 88) {
            resetLocalCache();
            createSyncCompletable()
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(new io.reactivex.observers.DisposableCompletableObserver() {
                        @Override
                        public void onComplete() {
                            refreshAndEmit(emitter, page);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only errors that syncContacts passes on reach here; any other sync
                            // failure completes normally, and the page is then emitted from
                            // whatever was stored.
                            emitter.onError(e);
                        }
                    });
        }else{
            emitter.onNext(localDataSource.getContactsByCategory(page));
            emitter.onComplete();
        }
    }


    // Clears each category whose last cached contact is no longer stored, then emits the requested one.
    private void refreshAndEmit(ObservableEmitter<List<Contact>> emitter, int page) {
        // Only categories 2, 1 and 0 are checked, in that order, and the last entry stands for its
        // whole category. For example, if category 1 holds A, B and C and C's id no longer
        // resolves, all of category 1 is cleared even when A and B still resolve.
        List<Contact> categoryList2 = localDataSource.getContactsByCategory(2);
        if (CollectionUtils.isNotEmpty(categoryList2)) {
            Contact contact = categoryList2.get(categoryList2.size() - 1);
            if (localDataSource.getContact(contact.getContactId()) == null) {
                localDataSource.clearCategory(2);
            }
        }

        List<Contact> categoryList1 = localDataSource.getContactsByCategory(1);
        if (CollectionUtils.isNotEmpty(categoryList1)) {
            Contact contact = categoryList1.get(categoryList1.size() - 1);
            if (localDataSource.getContact(contact.getContactId()) == null) {
                localDataSource.clearCategory(1);
            }
        }

        List<Contact> categoryList0 = localDataSource.getContactsByCategory(0);
        if (CollectionUtils.isNotEmpty(categoryList0)) {
            Contact contact = categoryList0.get(categoryList0.size() - 1);
            if (localDataSource.getContact(contact.getContactId()) == null) {
                localDataSource.clearCategory(0);
            }
        }

        // The requested category is read after pruning, so it reflects any clear done above.
        emitter.onNext(localDataSource.getContactsByCategory(page));
        emitter.onComplete();
    }

    private boolean isSingleCurrentUserContact(List<Contact> addresses) {
        // True only for exactly one contact whose id equals the license's contact id; with no
        // license it is false.
        if (addresses != null && addresses.size() == 1) {
            Contact contact = addresses.get(0);
            CustomerBase customer = sessionManager.getLicense();
            return customer != null && contact.getContactId().equals(customer.getContactId());
        }
        return false;
    }

    @Override
    public Contact findLocalContact(Contact address) {
        if (address == null) return null;
        return localDataSource.saveContact(address);
    }

    private static boolean isLastPage(List<Contact> contacts) {
        // A null or empty page counts as the last one, which ends the sync. Otherwise the last
        // contact's page fields decide; for example, currentPage 3 with totalPages 3 is the last
        // page.
        boolean last = true;
        if (CollectionUtils.isNotEmpty(contacts)) {
            Contact contact = contacts.get(contacts.size() - 1);
            last = contact.getCurrentPage() >= contact.getTotalPages();
        }
        return last;
    }

    // Loads remote pages one after another until the last page and stores each of them locally.
    private void syncContacts(CompletableEmitter completer) {
        // The range has no practical bound. concatMap requests pages strictly in order, one at a
        // time, and takeUntil completes after passing on the first page that isLastPage accepts,
        // so that page is still saved.
        Observable.range(1, Integer.MAX_VALUE)
                .concatMap(pageNumber -> fetchPageCompletable(pageNumber))
                .takeUntil((io.reactivex.functions.Predicate<List<Contact>>) contacts -> isLastPage(contacts))
                .subscribe(new io.reactivex.observers.DisposableObserver<List<Contact>>() {

                    @Override
                    public void onNext(List<Contact> contacts) {
                        processContacts(contacts);
                    }

                    public void processContacts(List<Contact> contacts) {
                        if (CollectionUtils.isNotEmpty(contacts)){
                            // The page number is taken from the contacts, not the loop index, and
                            // only a saved page 1 refreshes the cache timestamp.
                            int pageNum = contacts.get(contacts.size() - 1).getCurrentPage();
                            if (localDataSource.saveContacts(contacts, pageNum) && pageNum == 1) {
                                updateCacheTimestamp();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors that NetworkErrors.isServiceError accepts are passed on; any
                        // other error calls the same completer method as onComplete below.
                        if (NetworkErrors.isServiceError(e))
                            completer.onError(e);
                        else
                            completer.onComplete();
                    }

                    @Override
                    public void onComplete() {
                        completer.onComplete();
                    }
                });
    }

    /**
     * Returns the remote page stream as is; concatMap subscribes to it only after the previous
     * page has completed.
     */
    private ObservableSource<List<Contact>> fetchPageCompletable(Integer pageNumber) {
        return remoteDataSource.getAddress(pageNumber);
    }

    private io.reactivex.Completable createSyncCompletable() {
        // The sync starts only when the Completable is subscribed, once for each subscription.
        return io.reactivex.Completable.create(completer -> syncContacts(completer));
    }

    private boolean isCacheExpired() {
        // The key is a fixed prefix plus the license's customer id, or the prefix alone when there
        // is no license. Only the calendar day in the default time zone is compared, so a stamp
        // from 23:59 yesterday is expired at 00:01 today.
        CustomerBase customer = sessionManager.getLicense();
        long timestamp = preferences.getLong("Contacts_Cache_Time_" + (customer != null ? customer.getCustomerId() : ""), 0);
        // A missing key reads as 0, so a customer that was never stamped is always expired.
        if (0 == timestamp) {
            return true;
        } else {
            Date d1 = new Date(timestamp);
            Date d2 = new Date();
            return !org.apache.commons.lang3.time.DateUtils.isSameDay(d1, d2);
        }
    }

    final void updateCacheTimestamp() {
        // apply writes to disk asynchronously, but later reads through the same preferences see
        // the new value at once.
        SharedPreferences.Editor editor = preferences.edit();
        CustomerBase customer = sessionManager.getLicense();

        editor.putLong("Contacts_Cache_Time_" + (customer != null ? customer.getCustomerId() : ""), System.currentTimeMillis());
        editor.apply();
    }

    private void clearCacheTimestamp() {
        // Removing the key makes the next isCacheExpired call return true for this customer.
        SharedPreferences.Editor editor = preferences.edit();
        CustomerBase customer = sessionManager.getLicense();
        editor.remove("Contacts_Cache_Time_" + (customer != null ? customer.getCustomerId() : ""));
        editor.apply();
    }
}
