/*
 * Holds the address list to display and the current selected address; the presenter builds a new
 * one after each page load and passes it to the view, and both fields keep the references passed
 * in.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist;

import com.landalia.mobile.tool_id_new.common.repository.address.Address;

import java.util.List;

public class AddressListState {

    private List<Address> addresses;
    private Address selectedAddress;

    public AddressListState(List<Address> addresses, Address selectedAddress) {
        this.addresses = addresses;
        this.selectedAddress = selectedAddress;
    }

    public List<Address> getAddresses() {
        return addresses;
    }

    public Address getSelectedAddress() {
        return selectedAddress;
    }
}
