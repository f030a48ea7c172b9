/*
 * Holds a list of contacts and one selected contact, both set only in the constructor and exposed
 * through getters. The presenter builds a new instance each time the merged list changes.
 */
package com.landalia.mobile.tool_id_new.module.servicerequest.ui.contactlist;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import java.util.List;

public class ContactListModel
{
    private List<Contact> contacts;
    private Contact selectedContact;

    public ContactListModel(List<Contact> contacts, Contact selectedContact)
    {
        this.contacts = contacts;
        this.selectedContact = selectedContact;
    }

    public List<Contact> getContacts()
    {
        return contacts;
    }

    public Contact getSelectedContact()
    {
        return selectedContact;
    }
}
