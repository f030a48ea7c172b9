package com.landalia.mobile.tool_id_new.module.servicerequest.ui.addnewcontact;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.error.ToolCredentials;

/**
 * Roles of the new-contact form: the view collects and validates the fields, the presenter saves
 * the contact and reports the saved contact or an error back.
 */
public interface AddNewContactContract {

    interface AddNewContactView {

        Context getContext();

        void showError(int from, int errorResponse);

        void showErrorDialog(ToolCredentials credentials);

        void clearState();

        void onContactSaved(Contact contact);
    }

    interface AddNewContactPresenter {

        void submit(Contact contact);
    }
}
