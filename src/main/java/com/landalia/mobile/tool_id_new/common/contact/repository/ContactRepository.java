/*
 * Defines contact storage: paged contact lists, single contacts, per-category recent contacts and
 * bulk clearing. ContactRealmRepository implements it over Realm and reports failure through
 * false, null or an error Observable.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import io.reactivex.Observable;

import java.util.List;

public interface ContactRepository {

    Observable<List<Contact>> loadPage(int page);

    boolean saveContacts(List<Contact> contacts, int page);

    List<Contact> getContactsByCategory(int category);

    boolean addToCategory(Contact contact, int category);

    boolean clearCategory(int category);

    Contact saveContact(Contact contact);

    boolean deleteAllContacts();

    boolean clearContacts();

    Contact getContact(String id);
}
