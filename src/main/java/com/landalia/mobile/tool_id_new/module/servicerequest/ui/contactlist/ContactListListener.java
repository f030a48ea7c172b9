/*
 * Declares two callbacks: one shows a single contact, the other shows an empty state.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

public interface ContactListListener
{
    void showContact(Contact contact);

    void showEmptyState();
}
