/*
 * Declares the address-list contract: the view receives AddressListState snapshots, and the
 * presenter loads pages of addresses and saves the address the user selects.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addresslist;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;

public interface AddressListContract {

    interface AddressListView extends ViewContract {

        void showAddresses(AddressListState addressListState);
    }

    interface AddressListPresenter extends DataCallback {

        void loadAddresses(final int page, final int orgUnit);

        void selectAddress(Address address, int selectedIndex, boolean selectionMade);

    }
}
