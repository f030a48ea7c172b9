package com.landalia.mobile.tool_id_new.module.landing.ui.contactus;

import com.landalia.mobile.tool_id_new.common.store.StoreInfo;
import com.landalia.mobile.tool_id_new.module.businesscard.model.CustomerSupportDetails;

/**
 * Hands the view the support details of the user's country; without any the view shows the
 * generic error.
 */
public class ContactUsPresenter implements ContactUsContract.ContactUsPresenter {

    private final ContactUsContract.View view;
    private final StoreInfo storeInfo;

    public ContactUsPresenter(ContactUsContract.View view, StoreInfo storeInfo) {
        this.view = view;
        this.storeInfo = storeInfo;
    }

    @Override
    public void loadSupportDetails() {
        CustomerSupportDetails details = storeInfo.getStore();
        if (details != null) {
            view.showSupportDetails(details);
        } else {
            view.showError(21, 0);
        }
    }
}
