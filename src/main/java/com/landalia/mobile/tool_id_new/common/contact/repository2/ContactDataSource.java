package com.landalia.mobile.tool_id_new.common.contact.repository2;

import com.landalia.mobile.tool_id_new.common.contact.repository.model.Contact;

import io.a.j;

import java.util.List;

/**
 * Base contract for repository.
 */

public interface ContactDataSource{

    /**
     * Returns one page; its number is stored in every returned contact.
     */
    j<List<Contact>> getAddress(final int pagination);

    j<Contact> addContact(Contact contact);

    j<Contact> fetchContactByQueueId(String q);

}
