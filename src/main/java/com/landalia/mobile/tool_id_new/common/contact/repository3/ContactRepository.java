/*
 * Declares paged contact access: fetching a page from the server or local storage, saving a
 * contact, looking one up by id, adding one to a page, and finding the last contact on a page.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository3;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import io.reactivex.Observable;

import java.util.List;

public interface ContactRepository {
    Observable<List<Contact>> fetchContactPage(int pageNumber);

    Observable<Contact> saveContact(Contact contact);

    Observable<Contact> fetchContactById(String contactId);

    boolean hasContacts();

    boolean addContactToPage(Contact contact, int pageNumber);

    Observable<List<Contact>> fetchLocalContactPage(int pageNumber);

    boolean containsContact(Contact contact);

    Observable<Contact> fetchLastContactOnPage(int lastPageNumber);
}
