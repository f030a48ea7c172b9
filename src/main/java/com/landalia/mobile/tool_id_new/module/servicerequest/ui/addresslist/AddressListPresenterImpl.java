/*
 * Loads addresses for an organisation unit in two steps: it first requests the current selected
 * address, then requests one page of addresses. Each page is merged into the accumulated
 * currentState, entries already present are skipped and the selected address is taken out, and the
 * result is pushed to the view. An unauthorized failure in either step is sent to the view as an
 * error with its status code. Any other failure still leads to a list being shown.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist;

import com.landalia.mobile.myhiltitool.R;
import com.landalia.mobile.tool_id_new.common.repository.AddressRepository;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;
import com.landalia.mobile.tool_id_new.common.error.UnauthorizedException;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class AddressListPresenterImpl
        implements AddressListContract.AddressListPresenter {

    private AddressListContract.AddressListView view;
    private AddressRepository repository;
    /**
     * Accumulates addresses across page loads so that each new page extends the previous ones; it
     * is null until the first page arrives.
     */
    private AddressListState currentState;

    public AddressListPresenterImpl(AddressListContract.AddressListView view, AddressRepository repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void selectAddress(Address address, int configurationId, boolean create) {
        if (address != null) {
            repository.saveAddressId(address.getAddressCustomerId(), configurationId, create);
        } else {
            view.showErrorDialog(new ToolCredentials(view.getContext().getString(R.string.general_error_title),
                    view.getContext().getString(R.string.error_general_msg)));
        }
    }

    @Override
    public void onDataLoaded() {
    }

    @Override
    public void onDataFailed() {
    }

    @Override
    public void loadAddresses(int page, int orgUnitId) {
        Observable<Address> addressObservable;
        addressObservable = repository.loadAddress(orgUnitId);
        if (addressObservable != null) {
            addressObservable.subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<Address>() {

                        public void onAddressLoaded(Address address) {
                            loadAddressPage(address, page, orgUnitId);
                        }

                        @Override
                        public void onNext(Address address) {
                            onAddressLoaded(address);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // Unauthorized errors stop the load; any other error still loads the
                            // page, just without a selected address.
                            if (throwable instanceof UnauthorizedException) {
                                view.showError(12, ((UnauthorizedException) throwable).getStatusCode());
                            } else {
                                loadAddressPage(null, page, orgUnitId);
                            }
                        }
                    });
        } else {
            loadAddressPage(null, page, orgUnitId);
        }
    }

    private void loadAddressPage(Address currentSelectedAddress, int page, int orgUnitId) {
        // Only observeOn is applied here, so under RxJava the subscription happens on the calling
        // thread unless the repository's observable switches threads itself.
        Observable<List<Address>> requestAddressObservable = repository.loadAddressPage(page, orgUnitId);
        if (requestAddressObservable != null) {
            requestAddressObservable.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.observers.DisposableObserver<List<Address>>() {

                        public void onAddressesLoaded(List<Address> addressList) {
                            List<Address> addresses = new ArrayList<>();

                            // For example, a state of [A, B] with page [B, C] and selected address
                            // A merges to [A, B, C] and then removal gives [B, C]; duplicates are
                            // detected through Address equality.
                            if (currentState != null && currentState.getAddresses() != null && !currentState.getAddresses().isEmpty()) {
                                addresses.addAll(currentState.getAddresses());
                            }

                            if (CollectionUtils.isNotEmpty(addressList)) {
                                for (Address address : addressList) {
                                    if (!addresses.contains(address)) {
                                        addresses.add(address);
                                    }
                                }
                                // Removal happens only when the page is non-empty; an empty page
                                // keeps the earlier list as it was.
                                addresses.remove(currentSelectedAddress);
                            }
                            currentState = new AddressListState(addresses, currentSelectedAddress);
                            view.showAddresses(currentState);
                        }

                        @Override
                        public void onNext(List<Address> addressList) {
                            onAddressesLoaded(addressList);
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            if (throwable instanceof UnauthorizedException) {
                                view.showError(12, ((UnauthorizedException) throwable).getStatusCode());
                            } else {
                                // A non-auth failure replaces the state with an empty list, so
                                // addresses gathered from earlier pages are no longer shown.
                                currentState = new AddressListState(new ArrayList<>(), currentSelectedAddress);
                                view.showAddresses(currentState);
                            }
                        }
                    });
        } else {
            // A null page observable is reported as an error with fixed codes instead of an empty
            // list.
            view.showError(12, 3);
        }
    }
}
