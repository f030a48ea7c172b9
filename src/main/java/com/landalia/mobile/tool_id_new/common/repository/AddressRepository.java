package com.landalia.mobile.tool_id_new.common.repository;

import com.landalia.mobile.tool_id_new.common.repository.address.Address;

import io.a.j;

import java.util.List;

/**
 * Loads and saves addresses by type, by page, and as the current address.
 */
public interface AddressRepository {
    j<Address> loadAddress(int type);

    j<List<Address>> loadAddressPage(int page, int type);

    j<Address> loadCurrentAddress();

    j<Address> saveAddress(Address address);

    boolean isReady();

    boolean saveAddressId(String addressId, int type, boolean multiSave);
}
