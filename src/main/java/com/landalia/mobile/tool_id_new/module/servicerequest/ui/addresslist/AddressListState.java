package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist;

import com.landalia.mobile.tool_id_new.common.repository.address.Address2;

import java.util.List;

/**
 * Passed to the view: all addresses loaded so far and the selected address, which may be null.
 */
public class AddressListState {

    private List<Address2> addresses;
    private Address2 selectedAddress;

    public AddressListState(List<Address2> addresses, Address2 selectedAddress) {
        this.addresses = addresses;
        this.selectedAddress = selectedAddress;
    }

    public List<Address2> getAddresses() {
        return addresses;
    }

    public Address2 getSelectedAddress() {
        return selectedAddress;
    }
}
