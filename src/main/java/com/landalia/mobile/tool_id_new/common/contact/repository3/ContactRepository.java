package com.landalia.mobile.tool_id_new.common.contact.repository3;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import io.a.j;

import java.util.List;

/**
 * fetchContactPage in ContactRepositoryImpl rejects pages below 1, while its local page methods
 * also accept page 0.
 */
public interface ContactRepository {
    j<List<Contact>> fetchContactPage(int pageNumber);

    j<Contact> saveContact(Contact contact);

    j<Contact> fetchContactById(String contactId);

    boolean hasContacts();

    boolean addContactToPage(Contact contact, int pageNumber);

    j<List<Contact>> fetchLocalContactPage(int pageNumber);

    boolean containsContact(Contact contact);

    j<Contact> fetchLastContactOnPage(int lastPageNumber);
}
