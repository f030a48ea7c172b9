/*
 * Turns a batch of tool service requests plus pickup and delivery details into one payload, posts
 * it, and records the batch as history. submit copies the logged-in profile into fields, and
 * createPayload sets hasDeliveryItems. loadPartners then builds the business-partner roles,
 * fillPayload puts partners, header and items into the repair-order part, and fetchContacts
 * gathers the contacts for the email part. The finished payload comes back through a
 * ReplaySubject, is sent through remoteService, and on completion is saved to historyStore. The
 * asynchronous steps read fields set in submit and createPayload rather than parameters, so those
 * fields must be set before the chain starts.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.repository;

import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestStore;
import com.landalia.mobile.tool_id_new.common.remote.servicerequest.ServiceRequestSubmitter;
import com.landalia.mobile.tool_id_new.common.error.PostApiException;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ToolMetaData;
import com.landalia.mobile.tool_id_new.common.remote.sync.ToolDetailSource;
import com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;
import com.landalia.mobile.tool_id_new.module.login.locale.UserRepository;
import com.landalia.mobile.tool_id_new.module.login.session.model.CustomerBase;
import com.landalia.mobile.tool_id_new.module.login.session.model.UserItem;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ServiceRequestPayload;
import com.landalia.mobile.tool_id_new.module.servicerequest.data.submission.model.ToolServiceRequestHistory;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.BusinessPartner;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.ContactInfo;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.PackageInfo;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.RepairCustomer;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.RepairItem;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.RepairOrderRequest;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.ServiceAddress;
import com.landalia.mobile.tool_id_new.module.servicerequest.model.ToolItem;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ToolServiceRequestSubmitterImpl implements ToolServiceRequestSubmitter
{
    private ContactRepository contactCache;
    private ServiceRequestSubmitter remoteService;
    private RepairReturnSource requestCache;
    private ToolDetailSource draftCache;
    private ServiceRequestStore historyStore;
    /**
     * Read once in the constructor; its getUserId() serves as the country code for every address,
     * for the header and for the SE check on items.
     */
    private UserItem selectedCountry;
    /**
     * contactNumber, soldToNumber and currentUser are overwritten from the user profile on each
     * submit that passes its checks. They are read later by the partner, address and contact
     * builders.
     */
    private String contactNumber;
    private LoginContract userProvider;
    private String soldToNumber;
    private CustomerBase currentUser;
    /**
     * Set by createPayload from hasPickupOrDelivery. When true, fillPartners and collectContact
     * also load page 0 of local contacts to find a quotation contact.
     */
    private boolean hasDeliveryItems;

    public ToolServiceRequestSubmitterImpl(ContactRepository contactCache,
            ServiceRequestSubmitter remoteService, RepairReturnSource requestCache,
            ToolDetailSource draftCache, UserRepository countryRepository,
            LoginContract userProvider, ServiceRequestStore historyStore)
    {
        this.contactCache = contactCache;
        this.remoteService = remoteService;
        this.requestCache = requestCache;
        this.draftCache = draftCache;
        this.historyStore = historyStore;
        // Read once here: the field keeps the object returned at construction, and getCurrentUser
        // is not called again.
        this.selectedCountry = countryRepository.getCurrentUser();
        this.userProvider = userProvider;
    }

    @Override
    public io.reactivex.Completable submit(PickupDelivery pickupDelivery, List<ServiceRequest> serviceRequest)
    {
        // All three must be non-null, or the result is a Completable that fails with
        // IllegalArgumentException and no profile field is touched.
        if (pickupDelivery != null && serviceRequest != null && userProvider.getUserProfile() != null)
        {
            // These fields must be filled before createPayload, which starts work at once and
            // reads them from several builders.
            soldToNumber = userProvider.getUserProfile().getCustomerId();
            contactNumber = userProvider.getUserProfile().getContactId();
            currentUser = userProvider.getUserProfile();

            try
            {
                // createPayload subscribes to its chain immediately, before anyone subscribes to
                // the returned Completable; its ReplaySubject holds the payload until then.
                Observable<ServiceRequestPayload> bodySource = createPayload(pickupDelivery, serviceRequest);
                if (bodySource != null)
                {
                    // Each emitted payload is posted through remoteService. storeHistory runs only
                    // after every post has completed, on the main thread because observeOn comes
                    // before doOnComplete. A failed post ends the Completable with that error and
                    // skips the history save.
                    return bodySource
                            .flatMapCompletable((ServiceRequestPayload request) -> sendPayload(request))
                            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .doOnComplete(() -> storeHistory(serviceRequest));
                }
            } catch (Exception ex)
            {
                // An exception thrown while the payload is being set up, such as a null selection
                // reached by hasPickupOrDelivery, becomes a failing Completable instead of being
                // thrown to the caller.
                return io.reactivex.Completable.error(ex);
            }
            return io.reactivex.Completable.error(new PostApiException());
        }
        return io.reactivex.Completable.error(new IllegalArgumentException());
    }

    private io.reactivex.CompletableSource sendPayload(ServiceRequestPayload request)
    {
        return remoteService.submit(request);
    }

    /**
     * Saves the whole submitted request list, not the payload, and then calls into the draft and
     * request caches.
     */
    private void storeHistory(List<ServiceRequest> body)
    {
        historyStore.saveSubmissions(body);
        clearCaches();
    }

    private void clearCaches()
    {
        draftCache.hasUpdates();

        requestCache.isComplete();
    }


    private Observable<ServiceRequestPayload> createPayload(PickupDelivery pickupData, List<ServiceRequest> serviceRequest)
    {
        // Must run before loadPartners is subscribed, because fillPartners and collectContact read
        // hasDeliveryItems.
        hasDeliveryItems = hasPickupOrDelivery(serviceRequest);

        // One payload object is shared: fillPayload sets its repair-order part, and the observer
        // below sets its email part before emitting it.
        ServiceRequestPayload serviceRequestPayload = new ServiceRequestPayload();

        // A ReplaySubject, because the chain below starts now while submit subscribes later; it
        // replays the payload and the terminal event to that late subscriber.
        io.reactivex.subjects.ReplaySubject<ServiceRequestPayload> maybeSubject = io.reactivex.subjects.ReplaySubject.create();

        // Partners load first, then fillPayload builds the repair-order part and returns the
        // contact stream, whose lists arrive in onNext.
        loadPartners(pickupData)
                .flatMap((partners) -> fillPayload(pickupData, serviceRequest, serviceRequestPayload, partners))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<List<ContactInfo>>() {
                    @Override
                    public void onNext(List<ContactInfo> contactInfos) {
                        // The email part is set only for a non-empty contact list. Lists from
                        // fetchContacts hold at least the delivery, pick-up and profile contacts.
                        if (CollectionUtils.isNotEmpty(contactInfos)) {
                            RepairCustomer emailPayload = new RepairCustomer();
                            emailPayload.setCustomerOriginId(currentUser.getCustomerOriginId());
                            emailPayload.setCcmsAddresses(buildPartners(pickupData));
                            emailPayload.setCcmsContacts(contactInfos);
                            emailPayload.setToolInformation(toHistoryModels(serviceRequest));
                            serviceRequestPayload.setEmailPayload(emailPayload);
                        }
                        // The payload is emitted once per contact list, and each emission leads to
                        // its own post in submit.
                        maybeSubject.onNext(serviceRequestPayload);
                    }

                    @Override
                    public void onError(Throwable e) {
                        maybeSubject.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        maybeSubject.onComplete();
                    }
                });
        return maybeSubject;
    }

    /**
     * Runs inside the partner flatMap, so the repair-order part is set on the shared payload
     * before contacts are requested.
     */
    private ObservableSource<List<ContactInfo>> fillPayload(PickupDelivery pickupData, List<ServiceRequest> serviceRequest, ServiceRequestPayload serviceRequestPayload, BusinessPartner[] partners) {
        RepairOrderRequest serviceRequestData = new RepairOrderRequest();

        serviceRequestData.setBusinessPartners(partners);

        serviceRequestData.setBasicAttributes(buildHeader(pickupData));

        RepairItem[] partData = buildItems(pickupData, serviceRequest);
        serviceRequestData.setRepairItems(partData);

        serviceRequestPayload.setSapPayload(serviceRequestData);
        return loadContacts(pickupData);
    }

    /**
     * Lists the delivery, pick-up and bill-to addresses in that order, each only when present,
     * then always appends a sold-to address built from the profile. Every entry takes its country
     * from selectedCountry, not from the address data.
     */
    private List<ServiceAddress> buildPartners(PickupDelivery pickupData)
    {
        List<ServiceAddress> partners = new ArrayList<>();

        if (pickupData.getDeliveryAddress() != null)
        {
            addPartner(partners, pickupData.getDeliveryAddress());
        }

        if (pickupData.getPickUpAddress() != null)
        {
            addPartner(partners, pickupData.getPickUpAddress());
        }

        if (pickupData.getBillToAddress() != null)
        {
            addPartner(partners, pickupData.getBillToAddress());
        }

        ServiceAddress soldTo = new ServiceAddress();
        soldTo.setCity(currentUser.getCity());
        soldTo.setCcmsCustomerId(soldToNumber);
        soldTo.setCountry(selectedCountry.getUserId());
        soldTo.setPostal(currentUser.getPostalCode());
        soldTo.setStreet(currentUser.getStreet());
        soldTo.setName(currentUser.getCustomerName());
        soldTo.setState(currentUser.getRegion());
        partners.add(soldTo);

        return partners;
    }

    /**
     * Maps one Address into a ServiceAddress and appends it, using the address's customer id as
     * the ccms customer id.
     */
    private void addPartner(List<ServiceAddress> partners, Address addressData)
    {
        ServiceAddress shipTo = new ServiceAddress();
        shipTo.setCcmsCustomerId(addressData.getAddressCustomerId());
        shipTo.setCity(addressData.getCity());
        shipTo.setCountry(selectedCountry.getUserId());
        shipTo.setName(addressData.getName());
        shipTo.setPostal(addressData.getPostalCode());
        shipTo.setState(addressData.getRegion());
        shipTo.setStreet(addressData.getStreetAddress());
        partners.add(shipTo);
    }

    private Observable<List<ContactInfo>> loadContacts(final PickupDelivery pickupData)
    {
        // Deferred: fetchContacts runs only when the flatMap in createPayload subscribes to the
        // result.
        return Observable.create(emitter -> fetchContacts(pickupData, emitter));
    }


    /**
     * Builds the contact list in the order delivery contact, pick-up contact, profile contact,
     * then an optional quotation contact. getDeliveryContact and getPickUpContact are dereferenced
     * without a check, so pickupData must carry both. A null display phone becomes an empty
     * string.
     */
    private void fetchContacts(final PickupDelivery pickupData, ObservableEmitter<List<ContactInfo>> emitter)
    {
        List<ContactInfo> partners = new ArrayList<>();

        ContactInfo delivery = new ContactInfo();
        delivery.setCcmsContactId(pickupData.getDeliveryContact().getContactId());
        delivery.setEmail(pickupData.getDeliveryContact().getEmailAddress());
        delivery.setName(pickupData.getDeliveryContact().getDisplayName());
        delivery.setPhone(pickupData.getDeliveryContact().getDisplayPhone() != null ? pickupData.getDeliveryContact().getDisplayPhone() : "");
        partners.add(delivery);

        ContactInfo pickup = new ContactInfo();
        pickup.setCcmsContactId(pickupData.getPickUpContact().getContactId());
        pickup.setEmail(pickupData.getPickUpContact().getEmailAddress());
        pickup.setName(pickupData.getPickUpContact().getDisplayName());
        pickup.setPhone(pickupData.getPickUpContact().getDisplayPhone() != null ? pickupData.getPickUpContact().getDisplayPhone() : "");
        partners.add(pickup);

        // Fall back to a contact built from the user profile when none is stored
        Observable<Contact> contactMaybe = StringUtils.isNotBlank(contactNumber)
                ? contactCache.fetchContactById(contactNumber).switchIfEmpty(Observable.just(buildContact()))
                : Observable.just(buildContact());

        // collectContact appends the profile contact and returns either page 0 of local contacts
        // or an empty list.
        contactMaybe
                .flatMap(item -> collectContact(partners, item))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.observers.DisposableObserver<List<Contact>>() {
                    @Override
                    public void onNext(List<Contact> contacts) {
                        if (CollectionUtils.isNotEmpty(contacts)) {
                            ContactInfo contact = new ContactInfo();
                            // Of a non-empty page, only the last contact is added.
                            Contact item = contacts.get(contacts.size() - 1);
                            contact.setCcmsContactId(item.getContactId());
                            contact.setEmail(item.getEmailAddress());
                            contact.setName(item.getDisplayName());
                            contact.setPhone(item.getDisplayPhone() != null ? item.getDisplayPhone() : "");
                            partners.add(contact);
                        }
                        // Calling onComplete right after the first list completes the emitter, so
                        // only that first list is passed on; later lists are dropped by the
                        // emitter.
                        emitter.onNext(partners);
                        onComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        emitter.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        emitter.onComplete();
                    }
                });
    }

    /**
     * Runs once for each profile contact emitted. When hasDeliveryItems is false, the empty list
     * means onNext adds no quotation contact.
     */
    private ObservableSource<List<Contact>> collectContact(List<ContactInfo> partners, Contact item) {
        ContactInfo contact = new ContactInfo();
        contact.setCcmsContactId(item.getContactId());
        contact.setEmail(item.getEmailAddress());
        contact.setName(item.getDisplayName());
        contact.setPhone(item.getDisplayPhone() != null ? item.getDisplayPhone() : "");
        partners.add(contact);

        return hasDeliveryItems ? contactCache.fetchLocalContactPage(0)
                : Observable.just(new ArrayList<>());
    }

    /**
     * Builds a contact from the profile. The logon id is used as the email address, the paging
     * fields are zero, and the sync time is the current clock.
     */
    private Contact buildContact()
    {
        return Contact.builder()
                .setContactId(contactNumber)
                .setEmailAddress(currentUser.getLogonId())
                .setFirstName(currentUser.getFirstName())
                .setLastName(currentUser.getLastName())
                .setMobileNumber(currentUser.getMobileNumber())
                .setPhoneNumber(currentUser.getPhoneNumber())
                .setDesignatedQuotationReceiver(false)
                .setCurrentPage(0)
                .setTotalPages(0)
                .setLastSyncTime(System.currentTimeMillis())
                .build();
    }


    /**
     * Produces one ToolItem per request, in list order, and requires getToolMetaData and getTool
     * to be non-null. The tool type fills both the type and the name. A null tool group, image URL
     * or customer serial number becomes an empty string.
     */
    private List<ToolItem> toHistoryModels(List<ServiceRequest> data)
    {
        List<ToolItem> historyItems = new ArrayList<>();

        for (ServiceRequest serviceRequest : data)
        {
            ToolMetaData sourceData = serviceRequest.getToolMetaData();

            ToolItem tool = new ToolItem();
            tool.setMaterialNumber(sourceData.getTool().getMaterialNumber());
            tool.setSerialNumber(sourceData.getTool().getSerialNumber());
            tool.setToolEquipmentNumber(sourceData.getTool().getEquipmentNumber());

            tool.setToolGroup(sourceData.getToolGroup() == null ? "" : sourceData.getToolGroup());
            tool.setToolImage(sourceData.getImageUrl() == null ? "" : sourceData.getImageUrl());
            tool.setToolType(sourceData.getToolType());
            tool.setToolName(sourceData.getToolType());
            tool.setCustomerSerialNumber(sourceData.getCustomerSerialNumber() != null ? sourceData.getCustomerSerialNumber() : "");

            historyItems.add(tool);
        }

        return historyItems;
    }

    private Observable<BusinessPartner[]> loadPartners(final PickupDelivery pickupData)
    {
        // Deferred like loadContacts; fillPartners runs on subscription.
        return Observable.create(emitter -> fillPartners(pickupData, emitter));
    }

    /**
     * Emits the partner roles in a fixed order: sold-to, ship-to, pick-up, bill-to,
     * ship-to-contact, pick-up-contact, contact, plus quotation-contact when one is found. Unlike
     * buildPartners, it dereferences the delivery, pick-up and bill-to addresses and both contacts
     * without checks, so all of them must be present.
     */
    private void fillPartners(final PickupDelivery pickupData, ObservableEmitter<BusinessPartner[]> emitter)
    {
        List<BusinessPartner> partners = new ArrayList<>();

        BusinessPartner soldToData = new BusinessPartner();
        soldToData.setRole("sold-to");
        soldToData.setCcmsId(soldToNumber);
        partners.add(soldToData);

        BusinessPartner shipToData = new BusinessPartner();
        shipToData.setRole("ship-to");
        shipToData.setCcmsId(pickupData.getDeliveryAddress().getAddressCustomerId());
        partners.add(shipToData);

        BusinessPartner pickUpData = new BusinessPartner();
        pickUpData.setRole("pick-up");
        pickUpData.setCcmsId(pickupData.getPickUpAddress().getAddressCustomerId());
        partners.add(pickUpData);

        BusinessPartner billToData = new BusinessPartner();
        billToData.setRole("bill-to");
        billToData.setCcmsId(pickupData.getBillToAddress().getAddressCustomerId());
        partners.add(billToData);

        BusinessPartner deliveryPerson = new BusinessPartner();
        deliveryPerson.setRole("ship-to-contact");
        deliveryPerson.setCcmsId(pickupData.getDeliveryContact().getContactId());
        partners.add(deliveryPerson);

        BusinessPartner pickUpPerson = new BusinessPartner();
        pickUpPerson.setRole("pick-up-contact");
        pickUpPerson.setCcmsId(pickupData.getPickUpContact().getContactId());
        partners.add(pickUpPerson);

        BusinessPartner contactPerson = new BusinessPartner();
        contactPerson.setRole("contact");
        contactPerson.setCcmsId(contactNumber);
        partners.add(contactPerson);

        // Page 0 of local contacts is loaded only when a request asks for a quotation, so that its
        // last entry can be named as quotation contact.
        if (hasDeliveryItems)
        {
            Observable<List<Contact>> quotationContact = contactCache.fetchLocalContactPage(0);
            if (quotationContact != null)
            {
                quotationContact
                        .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new io.reactivex.observers.DisposableObserver<List<Contact>>()
                        {
                            @Override
                            public void onNext(List<Contact> contacts)
                            {
                                // An empty page still emits the seven fixed roles.
                                if (CollectionUtils.isNotEmpty(contacts))
                                {
                                    BusinessPartner lastQuotationContact = new BusinessPartner();
                                    lastQuotationContact.setRole("quotation-contact");
                                    lastQuotationContact.setCcmsId(contacts.get(contacts.size() - 1).getContactId());
                                    partners.add(lastQuotationContact);
                                }
                                // One array is emitted for each page the contact source delivers,
                                // and this stream completes when that source completes.
                                emitter.onNext(partners.toArray(new BusinessPartner[partners.size()]));
                            }

                            @Override
                            public void onError(Throwable t)
                            {
                                emitter.onError(t);
                            }

                            @Override
                            public void onComplete()
                            {
                                emitter.onComplete();
                            }
                        });
            } else
            {
                // With no contact source, the seven fixed roles are emitted and the stream
                // completes at once.
                emitter.onNext(partners.toArray(new BusinessPartner[partners.size()]));
                emitter.onComplete();
            }
        } else
        {
            emitter.onNext(partners.toArray(new BusinessPartner[partners.size()]));
            emitter.onComplete();
        }

    }

    /**
     * Builds one RepairItem per request, in list order. Every item shares the pick-up date, PO
     * number and carrier instructions taken from pickupData.
     */
    private RepairItem[] buildItems(PickupDelivery pickupData, List<ServiceRequest> serviceRequest)
    {
        RepairItem[] parts;

        String deliveryInstruction = pickupData.getPickUpInstruction();
        String pickUpInstruction = pickupData.getDeliveryInstruction();

        List<RepairItem> items = new ArrayList<>();
        for (ServiceRequest source : serviceRequest)
        {
            RepairItem requestData = new RepairItem();

            requestData.setRepairType(resolveCodeType(source.getSelection().getServiceType()));

            requestData.setToolBox(source.getSelection().getToolCase());
            // A battery selection of true is sent as "1", and false as "0".
            requestData.setNumberBatteries(source.getSelection().getBatteries() ? "1" : "0");

            // Every item gets the same pick-up date from pickupData, formatted without a time
            // zone, in ASCII digits whatever the device's locale.
            requestData.setRequestedPickUpDate(new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", java.util.Locale.US).format(pickupData.getPickUpDate()));

            requestData.setToolEquipmentNumber(source.getToolMetaData().getTool().getEquipmentNumber());

            requestData.setCustomerProblemDescription(source.getSelection().getFaultDesc());

            // A blank or null PO number is sent as a dash.
            requestData.setPoNumber(StringUtils.isNotBlank(pickupData.getPoNumber()) ? pickupData.getPoNumber() : "-");

            requestData.setLoanTool(source.getSelection().getLoanTool());

            // Country code SE: LITTRA and employee number are sent empty
            if (selectedCountry.getUserId().equalsIgnoreCase("SE"))
            {
                requestData.setLittraNumber("");
                requestData.setEmployeeNumber("");
            }

            // Cost option 2 asks for a quotation with limit "0", and option 3 uses the user's
            // chosen cost as the limit. Options 2 and 3 need getRepairOrderSupport to be non-null.
            // Any other option sends no quotation and leaves currency and limit unset. For
            // example, option 3 with a chosen cost of 250 gives quotationRequired true and
            // quotationLimit 250 in the support currency.
            if (source.getSelection().getCostOption() == 2)
            {
                requestData.setQuotationRequired(true);
                requestData.setQuotationLimit("0");
                requestData.setCurrency(source.getRepairOrderSupport().getCurrency());
            } else if (source.getSelection().getCostOption() == 3)
            {
                requestData.setQuotationRequired(true);
                requestData.setCurrency(source.getRepairOrderSupport().getCurrency());
                requestData.setQuotationLimit(source.getSelection().getUserSelectedCost());
            } else
            {
                requestData.setQuotationRequired(false);
            }

            // Service type 1 marks the item as a fleet-management return; it is also the type for
            // which resolveCodeType returns an empty code.
            requestData.setFleetmanagementToolReturn(source.getSelection().getServiceType() == 1);

            requestData.setCarrierInstructionOutbound(StringUtils.isNotBlank(pickUpInstruction) ? pickUpInstruction : "");

            requestData.setCarrierInstructionInbound(StringUtils.isNotBlank(deliveryInstruction) ? deliveryInstruction : "");

            items.add(requestData);
        }

        // toArray keeps the list order, and an empty request list gives an empty array.
        parts = items.toArray(new RepairItem[0]);
        return parts;
    }

    private PackageInfo buildHeader(PickupDelivery pickupData)
    {
        // The header carries only the country code and the package count.
        PackageInfo basicAttributes = new PackageInfo();
        basicAttributes.setCountry(selectedCountry.getUserId());
        basicAttributes.setNumberOfPackages(pickupData.getNoOfPackages());
        return basicAttributes;
    }


    // True when any request asks for a quotation (options 2 and 3)
    private boolean hasPickupOrDelivery(List<ServiceRequest> items)
    {
        boolean result = false;
        // A null or empty list gives false, and the loop stops at the first request with option 2
        // or 3.
        if (items != null && !items.isEmpty())
        {
            for (ServiceRequest item : items)
            {
                int option = item.getSelection().getCostOption();
                if (option == 2 || option == 3)
                {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    private String resolveCodeType(int type)
    {
        // Service type 1 gives an empty code and 2 gives "004". Any other value, 0 included, falls
        // through to "001".
        switch (type) {
            case 1:
                return "";
            case 2:
                return "004";
        }
        return "001";
    }

    @Override
    public Map<String, ToolServiceRequestHistory> loadHistory(int submissionType)
    {
        // Keys each stored submission as material number, dash, serial number, so material M1 with
        // serial S9 gives "M1-S9". A later item with the same key replaces an earlier one. An item
        // whose getters throw is logged as a warning and skipped, and with no stored items the map
        // is empty.
        Map<String, ToolServiceRequestHistory> histories = new HashMap<>();

        List<ToolServiceRequestHistory> historyItems = historyStore.loadSubmissions(submissionType);
        if (CollectionUtils.isNotEmpty(historyItems))
        {
            for (ToolServiceRequestHistory item : historyItems)
            {
                try
                {
                    String key = item.getMaterialNo() + "-" + item.getSerialNo();
                    histories.put(key, item);
                } catch (Exception ex)
                {
                    timber.log.Timber.w(ex.toString());
                }
            }
        }

        return histories;
    }
}
