/*
 * Combines a contacts source and an AuthService behind ContactRepository. It subscribes to the
 * source's Observables at once and relays their results through subjects, turning null values into
 * errors. The main flow is fetchLastContactOnPage. It reads the local page and emits its last
 * contact. When that page is empty or the read fails, it first stores a contact on the page: on
 * page 0, a designated quotation receiver taken from server page 1, and otherwise the logged-in
 * user. It then reads the page again. fetchContactPage and fetchContactById subscribe on the io
 * scheduler and deliver on the Android main thread.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository3;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;

import io.reactivex.Observable;

import java.util.List;

public class ContactRepositoryImpl implements ContactRepository {
    /**
     * Serves both the server calls and the local store calls: loadLocalContacts, canStoreContact
     * and findLocalContact.
     */
    private final com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository remoteSource;
    /**
     * Read only for the logged-in user (getLicense), which is stored on a page when no other
     * contact is taken for it.
     */
    private final AuthService localSource;

    public ContactRepositoryImpl(com.landalia.mobile.tool_id_new.common.contacts.repository.ContactRepository remoteSource, AuthService localSource) {
        // Both dependencies are required; a null one fails construction with
        // IllegalArgumentException.
        if (remoteSource == null || localSource == null) {
            throw new IllegalArgumentException();
        }

        this.remoteSource = remoteSource;
        this.localSource = localSource;

    }

    @Override
    public Observable<List<Contact>> fetchContactPage(int pageNumber) {
        // Zero or negative page numbers throw at once on the calling thread rather than through
        // the Observable.
        if (pageNumber <= 0) {
            throw new IllegalArgumentException();
        }

        // The source is subscribed here, before the subject is returned, so the request starts at
        // once rather than on the caller's subscription. Completion of the source is not passed on
        // to the subject.
        final io.reactivex.subjects.PublishSubject<List<Contact>> result = io.reactivex.subjects.PublishSubject.create();
        Observable<List<Contact>> observable = remoteSource.loadContacts(pageNumber);

        if (observable != null) {
            observable
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<List<Contact>>() {
                        @Override
                        public void onNext(List<Contact> contacts) {
                            // A null list is turned into a NullPointerException error instead of
                            // being emitted.
                            if (contacts == null) {
                                result.onError(new NullPointerException());
                                return;
                            }
                            result.onNext(contacts);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Service errors pass through unchanged; every other failure is
                            // wrapped in DataNotFoundException.
                            if (NetworkErrors.isServiceError(e)) {
                                result.onError(e);
                                return;
                            }
                            result.onError(new DataNotFoundException(e));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        return result;
    }

    @Override
    public Observable<List<Contact>> fetchLocalContactPage(int pageNumber) {
        // Returned unchanged; the callers in this class check it for null.
        return remoteSource.loadLocalContacts(pageNumber);
    }

    @Override
    public boolean addContactToPage(Contact contact, int pageNumber) {
        // Only a null contact is refused. The page number goes on unchecked, and cacheContactPage
        // treats a true result as the contact having been stored.
        if (contact == null) {
            throw new IllegalArgumentException();
        }
        return remoteSource.canStoreContact(contact, pageNumber);
    }

    @Override
    public Observable<Contact> fetchLastContactOnPage(final int pageNumber) {
        // A BehaviorSubject keeps the latest contact, so a subscriber that arrives after the
        // asynchronous chain has emitted still receives it.
        final io.reactivex.subjects.BehaviorSubject<Contact> result = io.reactivex.subjects.BehaviorSubject.create();
        Observable<List<Contact>> observable = fetchLocalContactPage(pageNumber);

        if (observable != null) {
            observable
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<List<Contact>>() {
                        @Override
                        public void onNext(List<Contact> contacts) {
                            // Example: page 3 holding cached [A, B] emits B. Page 3 with nothing
                            // cached stores the logged-in user on page 3, then emits whatever is
                            // last there.
                            if (contacts == null || contacts.isEmpty()) {
                                if (pageNumber == 0) {
                                    // page 0: load the first page from the server and cache it.
                                    emitLastContactAfterSync(result, pageNumber);
                                } else {
                                    // other pages: store the logged in user, then emit from the local source.
                                    syncThenEmitLastContact(result, pageNumber);
                                }

                                return;
                            }
                            // page number already has contacts. so emit the last contact
                            result.onNext(contacts.get(contacts.size() - 1));

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A service error ends the result; any other failure of the local read
                            // takes the store-user-then-reread fallback.
                            if (NetworkErrors.isServiceError(e)) {
                                result.onError(e);
                                return;
                            }
                            syncThenEmitLastContact(result, pageNumber);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

        } else {
            // A missing local Observable takes the same fallback as a failed read.
            syncThenEmitLastContact(result, pageNumber);
        }

        return result;
    }

    /**
     * Loads the first contact page from the server, caches it on the given page
     * and then emits the last locally stored contact.
     */
    private void emitLastContactAfterSync(final io.reactivex.subjects.BehaviorSubject<Contact> result, final int pageNumber) {
        // Always asks the server for page 1 and caches what comes back under pageNumber, which is
        // 0 when called from fetchLastContactOnPage.
        Observable<List<Contact>> observable = fetchContactPage(1);
        if (observable != null) {
            observable
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<List<Contact>>() {
                        @Override
                        public void onNext(List<Contact> contacts) {

                            if (contacts != null) {
                                // Caching runs before the local read, so a stored contact is
                                // already on the page when emitLastLocalContact reads it.
                                cacheContactPage(contacts, pageNumber);
                            }

                            emitLastLocalContact(result, pageNumber);
                        }

                        @Override
                        public void onError(Throwable e) {

                            if (NetworkErrors.isServiceError(e)) {
                                result.onError(e);
                                return;
                            }

                            // A non-service failure of the server load falls back to storing the
                            // logged-in user on the page.
                            syncThenEmitLastContact(result, pageNumber);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else {
            // No server Observable: log it and use the same user fallback.
            timber.log.Timber.d("Contact List Observable not found");
            syncThenEmitLastContact(result, pageNumber);
        }
    }

    /**
     * Order matters: the user is stored first, so the following read finds the page filled instead
     * of empty and reporting DataNotFoundException.
     */
    private void syncThenEmitLastContact(final io.reactivex.subjects.BehaviorSubject<Contact> result, final int pageNumber) {
        syncUserContacts(pageNumber);
        emitLastLocalContact(result, pageNumber);
    }

    /**
     * A null list is refused; an empty one stores nothing at all, not even the user.
     */
    private void cacheContactPage(List<Contact> contacts, int pageNumber) {
        if (contacts == null) {
            throw new IllegalArgumentException();
        }

        // Nothing to cache for an empty page.
        if (contacts.isEmpty()) {
            return;
        }

        /*
         * Store the first designated quotation receiver on the page. If none
         * could be stored, the logged in user is stored instead.
         */
        for (Contact item : contacts) {
            // Null entries are skipped.
            if (item == null) {
                continue;
            }

            // && short-circuits, so only receivers reach addContactToPage, and a refused receiver
            // lets the loop try later ones. Example: [A, receiver B refused, receiver C accepted]
            // stores C and returns.
            if (item.isDesignatedQuotationReceiver() && addContactToPage(item, pageNumber)) {
                return;
            }
        }

        // Reached when no receiver was stored, including a page with only non-receivers.
        syncUserContacts(pageNumber);
    }

    /**
     * Saves the logged in user as a contact entity and associates with page
     * number.
     *
     * @param pageNumber The page we're to associate the user with.
     */
    private void syncUserContacts(int pageNumber) {
        // With no logged-in user nothing is stored, and the following local read alone decides the
        // outcome.
        CustomerBase user = localSource.getLicense();

        if (user == null)
            return;

        // Any exception from converting or storing the user is passed to timber.log.Timber.a instead of
        // being thrown, so the follow-up read still runs.
        try {
            // The boolean result is ignored; success is judged only by the later local read.
            addContactToPage(user.toCustomerEntity(), pageNumber);
        } catch (Exception e) {
            timber.log.Timber.e(e);
        }
    }

    private void emitLastLocalContact(final io.reactivex.subjects.BehaviorSubject<Contact> result, final int pageNumber) {
        // The subject is required because every outcome is sent to it.
        if (result == null)
            throw new IllegalArgumentException();

        // The last entry of the local list is taken as the page's last contact.
        final Observable<List<Contact>> localContacts = fetchLocalContactPage(pageNumber);

        if (localContacts != null) localContacts
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        if (contacts == null || contacts.isEmpty()) {
                            // An empty page is sent as an error, so the caller is not left waiting
                            // on a subject that would never emit.
                            result.onError(new DataNotFoundException("Contact service - No Contact Found"));
                            return;
                        }
                        result.onNext(contacts.get(contacts.size() - 1));
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
        else result.onError(new DataNotFoundException("Contact service - No Contact Found"));
    }

    @Override
    public Observable<Contact> saveContact(Contact contact) {
        // An error set before the subject is returned still reaches later subscribers, since a
        // PublishSubject hands its terminal event to observers that subscribe after it ends.
        final io.reactivex.subjects.PublishSubject<Contact> result = io.reactivex.subjects.PublishSubject.create();

        if (contact == null) {
            result.onError(new IllegalArgumentException());
        } else {
            final Observable<Contact> savedContact = remoteSource.saveContact(contact);

            if (savedContact != null) {
                // Subscribed on io with no observeOn, so results arrive on an io thread, unlike
                // fetchContactPage and fetchContactById.
                savedContact.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                        .subscribe(new io.reactivex.observers.DisposableObserver<Contact>() {
                            @Override
                            public void onNext(Contact contact) {
                                if (contact != null) {
                                    result.onNext(contact);
                                } else {
                                    // A null saved contact is reported as DataNotFoundException.
                                    result.onError(new DataNotFoundException());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Errors pass through unwrapped, unlike in fetchContactPage.
                                result.onError(e);
                            }

                            @Override
                            public void onComplete() {
                            }
                        });
            } else {
                result.onError(new DataNotFoundException());
            }
        }

        return result;
    }

    @Override
    public boolean containsContact(Contact contact) {

        // A null contact counts as not contained rather than throwing.
        if (contact == null) return false;

        // The lookup only checks the local store.
        Contact fetchedContact = remoteSource.findLocalContact(contact);

        return fetchedContact != null;

    }

    @Override
    public boolean hasContacts() {
        return remoteSource.clearCache();
    }

    @Override
    public Observable<Contact> fetchContactById(String contactId) {
        // A null, empty or blank id, as judged by StringUtils.isNotBlank, throws at once.
        if (!StringUtils.isNotBlank(contactId)) {
            throw new IllegalArgumentException();
        }

        Observable<Contact> contact = remoteSource.loadContactById(contactId);

        // A missing source Observable becomes a NullPointerException error instead of a null
        // return.
        return contact != null
                ? fetchContactObservable(contact)
                : Observable.error(new NullPointerException());
    }

    /**
     * Fetches given contacts and pushes result to subscribers.
     *
     * @param contactObservable The contact observable.
     * @return j to observe
     */
    private Observable<Contact> fetchContactObservable(Observable<Contact> contactObservable) {
        // Subscribes to the source at once on io and relays to the main thread. A null contact
        // becomes a NullPointerException error, and completion of the source is not passed on.
        final io.reactivex.subjects.PublishSubject<Contact> result = io.reactivex.subjects.PublishSubject.create();

        contactObservable
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<Contact>() {
                    @Override
                    public void onNext(Contact contact) {
                        if (contact != null) {
                            result.onNext(contact);
                            return;
                        }

                        result.onError(new NullPointerException());
                    }

                    @Override
                    public void onError(Throwable e) {
                        result.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        return result;
    }
}
