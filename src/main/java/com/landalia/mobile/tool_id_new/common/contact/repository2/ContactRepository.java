/*
 * Loads, creates and fetches customer contacts through ContactService and converts its DTOs into
 * Contact objects made with Contact.builder. Reads subscribe on the io scheduler and map one
 * response to a list or a single contact, reporting parse problems as ApiParseException. Creating
 * a contact posts a ContactEnvelope. Unless the session is logged in, it then polls QueueService
 * with the returned queue id and pushes the resulting contact into a BehaviorSubject that the
 * caller already holds. Polling retries only on QueueNotProcessedException, counting attempts in
 * the shared retryCount field that each poll resets.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository2;

import com.landalia.mobile.tool_id_new.common.DeviceUtils;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.error.ApiParseException;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.error.PostApiException;
import com.landalia.mobile.tool_id_new.common.error.QueueNotProcessedException;
import com.landalia.mobile.tool_id_new.common.persistence.ErrorMapper;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.contact.repository.model2.BasicAttributes;
import com.landalia.mobile.tool_id_new.common.contact.repository.model2.ContactEnvelope;
import com.landalia.mobile.tool_id_new.common.contact.repository.model2.ContactFlags;
import com.landalia.mobile.tool_id_new.common.contact.repository.model2.ContactResponse;
import com.landalia.mobile.tool_id_new.common.queue.QueueService;
import com.landalia.mobile.tool_id_new.common.queue.model.QueueResult;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.BusinessPartner;
import com.landalia.mobile.tool_id_new.module.businesscard.dto.ContactPage;
import com.landalia.mobile.tool_id_new.module.businesscard.remote.ContactService;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Repository that reads and creates customer contacts through the remote service.
 */

public class ContactRepository extends ErrorMapper implements ContactDataSource {

    private ContactService contactService;
    private QueueService queueService;
    private AuthService appSession;
    /**
     * Users read once in the constructor; their user ids go into ContactEnvelope.fromContact on
     * every addContact, and the repositories are not asked again.
     */
    private UserItem sessionInfo, userSession;

    /**
     * Throws IllegalArgumentException when contactService, appSession or either UserRepository is
     * null, before any field is assigned; queueService is not checked and is first used by
     * pollQueueStatus.
     */
    public ContactRepository(ContactService contactService, AuthService appSession,
                             UserRepository licenseSource, UserRepository sessionSource,
                             QueueService queueService) {

        if (contactService == null || appSession == null ||
                licenseSource == null || sessionSource == null)
            throw new IllegalArgumentException();

        this.queueService = queueService;
        this.contactService = contactService;
        this.appSession = appSession;
        sessionInfo = licenseSource.getCurrentUser();
        userSession = sessionSource.getCurrentUser();
    }

    /**
     * Requests one page of contacts and converts it with convertContacts. A null Observable from
     * the service becomes an error Observable holding a NullPointerException rather than a thrown
     * exception.
     */
    @Override
    public Observable<List<Contact>> getAddress(final int page) {

        Observable<ContactPage> request = contactService.searchContacts(
                lookupValue(this.appSession, 81),
                page, 400);

        // if search results available, pass it to subscribers
        if (request != null) {
            return request
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .map(contactPage -> mapContactList(page, contactPage));
        } else {
            return Observable.error(new NullPointerException());
        }
    }

    /**
     * Only reorders the arguments for convertContacts; it can throw the checked ApiParseException
     * inside map because RxJava's Function.apply declares Exception.
     */
    private List<Contact> mapContactList(int page, ContactPage c) throws ApiParseException {
        return convertContacts(c, page);
    }

    /**
     * Builds one Contact per business partner, in list order. All contacts of one call share the
     * requested page and the response's total pages: page 3 of a response with totalPages 7 gives
     * each contact currentPage 3 and totalPages 7.
     */
    private List<Contact> convertContacts(ContactPage contactPage, int page) throws ApiParseException {
        List<Contact> newContacts = new ArrayList<>();
        // A missing page, embedded block or partner list fails the whole page with
        // ApiParseException.
        if (contactPage == null || contactPage.getEmbedded() == null ||
                contactPage.getEmbedded().getBusinessPartners() == null) {
            throw new ApiParseException();
        }
        List<BusinessPartner> partners = contactPage.getEmbedded().getBusinessPartners();
        // An empty list fails too, so an empty result arises only when every partner's build
        // throws.
        if (partners == null || partners.isEmpty()) {
            throw new ApiParseException();
        }
        for (BusinessPartner partner : partners) {
            Contact.Builder builder = Contact.builder();
            // A partner without basic attributes reaches build with only the quotation flag set;
            // it is kept only if build accepts that.
            if (partner.getBasicAttributes() != null) {
                com.landalia.mobile.tool_id_new.module.businesscard.dto.Contact basicAttributes =
                        partner.getBasicAttributes();
                builder.setContactId(String.valueOf(basicAttributes.getContactId()));
                builder.setEmailAddress(basicAttributes.getEmailAddress());
                builder.setFirstName(basicAttributes.getFirstName());
                builder.setLastName(basicAttributes.getLastName());
                builder.setMobileNumber(basicAttributes.getMobileNumber());
                builder.setPhoneNumber(basicAttributes.getPhoneNumber());
                builder.setLastSyncTime(Calendar.getInstance().getTimeInMillis());
                builder.setCurrentPage(page);
                builder.setTotalPages(contactPage.getTotalPages());
                builder.setJobFunction(basicAttributes.getDepartment());
            }
            // Missing process info or a null flag counts as not a designated quotation receiver.
            if (partner.getProcessInfo() != null && partner.getProcessInfo().getQuotationRepairResponsible() != null) {
                builder.setDesignatedQuotationReceiver(partner.getProcessInfo().getQuotationRepairResponsible());
            } else {
                builder.setDesignatedQuotationReceiver(false);
            }
            // A partner whose build throws is logged at debug level through Timber and skipped, so
            // one bad entry does not fail the page.
            try {
                newContacts.add(builder.build());
            } catch (Exception e) {
                timber.log.Timber.d(e.getMessage());
            }
        }
        return newContacts;
    }

    /**
     * Converts one contact response for fetchContactByQueueId. Basic attributes and process
     * information are both required. Any failure inside, including the ApiParseException for
     * missing parts and any builder exception, is replaced by a new ApiParseException created
     * without arguments.
     */
    private Contact toContact(final ContactResponse contactData) throws ApiParseException {

        try {
            if (contactData == null || contactData.getBasicAttributes() == null ||
                    contactData.getProcessRelatedInformation() == null) {
                throw new ApiParseException();
            }
            Contact.Builder builder = Contact.builder();
            BasicAttributes basicAttr = contactData.getBasicAttributes();
            builder.setFirstName(basicAttr.getFirstName());
            builder.setLastName(basicAttr.getLastName());
            builder.setContactId(String.valueOf(basicAttr.getContactId()));
            builder.setJobFunction(basicAttr.getFunction());
            builder.setMobileNumber(basicAttr.getMobileNumber());
            builder.setPhoneNumber(basicAttr.getPhoneNumber());
            builder.setEmailAddress(basicAttr.getEmailAddress());
            ContactFlags flags = contactData.getProcessRelatedInformation();
            if (flags != null && flags.getQuotationRepairResponsible() != null) {
                builder.setDesignatedQuotationReceiver(flags.getQuotationRepairResponsible());
            } else {
                builder.setDesignatedQuotationReceiver(false);
            }
            // A fetched contact is always reported as page 1 of 1.
            builder.setCurrentPage(1);
            builder.setTotalPages(1);
            builder.setLastSyncTime(Calendar.getInstance().getTimeInMillis());

            return builder.build();
        } catch (Exception e) {
            throw new ApiParseException();
        }

    }

    /**
     * Posts the contact for the license's customer id and emits the resulting Contact. A null
     * contact, license or customer id gives an IllegalArgumentException error; a null request
     * Observable gives a DataNotFoundException error.
     */
    @Override
    public Observable<Contact> addContact(final Contact contact) {

        if (contact == null || appSession.getLicense() == null ||
                appSession.getLicense().getCustomerId() == null) {
            return Observable.error(new IllegalArgumentException());
        }

        // fromContact gets sessionInfo's user id as its countryCode argument and userSession's
        // user id as the country. A null sessionInfo id, or one shorter than two characters,
        // throws here from addContact itself, not through the Observable.
        Observable<QueueResult> request = contactService.createCustomerContact(
                lookupValue(appSession, 81),
                appSession.getLicense().getCustomerId(),
                ContactEnvelope.fromContact(contact, sessionInfo.getUserId(), userSession.getUserId()));

        // if observable request available, pass it to subscribers
        if (request != null) {

            // The returned contact takes its id from DeviceUtils.nextRandomInt as text and copies
            // the other listed fields from the input; Observable.just emits it once and completes.
            if (appSession.isLoggedIn()) {
                // answer with a locally built contact instead of polling the queue
                Contact updatedContact = Contact.builder()
                        .setContactId(String.valueOf(DeviceUtils.nextRandomInt()))
                        .setEmailAddress(contact.getEmailAddress())
                        .setFirstName(contact.getFirstName())
                        .setLastName(contact.getLastName())
                        .setJobFunction(contact.getJobFunction())
                        .setDesignatedQuotationReceiver(contact.isDesignatedQuotationReceiver())
                        .setMobileNumber(contact.getMobileNumber())
                        .setPhoneNumber(contact.getPhoneNumber())
                        .setLastSyncTime(contact.getLastSyncTime())
                        .setCurrentPage(contact.getCurrentPage())
                        .setTotalPages(contact.getTotalPages())
                        .setTitle(contact.getTitle())
                        .setFaxNumber(contact.getFaxNumber())
                        .setGender(contact.getGender())
                        .build();
                return Observable.just(updatedContact);
            }

            // BehaviorSubject hands its latest value, or its error, to late subscribers, so the
            // caller still gets the polled contact or failure even though the request is
            // subscribed before the subject is returned.
            io.reactivex.subjects.BehaviorSubject subject = io.reactivex.subjects.BehaviorSubject.create();
            // Subscribing here starts the request when addContact is called rather than when the
            // caller subscribes; the callbacks below run on the Android main thread.
            request
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<QueueResult>() {
                        // A null result, or one without a queue id, ends the subject with a
                        // PostApiException naming the contact; otherwise polling starts with that
                        // queue id.
                        public void handleQueueResult(QueueResult qResult) {
                            if (qResult == null || qResult.getQueueId() == null) {
                                subject.onError(new PostApiException("Error while adding given Contact " +
                                        contact.getFirstName() + " " + contact.getLastName()));
                            } else {
                                pollQueueStatus(subject, qResult.getQueueId(), contact);
                            }
                        }

                        @Override
                        public void onNext(QueueResult qResult) {
                            handleQueueResult(qResult);

                        }

                        // Request errors pass through the inherited mapError before reaching the
                        // subject, whereas polling errors are forwarded unchanged.
                        @Override
                        public void onError(Throwable e) {

                            // notify subscribers with error
                            subject.onError(mapError(e));
                        }

                        @Override
                        public void onComplete() {

                        }

                    });

            // and return results to subscribers
            return subject;
        }
        // propagate missing request error
        return Observable.error(new DataNotFoundException());
    }

    /**
     * Loads one contact by queue id. An id that StringUtils.isNotBlank rejects gives an
     * IllegalArgumentException error before any request, and a null request Observable gives a
     * NullPointerException error.
     */
    @Override
    public Observable<Contact> fetchContactByQueueId(String queueId) {

        if (!StringUtils.isNotBlank(queueId))
            return Observable.error(new IllegalArgumentException());

        Observable<ContactResponse> request = contactService.getContact(
                lookupValue(appSession, 81), queueId);

        // if observable request available, pass it to subscribers
        if (request != null) {
            // observeOn comes before map, so toContact runs on the main thread and its
            // ApiParseException reaches subscribers as onError.
            return request
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .map(s -> toContact(s));
        }
        // propagate null parameter error
        return Observable.error(new NullPointerException());
    }

    /**
     * Polls the status for queueId and pushes a contact built from each status value into subject.
     * Each subscription takes at most four values, and a failing status call is resubscribed
     * through withRetry. A null request Observable ends the subject with DataNotFoundException.
     */
    private void pollQueueStatus(final io.reactivex.subjects.BehaviorSubject<Contact> subject,
                                 final String queueId, final Contact contact) {

        Observable<String> request = queueService.getQueueStatus(
                lookupValue(appSession, 81), queueId);
        // retryCount is one counter for the whole repository; this reset also restarts the count
        // of any other poll still running.
        retryCount = 0;
        if (request != null) {
            request
                    .take(4L)
                    .retryWhen(e -> withRetry(e))
                    .subscribe(new io.reactivex.observers.DisposableObserver<String>() {
                        // A non-null status value becomes the id of a copy of the input contact.
                        // The subject stays open, so a later value from take(4) replaces it as the
                        // latest.
                        public void handleContactId(String sapContactId) {
                            if (sapContactId != null) {
                                Contact newContact = Contact.builder()
                                        .setContactId(sapContactId)
                                        .setEmailAddress(contact.getEmailAddress())
                                        .setFirstName(contact.getFirstName())
                                        .setLastName(contact.getLastName())
                                        .setDesignatedQuotationReceiver(contact.isDesignatedQuotationReceiver())
                                        .setJobFunction(contact.getJobFunction())
                                        .setMobileNumber(contact.getMobileNumber())
                                        .setPhoneNumber(contact.getPhoneNumber())
                                        .setCurrentPage(contact.getCurrentPage())
                                        .setTotalPages(contact.getTotalPages())
                                        .setLastSyncTime(contact.getLastSyncTime())
                                        .setTitle(contact.getTitle())
                                        .setFaxNumber(contact.getFaxNumber())
                                        .setGender(contact.getGender())
                                        .build();
                                subject.onNext(newContact);
                                return;
                            }
                            subject.onError(new DataNotFoundException("No data found for given queue id " + queueId));
                        }

                        @Override
                        public void onNext(String sapContactId) {
                            handleContactId(sapContactId);
                        }

                        // Errors that withRetry lets through, such as any non-queue error or a
                        // sixth QueueNotProcessedException, end the subject without mapError.
                        @Override
                        public void onError(Throwable e) {
                            subject.onError(e);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        } else subject.onError(new DataNotFoundException());
    }

    /**
     * With MAX_RETRY 5 the status call is subscribed at most six times: the first attempt plus
     * five retries, each 5 seconds after a failure, for about 25 seconds of waiting in all.
     */
    private final int MAX_RETRY = 5;
    private int retryCount;

    /**
     * Adapter for retryWhen: each error is handed to retryOnTemporaryError. An emitted item makes
     * retryWhen resubscribe, while an error ends the stream.
     */
    private ObservableSource withRetry(Observable<? extends Throwable> observable) {
        return ((Observable<Throwable>) observable).flatMap((io.reactivex.functions.Function<Throwable, ObservableSource<Object>>) errors -> {
            // Postpone the emission of items by 5 seconds, at most MAX_RETRY times
            return retryOnTemporaryError(errors);
        });
    }

    /**
     * retryCount values 0 to 4 pass the check and become 1 to 5. At 5, the next
     * QueueNotProcessedException is returned as an error, and any other exception is returned at
     * once.
     */
    private ObservableSource retryOnTemporaryError(Throwable throwable) {

        // is it an error we can retry on?
        if (throwable instanceof QueueNotProcessedException &&  // a QueueNotProcessedException, retry in 5 seconds
                retryCount < MAX_RETRY) {  // only retry maximum "MAX_RETRY" times to avoid endless polling

            retryCount++;
            // Only the emission matters as a resubscribe signal, not its value; delay waits on
            // RxJava's computation scheduler by default.
            return Observable.just("").delay(5L, TimeUnit.SECONDS);
        }

        // otherwise propagate to subscriber: retry exceeded or any other error
        return Observable.error(throwable);
    }
}
