/*
 * Declares the repository's contact operations (paged listing, creation and lookup by queue id),
 * each returning an RxJava Observable.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository2;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import io.reactivex.Observable;

import java.util.List;

/**
 * Base contract for repository.
 */

public interface ContactDataSource{

    Observable<List<Contact>> getAddress(final int pagination);

    Observable<Contact> addContact(Contact contact);

    Observable<Contact> fetchContactByQueueId(String q);

}
