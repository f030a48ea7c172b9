package com.landalia.mobile.tool_id_new.module.landing.ui.contactus;

import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.module.businesscard.model.CustomerSupportDetails;

/**
 * Pairs the contact-us screen with its presenter: the customer-support phone, e-mail and store
 * link of the user's country.
 */
public interface ContactUsContract {

    interface View extends ViewContract {
        void showSupportDetails(CustomerSupportDetails details);
    }

    interface ContactUsView extends View {
    }

    interface Presenter {
        void loadSupportDetails();
    }

    interface ContactUsPresenter extends Presenter {
    }
}
