/*
 * Assembles one PickupDelivery from saved pickup data, repair requests, addresses and contacts,
 * then emits it through an Observable. observeToolDetails runs emitWithPickup. That method fills
 * in the date, package count, instructions, PO number and PO-required flag, then subscribes to the
 * address sources one at a time, each only after the previous one has emitted, and then to the
 * contact sources in the same way. All steps share one builder, and the last contact emits the
 * built value and completes. A service error, including one found inside a CompositeException,
 * ends the stream with that error. Any other error skips the rest of that chain and carries on
 * with the fields set so far.
 */
package com.landalia.mobile.tool_id_new.common.remote.sync;

import com.landalia.mobile.tool_id_new.base.CountryCodes;
import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.contact.repository3.ContactRepository;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.service.login.LoginContract;
import com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery;
import com.landalia.mobile.tool_id_new.common.repairreturn.RepairReturnSource;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.pickup.PickupRepository;
import com.landalia.mobile.tool_id_new.common.util.DateUtils2;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ToolDetailLoader implements ToolDetailSource {
    private AddressRepository addressRepository;
    private ContactRepository contactRepository;
    private LoginContract loginContract;
    private PickupRepository pickupRepository;
    private RepairReturnSource repairReturnSource;

    /**
     * All five collaborators are required; if any is null, IllegalArgumentException is thrown
     * before any field is assigned.
     */
    public ToolDetailLoader(PickupRepository pickupRepository, RepairReturnSource repairReturnSource, ContactRepository contactRepository, AddressRepository addressRepository, LoginContract loginContract) {
        if(pickupRepository == null || repairReturnSource == null || contactRepository == null || addressRepository == null || loginContract == null) {
            throw new IllegalArgumentException();
        } else {
            this.pickupRepository = pickupRepository;
            this.repairReturnSource = repairReturnSource;
            this.contactRepository = contactRepository;
            this.addressRepository = addressRepository;
            this.loginContract = loginContract;
        }
    }

    @Override
    public Observable<PickupDelivery> observeToolDetails() {

        // Nothing is loaded until someone subscribes, and each subscriber starts its own full
        // load.
        return Observable.create((emitter) -> {
            emitToolDetails(emitter);
        });
    }

    private void emitToolDetails(ObservableEmitter<PickupDelivery> emitter) {
        // getPickupDelivery may return null; emitWithPickup then uses default values.
        this.emitWithPickup(emitter, this.pickupRepository.getPickupDelivery());
    }

    private void fetchContacts(ObservableEmitter<PickupDelivery> emitter, PickupDelivery.Builder builder) {
        // The contact source list is built at this point, after all addresses, so the country and
        // returned-tools checks are read again here.
        runContactChain(0, contactSources(), emitter, builder);
    }

    // subscribes to the contact sources one after another, then emits the built result
    private void runContactChain(int index, List<Observable<Map<Integer, Contact>>> contactSources,
                                 ObservableEmitter<PickupDelivery> emitter, PickupDelivery.Builder builder) {
        // map writes the page's contact into the shared builder and returns that same builder,
        // which onNext then receives. onComplete does nothing, so the chain moves forward only
        // when a source emits; a source that completes without emitting leaves the outer stream
        // with no value.
        contactSources.get(index).map((map) -> {
            return this.applyContactMap(builder, map);
        }).subscribe(new io.reactivex.observers.DisposableObserver(){
            @Override
            public void onNext(Object data) {
                this.onBuilder((PickupDelivery.Builder) data);
            }

            public void onBuilder(PickupDelivery.Builder next) {
                // For example, with two sources, index 0 moves on to index 1, and at index 1 (size
                // - 1) the builder is built, emitted and the stream completed. Passing builder or
                // next is equivalent, because map returns the same object.
                if(index == contactSources.size() - 1) {
                    emitter.onNext(next.build());
                    emitter.onComplete();
                } else {
                    ToolDetailLoader.this.runContactChain(index + 1, contactSources, emitter, builder);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A service error ends the stream. Any other error still emits what the builder
                // holds, without the contacts from this source and the ones after it.
                if(!ToolDetailLoader.this.emitNetworkError(e, emitter)) {
                    emitter.onNext(builder.build());
                    emitter.onComplete();
                }

            }

            @Override
            public void onComplete() {
            }
        });
    }

    private boolean emitNetworkError(Throwable e, ObservableEmitter<PickupDelivery> emitter) {
        // Returns true only when it has sent an error to the emitter; callers treat false as
        // recoverable and continue.
        if(NetworkErrors.isServiceError(e)) {
            emitter.onError(e);
            return true;
        } else if(e instanceof io.reactivex.exceptions.CompositeException) {
            // For io.reactivex.exceptions.CompositeException, only the first listed service error is passed on, and the rest are
            // ignored.
            Iterator errors = ((io.reactivex.exceptions.CompositeException)e).getExceptions().iterator();

            while(errors.hasNext()) {
                Throwable next = (Throwable)errors.next();
                if(NetworkErrors.isServiceError(next)) {
                    emitter.onError(next);
                    return true;
                }
            }

            // The composite held no service error, so the caller keeps going.
            return false;
        } else {
            return false;
        }
    }

    private PickupDelivery.Builder applyContactMap(PickupDelivery.Builder builder, Map map) {
        return this.applyContact(builder, map);
    }

    private PickupDelivery.Builder applyContact(PickupDelivery.Builder builder, Map<Integer, Contact> page) {
        // Each map has exactly one entry, so its first key is the page. Page 1 sets the delivery
        // contact, page 2 the pick-up contact, and any other key leaves the builder unchanged.
        Integer integer = page.keySet().iterator().next();
        Contact contact = page.get(integer);
        switch(integer.intValue()) {
            case 1:
                builder.setDeliveryContact(contact);
                break;
            case 2:
                builder.setPickUpContact(contact);
        }

        return builder;
    }

    private void fetchAddresses(ObservableEmitter<PickupDelivery> emitter, PickupDelivery.Builder builder) {
        runAddressChain(0, addressSources(), emitter, builder);
    }

    // subscribes to the address sources one after another, then continues with the contacts
    private void runAddressChain(int index, List<Observable<Map<Integer, Address>>> addressSources,
                                 ObservableEmitter<PickupDelivery> emitter, PickupDelivery.Builder builder) {
        // Same pattern as the contact chain: map writes the page's address into the shared builder
        // and returns it.
        addressSources.get(index).map((map) -> {
            return this.applyAddressMap(builder, map);
        }).subscribe(new io.reactivex.observers.DisposableObserver(){
            @Override
            public void onNext(Object data) {
                this.onBuilder((PickupDelivery.Builder) data);
            }

            public void onBuilder(PickupDelivery.Builder next) {
                // After the last address source, the same builder is passed to the contact chain,
                // so addresses are resolved before contacts on this path.
                if(index == addressSources.size() - 1) {
                    ToolDetailLoader.this.fetchContacts(emitter, next);
                } else {
                    ToolDetailLoader.this.runAddressChain(index + 1, addressSources, emitter, builder);
                }

            }

            @Override
            public void onError(Throwable e) {
                // A non-service error skips the remaining address sources and moves on to
                // contacts, keeping the addresses set so far.
                if(!ToolDetailLoader.this.emitNetworkError(e, emitter)) {
                    ToolDetailLoader.this.fetchContacts(emitter, builder);
                }

            }

            @Override
            public void onComplete() {
            }
        });
    }

    private PickupDelivery.Builder applyAddressMap(PickupDelivery.Builder builder, Map map) {
        return this.applyAddress(builder, map);
    }

    private PickupDelivery.Builder applyAddress(PickupDelivery.Builder builder, Map<Integer, Address> page) {
        // Page 1 sets the delivery address, page 2 the pick-up address and page 3 the bill-to
        // address; any other key is ignored.
        Integer integer = page.keySet().iterator().next();
        Address address = page.get(integer);
        switch(integer.intValue()) {
            case 1:
                builder.setDeliveryAddress(address);
                break;
            case 2:
                builder.setPickUpAddress(address);
                break;
            case 3:
                builder.setBillToAddress(address);
        }

        return builder;
    }

    /**
     * The order is page 2, then 1, then 3. Page 2 becomes an empty address when
     * CountryCodes.isBahrain matches the login country, and pages 1 and 3 become empty ones when
     * no tools are returned. Empty sources emit at once without calling the repository.
     */
    private List<Observable<Map<Integer, Address>>> addressSources() {
        ArrayList sources = new ArrayList();
        sources.add(CountryCodes.isBahrain(this.loginContract.getCountry())?this.emptyAddressMap(2):this.observeAddress(2));
        if(this.hasNoReturnedTools()) {
            sources.add(this.emptyAddressMap(1));
            sources.add(this.emptyAddressMap(3));
        } else {
            sources.add(this.observeAddress(1));
            sources.add(this.observeAddress(3));
        }

        return sources;
    }

    private Observable<Map<Integer, Contact>> observeContact(int page) {
        return Observable.create((emitter) -> {
            // Deferred: the repository is queried only when the contact chain subscribes to this
            // source.
            loadContactInto(page, emitter);
        });
    }

    private void loadContactInto(int page, ObservableEmitter emitter) {

            // The repository result is subscribed without the scheduler switch used for addresses,
            // and ItemObserver tags each contact with this page.
            this.contactRepository.fetchLastContactOnPage(page).subscribe(new ItemObserver(this, page, emitter));
    }

    private Observable<Map<Integer, Contact>> emptyContactMap(int page) {
        HashMap map = new HashMap();
        // A placeholder from Contact.empty() keeps the chain moving without a repository call.
        Contact contact = Contact.empty();
        map.put(page, contact);
        return Observable.just(map);
    }

    /**
     * The order is page 2, then page 1, with the same country and returned-tools substitutions as
     * the address list; there is no page 3 for contacts.
     */
    private List<Observable<Map<Integer, Contact>>> contactSources() {
        ArrayList sources = new ArrayList();
        sources.add(CountryCodes.isBahrain(this.loginContract.getCountry())?this.emptyContactMap(2):this.observeContact(2));
        if(this.hasNoReturnedTools()) {
            sources.add(this.emptyContactMap(1));
        } else {
            sources.add(this.observeContact(1));
        }

        return sources;
    }

    private Observable<Map<Integer, Address>> emptyAddressMap(int page) {
        HashMap map = new HashMap();
        Address address = Address.empty();
        map.put(page, address);
        return Observable.just(map);
    }

    private boolean hasNoReturnedTools() {
        // This is read every time a source list is built, so the address and contact lists each
        // take a fresh answer.
        boolean hasReturnedTools = this.repairReturnSource.hasReturnedTools();
        return !hasReturnedTools;
    }

    private Observable<Map<Integer, Address>> observeAddress(int page) {
        return Observable.create((emitter) -> {
            loadAddressInto(page, emitter);
        });
    }

    private void loadAddressInto(int page, ObservableEmitter emitter) {

        // Loads on the IO scheduler and delivers on the Android main thread, so MapObserver and
        // the next address step run on the main thread.
        this.addressRepository.loadAddress(page).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new MapObserver(this, page, emitter));
    }

    private void emitWithPickup(ObservableEmitter<PickupDelivery> emitter, com.landalia.mobile.tool_id_new.common.pickup.model.PickupDelivery pickup) {
        // Computed before the branch so both paths carry the same flag.
        boolean poRequired = this.hasPoRequiredRepair();
        PickupDelivery.Builder builder = PickupDelivery.builder();
        if(pickup != null) {
            // Blank instructions and a blank PO number become empty strings; the date and package
            // count are copied as given.
            builder.setPickUpDate(pickup.getPickUpDate()).setNoOfPackages(pickup.getNoOfPackages()).setPickUpInstruction(StringUtils.isNotBlank(pickup.getPickUpInstruction())?pickup.getPickUpInstruction():"").setDeliveryInstruction(StringUtils.isNotBlank(pickup.getDeliveryInstruction())?pickup.getDeliveryInstruction():"").setPoNumber(StringUtils.isNotBlank(pickup.getPoNumber())?pickup.getPoNumber():"").setPoRequired(poRequired);
        } else {
            // With no saved pickup, the date defaults to the next workday, the package count to
            // getRequestCount(), and the text fields to empty strings.
            builder.setPickUpDate(DateUtils2.getNextWorkday()).setNoOfPackages(this.repairReturnSource.getRequestCount()).setPickUpInstruction("").setDeliveryInstruction("").setPoNumber("").setPoRequired(poRequired);
        }

        // Addresses and then contacts are loaded into this builder before anything is emitted.
        this.fetchAddresses(emitter, builder);
    }

    private boolean hasPoRequiredRepair() {
        // True as soon as one non-null request has non-null repair order support with isPoRequired
        // set. A null list, or no match, gives false.
        List requests = this.repairReturnSource.getRequests();
        boolean result = false;
        if(requests != null) {
            Iterator iterator = requests.iterator();

            while(iterator.hasNext()) {
                ServiceRequest request = (ServiceRequest)iterator.next();
                if(request != null && request.getRepairOrderSupport() != null && request.getRepairOrderSupport().isPoRequired()) {
                    result = true;
                    break;
                }
            }
        }

        return result;
    }

    @Override
    public boolean isToolSupported(PickupDelivery pickupDelivery) {
        // Null input returns false without touching the repository; otherwise the result is
        // whatever save reports.
        return pickupDelivery != null && this.pickupRepository.save(pickupDelivery);
    }

    @Override
    public boolean hasUpdates() {
        // Passes through the result of clearPickup on the pickup repository.
        return this.pickupRepository.clearPickup();
    }
}
