/*
 * Contract for paged contact loading, saving and lookup through RxJava Observables, plus
 * synchronous calls to add a contact to a cached page, clear the cache and store a contact
 * locally.
 */
package com.landalia.mobile.tool_id_new.common.contacts.repository;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import io.reactivex.Observable;

import java.util.List;

public interface ContactRepository {
    Observable<List<Contact>> loadContacts(int page);

    Observable<List<Contact>> loadLocalContacts(int page);

    Observable<Contact> saveContact(Contact address);

    Observable<Contact> loadContactById(String addressId);

    boolean canStoreContact(Contact contact, int currentListSize);

    boolean clearCache();

    Contact findLocalContact(Contact address);
}
