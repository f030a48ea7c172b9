/*
 * Declares the two sides of the contact-list screen. The view receives a delivered page of
 * contacts. The presenter loads a numbered page for a category and records a chosen contact for a
 * category.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist;

import com.landalia.mobile.tool_id_new.base.DataCallback;
import com.landalia.mobile.tool_id_new.base.ViewContract;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

public interface ContactListContract {

    interface ContactListView extends ViewContract {
        void showContacts(ContactListModel contactListModel);
    }

    interface ContactListPresenter extends DataCallback {
        /**
         * The activity numbers pages from 1 upward.
         */
        void loadContact(int pageNumber, int contactCategory);

        void selectContact(Contact contact, int contactCategory);
    }
}
