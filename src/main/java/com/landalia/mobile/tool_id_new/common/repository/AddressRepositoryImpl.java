/*
 * Implements the address repository on top of an AddressDataSource and wraps its calls in RxJava
 * streams. loadAddress asks the service for an address of a type. On an error that is not a
 * service error, it loads page 1, takes that page's first entry and records its customer id
 * through saveAddressId. loadAddressPage, loadCurrentAddress and saveAddress each start their
 * service request at call time on the io scheduler, deliver on the Android main thread and pass
 * results on through a PublishSubject returned to the caller. The only state is the data source,
 * fixed at construction.
 */
package com.landalia.mobile.tool_id_new.common.repository;

import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.network.NetworkErrors;
import com.landalia.mobile.tool_id_new.common.persistence.address.AddressDataSource;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;

import java.util.List;

public class AddressRepositoryImpl implements AddressRepository {
    private AddressDataSource service;

    /**
     * Rejects a null data source up front, so the other methods call service without a null check.
     */
    public AddressRepositoryImpl(AddressDataSource service) {
        if (service == null) {
            throw new IllegalArgumentException();
        }
        this.service = service;
    }

    @Override
    public Observable<Address> loadAddress(int type) {
        // Errors from getAddress go to recoverOnError together with the requested type; items pass
        // through unchanged.
        return service.getAddress(type)
                      .onErrorResumeNext((Throwable error) -> recoverOnError(type, error));
    }

    // Unless the error comes from the service, falls back to the first address page.
    private ObservableSource recoverOnError(int type, Throwable error) {
        // Errors that NetworkErrors classes as service errors reach the caller unchanged; any
        // other error is dropped and replaced by the result of loading page 1 for the same type.
        if (NetworkErrors.isServiceError(error)) {
            return Observable.error(error);
        }
        // The page number is fixed at 1, and only the first address of that page is used, through
        // onPageLoaded and pickFirst.
        return loadAddressPage(1, type)
                       .flatMap(pageList -> onPageLoaded(type, pageList));
    }

    private ObservableSource onPageLoaded(int type, List<Address> pageList) {
        // Wraps the picked address as a one-item observable so that flatMap can emit it.
        return Observable.just(pickFirst(pageList, type));
    }

    private Address pickFirst(List<Address> pageList, int type) {
        // throw null raises a NullPointerException; because it is thrown inside flatMap, RxJava
        // turns it into an error on the stream, so an empty page or a null first entry ends
        // loadAddress with that error.
        if (pageList.isEmpty() || pageList.get(0) == null) throw null;
        Address page = pageList.get(0);
        // Records the fallback address's customer id for the requested type only (multiSave
        // false); the boolean result is ignored, so the address is returned even when this call
        // returns false.
        saveAddressId(page.getAddressCustomerId(), type, false);
        return page;
    }

    @Override
    public boolean saveAddressId(String addressId, int type, boolean multiSave) {
        // A null id returns false without calling the service.
        if (addressId != null) {
            // With multiSave the id is first passed with type 1, and that result is discarded;
            // only the call for type decides the return value. Example: saveAddressId("A7", 3,
            // true) calls isAvailable("A7", 1), then returns isAvailable("A7", 3).
            if (multiSave) {
                service.isAvailable(addressId, 1);
            }
            return service.isAvailable(addressId, type);
        }
        return false;
    }

    @Override
    public Observable<List<Address>> loadAddressPage(int page, int type) {
        Observable<List<Address>> request = service.getAddressList(page, type);
        if (request != null) {
            // The request is subscribed here at call time, not when the caller subscribes; a
            // PublishSubject passes on only items that arrive after a subscriber attaches, so the
            // caller has to subscribe to the returned subject before the page arrives on the main
            // thread, or that page is not seen.
            PublishSubject result = PublishSubject.create();

            request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                   .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                   .subscribe(new io.reactivex.observers.DisposableObserver() {
                       @Override
                       public void onNext(Object pageList) {
                           // The untyped observer receives Object, so the page list is cast back
                           // here.
                           handlePage((List<Address>) pageList);
                       }

                       @Override
                       public void onError(Throwable e) {
                           // Errors and completion of the request are forwarded to the subject
                           // unchanged.
                           result.onError(e);
                       }

                       @Override
                       public void onComplete() {
                           result.onComplete();
                       }

                       // Emits only a page whose current page number is the requested one.
                       public void handlePage(List<Address> pageList) {
                           // A null page fails the stream with DataNotFoundException; an empty
                           // page, a null first entry or a page with another number is skipped
                           // without error, so the stream can complete with no items.
                           if (pageList != null) {
                               // Only the first entry's page number is checked. Example: asking
                               // for page 2 and getting a list whose first address reports
                               // getCurrentPage() 1 emits nothing.
                               if (!pageList.isEmpty() && pageList.get(0) != null && pageList.get(0).getCurrentPage() == page) {
                                   result.onNext(pageList);
                               }
                           } else {
                               result.onError(new DataNotFoundException());
                           }
                       }
                   });

            return result;
        }
        // A null request from getAddressList yields a DataNotFoundException error instead of a
        // subject.
        return Observable.error(new DataNotFoundException());
    }

    @Override
    public boolean isReady() {
        // The single & evaluates all four calls every time, so clearCache runs for both types 2
        // and 3 even when an earlier call returns false; the result is true only if all four
        // return true.
        return service.clearCache(2) & service.clearCache(3) & service.isValid(2) & service.isValid(3);
    }

    @Override
    public Observable<Address> loadCurrentAddress() {
        Observable<Address> request = service.getCurrentAddress();
        if (request != null) {
            PublishSubject result = PublishSubject.create();
            // Collects the upstream Disposable through doOnSubscribe, so that disposing the
            // returned stream can cancel the request.
            io.reactivex.disposables.CompositeDisposable inner = new io.reactivex.disposables.CompositeDisposable();

            request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                   .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                   .doOnSubscribe(inner::add)
                   .subscribe(new io.reactivex.observers.DisposableObserver() {
                       @Override
                       public void onNext(Object address) {
                           handleAddress((Address) address);
                       }

                       @Override
                       public void onError(Throwable e) {
                           result.onError(e);
                       }

                       // Completion is not forwarded, so the returned stream never completes by
                       // itself; it ends on an error or when the subscriber disposes it.
                       @Override
                       public void onComplete() {
                       }

                       public void handleAddress(Address address) {
                           result.onNext(address);
                       }
                   });

            // Disposing a subscription to the returned observable disposes inner and with it the
            // service request.
            return result.doOnDispose(inner::dispose);
        }
        // A null request fails with NullPointerException here, not with DataNotFoundException as
        // in the other loaders.
        return Observable.error(new NullPointerException());
    }

    @Override
    public Observable<Address> saveAddress(Address address) {
        // A null address is returned as an error stream, not thrown, before the service is called.
        if (address == null) {
            return Observable.error(new IllegalArgumentException());
        }
        // The update starts at call time; its results come back on the main thread through the
        // subject.
        Observable<Address> request = service.updateAddress(address);
        if (request != null) {
            PublishSubject result = PublishSubject.create();

            request.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                   .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                   .subscribe(new io.reactivex.observers.DisposableObserver() {
                       @Override
                       public void onNext(Object type) {
                           handleAddress((Address) type);
                       }

                       @Override
                       public void onError(Throwable e) {
                           result.onError(e);
                       }

                       // Completion is not forwarded here either, so the stream ends only on an
                       // error or on disposal.
                       @Override
                       public void onComplete() {
                       }

                       public void handleAddress(Address address) {
                           // A null result from the update becomes a DataNotFoundException on the
                           // stream.
                           if (address != null) {
                               result.onNext(address);
                           } else {
                               result.onError(new DataNotFoundException());
                           }
                       }
                   });

            return result;
        }
        // A null request from updateAddress fails with DataNotFoundException.
        return Observable.error(new DataNotFoundException());
    }
}
