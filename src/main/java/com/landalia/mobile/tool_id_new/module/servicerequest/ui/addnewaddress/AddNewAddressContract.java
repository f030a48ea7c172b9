/*
 * The view side shows loading, toggles submit and receives either the saved Address or error ids.
 * The presenter side submits an Address and reports which fields the selected country needs.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewaddress;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;

/**
 * Pairs the address form view with the presenter that validates and saves an Address.
 */
public interface AddNewAddressContract {
  interface AddNewAddressView extends ViewContract {
    void setSubmitEnabled(boolean enable);

    void showLoading(boolean showLoading);

    void onAddressSaved(Address address);

    /**
     * The ids are string resources collected by validation, in the order the checks ran.
     */
    void showErrors(Integer[] errors);

  }

  interface AddNewAddressPresenter extends DataCallback {
    void submit(Address address);

    boolean requiresCounty();

    boolean requiresPostalCode();
  }

}
