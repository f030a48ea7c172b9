/*
 * Receives row taps from the adapter: a chosen address, or a request to create one.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist;

import com.landalia.mobile.tool_id_new.common.repository.address.Address;

public interface AddressSelectionListener {

    void onAddressSelected(Address address);
    void onCreateAddress();
}
