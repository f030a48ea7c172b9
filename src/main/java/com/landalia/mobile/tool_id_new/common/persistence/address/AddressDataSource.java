/*
 * Contract shared by the local and remote address sources and by the repository combining them. It
 * covers observable reads of current, single and paged addresses, an update, and cache checks
 * keyed by an integer type.
 */
package com.landalia.mobile.tool_id_new.common.persistence.address;

import com.landalia.mobile.tool_id_new.common.repository.address.Address;

import io.reactivex.Observable;

import java.util.List;

public interface AddressDataSource {

    Observable<Address> getCurrentAddress();

    Observable<Address> getAddress(int mode);

    Observable<List<Address>> getAddressList(int page, int mode);

    Observable<Address> updateAddress(Address address);

    boolean isAvailable(String countryCode, int currency);

    boolean isCacheable(List<Address> addresses, int page, int currency);

    boolean clearCache(int address);

    boolean isValid(int mode);

}
