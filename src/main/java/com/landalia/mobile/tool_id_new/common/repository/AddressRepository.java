/*
 * Declares address access as RxJava streams: loading one address by type, a page of addresses, the
 * current address, saving an address, a readiness check and storing an address id per type.
 */
package com.landalia.mobile.tool_id_new.common.repository;

import com.landalia.mobile.tool_id_new.common.repository.address.Address;

import io.reactivex.Observable;

import java.util.List;

public interface AddressRepository {
    Observable<Address> loadAddress(int type);

    Observable<List<Address>> loadAddressPage(int page, int type);

    Observable<Address> loadCurrentAddress();

    Observable<Address> saveAddress(Address address);

    boolean isReady();

    boolean saveAddressId(String addressId, int type, boolean multiSave);
}
