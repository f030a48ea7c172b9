package com.landalia.mobile.tool_id_new.common.persistence.address;

import com.landalia.mobile.tool_id_new.common.repository.address.Address2;

import io.reactivex.Observable;

import java.util.List;

/**
 * One contract for both the local and the remote address source, which AddressRepository combines.
 */
public interface AddressDataSource {

    Observable<Address2> getCurrentAddress();

    Observable<Address2> getAddress(int mode);

    Observable<List<Address2>> getAddressList(int page, int mode);

    Observable<Address2> updateAddress(Address2 address);

    boolean isAvailable(String countryCode, int currency);

    boolean isCacheable(List<Address2> addresses, int page, int currency);

    boolean clearCache(int address);

    boolean isValid(int mode);

}
