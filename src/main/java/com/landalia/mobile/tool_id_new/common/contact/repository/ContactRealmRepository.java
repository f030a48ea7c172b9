/*
 * Stores contacts and per-category recent-contact lists in Realm, scoped by the value returned
 * from getValidatedValue(), and maps stored ContactEntity rows to Contact objects for callers.
 * Every public method opens its own Realm through openRealm in try-with-resources, so managed
 * objects are read or converted before that instance closes. Writes run inside executeTransaction.
 * saveContact funnels into saveContacts, and addToCategory replaces a category list by deleting
 * the old RecentContactsEntity and creating a new one. Failures are logged and reported as false,
 * null, an empty list or an error Observable rather than thrown.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.cache.RealmCache;
import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.persistence.BaseRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.contact.repository.model.ContactEntity;
import com.landalia.mobile.tool_id_new.common.contact.repository.model.RecentContactsEntity;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import timber.log.Timber;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ContactRealmRepository extends BaseRepository implements ContactRepository {

    /**
     * Only used by openRealm, when the default Realm cannot be opened.
     */
    private Context context;

    public ContactRealmRepository(final Context context, final Realm realm, final AuthService authService) {
        super(realm, authService);
        this.context = context;
    }

    /**
     * @param sortOrder The index of the page to load.
     * @return The requested page of contacts
     */
    @Override
    public Observable<List<Contact>> loadPage(final int sortOrder) {

        // The query runs at call time, not when the Observable is subscribed. copyFromRealm
        // detaches the rows so they stay readable after the Realm closes at the end of this block.
        try (Realm realm = this.openRealm()) {
            // Matches rows whose currentPage equals the argument, which is the page index they
            // were given to saveContacts with, and whose customerId matches the current value.
            final Iterable<ContactEntity> data = realm.where(ContactEntity.class)
                    .equalTo(ContactEntity.CURRENT_PAGE, sortOrder)
                    .equalTo(ContactEntity.REPO_CUSTOMER_ID, getValidatedValue()).findAll();
            final List<ContactEntity> source = realm.copyFromRealm(data);


            final List<Contact> result = new ArrayList<>();
            for (ContactEntity entity : source) {
                if (entity != null)
                    result.add(toContact(entity));
            }
            return Observable.just(result);

        } catch (Exception exception) {
            // Failures are logged and handed to Observable.b instead of being thrown to the caller.
            Timber.d(exception.toString());
            return Observable.error(exception);
        }
    }

    @Override
    public boolean saveContacts(List<Contact> contacts, int currentPageIndex) {

        // One timestamp in epoch milliseconds for the whole batch, so every contact saved together
        // shares the same lastSyncTime.
        final long updatedAt = new Date().getTime();
        // Delete and insert share one transaction. If any createObject throws, executeTransaction
        // cancels it, no contact from the batch is written, and false is returned. A list holding
        // the same contactId twice fails this way, because the second createObject meets an
        // existing primary key.
        try (Realm realm = this.openRealm()) {
            // remove existing
            realm.executeTransaction(tx -> {
                removeExistingContacts(contacts, tx);
                // add or update contacts
                upsertContacts(contacts, currentPageIndex, updatedAt, tx);
            });
        } catch (Exception exception) {
            Timber.d(exception.toString());
            return false;
        }
        return true;
    }

    /**
     * Deleting first is needed because createObject with a primary key fails when a row with that
     * contactId already exists. Only rows carrying the current customer value are looked up.
     */
    private void removeExistingContacts(List<Contact> contacts, Realm tx) {
        for (Contact contact : contacts) {
            final ContactEntity entity = tx.where(ContactEntity.class)
                    .equalTo(ContactEntity.CONTACT_ID, contact.getContactId())
                    .equalTo(ContactEntity.REPO_CUSTOMER_ID, getValidatedValue())
                    .findFirst();
            if (entity != null)
                entity.deleteFromRealm();
        }
    }

    /**
     * Creates a fresh row keyed by contactId. All rows from one call get the same currentPage and
     * lastSyncTime, while totalPages comes from each contact.
     */
    private void upsertContacts(List<Contact> contacts, int currentPageIndex, long updatedAt, Realm tx) {
        for (Contact contact : contacts) {
            final ContactEntity entity = tx.createObject(ContactEntity.class, contact.getContactId());
            entity.setCustomerId(this.getValidatedValue());
            entity.setFirstName(contact.getFirstName());
            entity.setLastName(contact.getLastName());
            entity.setEmailAddress(contact.getEmailAddress());
            entity.setPhoneNumber(contact.getPhoneNumber());
            entity.setMobileNumber(contact.getMobileNumber());
            entity.setDesignatedQuotationReceiver(contact.isDesignatedQuotationReceiver());
            entity.setCurrentPage(currentPageIndex);
            entity.setTotalPages(contact.getTotalPages());
            entity.setLastSyncTime(updatedAt);
            entity.setJobFunction(contact.getJobFunction());
        }
    }

    /**
     * @param category A numeric identifier of what type of category to load
     * @return The contacts stored for this category or an empty List
     */
    @Override
    public List<Contact> getContactsByCategory(final int category) {
        // Built before the query, so an exception part-way still returns the contacts already
        // converted, and a category with no stored list returns it empty.
        List<Contact> result = new ArrayList<>();
        try (Realm realm = this.openRealm()) {

            // ContactEntity.REPO_CUSTOMER_ID holds the string customerId, which is also the field
            // name in RecentContactsEntity, so the constant works for this query too.
            RecentContactsEntity items = realm.where(RecentContactsEntity.class)
                    .equalTo(RecentContactsEntity.CATEGORY, category)
                    .equalTo(ContactEntity.REPO_CUSTOMER_ID, getValidatedValue())
                    .findFirst();

            if (items != null) {
                RealmList<String> contactIds = items.getContactIdList();
                if (contactIds != null && !contactIds.isEmpty()) {
                    // Ids keep their stored order. Blank ids, and ids with no stored contact for
                    // this customer, are skipped, so the result can be shorter than the id list.
                    for (String contactId : contactIds) {
                        if (StringUtils.isNotBlank(contactId)) {
                            ContactEntity contactEntity = findContact(realm, contactId);
                            if (contactEntity != null)
                                result.add(toContact(contactEntity));
                        }
                    }
                }
            }
        } catch (Exception exception) {
            Timber.d(exception.toString());
        }
        return result;
    }

    /**
     * @param contact  The contact that should be added to the selected category
     * @param category The category to where to add the contact
     * @return True if success
     */
    @Override
    public boolean addToCategory(final Contact contact, final int category) {
        try (Realm realm = this.openRealm()) {
            // see if a list already exist, then add entries to the list
            RecentContactsEntity recentContacts = realm.where(RecentContactsEntity.class)
                    .equalTo(RecentContactsEntity.CATEGORY, category)
                    .equalTo(ContactEntity.REPO_CUSTOMER_ID, getValidatedValue())
                    .findFirst();
            // An unmanaged list. The ids are copied out of the stored entity before it is deleted,
            // because the managed list can no longer be read after deleteFromRealm.
            RealmList<String> contacts = new RealmList<>();

            if (recentContacts != null) {
                RealmList<String> updatedList = recentContacts.getContactIdList();
                // add existing contacts if needed, but remove duplicates
                for (String cid : updatedList) {
                    if (StringUtils.isNotBlank(cid) && !cid.equals(contact.getContactId()))
                        contacts.add(cid);
                }
                // add the new contact to the end of the list
                contacts.add(contact.getContactId());
                // drop the oldest entry once the stored list holds 5 or more
                if (updatedList.size() >= 5) {
                    contacts.remove(0);
                }
                // delete the old entry
                realm.executeTransaction(tx -> ContactRealmRepository.deleteCategory(recentContacts, tx));

            } else {
                // There is no list yet for this category and customer, so the new one starts with
                // this contact alone.
                contacts.add(contact.getContactId());
            }

            //add the new or updated entry to the database
            realm.executeTransaction(tx -> updateCategory(contacts, category, tx));
        } catch (Exception exception) {
            Timber.d(exception.toString());
            return false;
        }
        return true;
    }

    private static void deleteCategory(RecentContactsEntity recentContacts, Realm tx) {
        recentContacts.deleteFromRealm();
    }

    private void updateCategory(RealmList<String> contacts, int category, Realm tx) {
        // createObject without a key adds a new row on every call, so callers remove any previous
        // entity for the category first.
        RecentContactsEntity entity = tx.createObject(RecentContactsEntity.class);
        entity.setCustomerId(this.getValidatedValue());
        entity.setContactIdList(contacts);
        entity.setCategory(category);
    }

    /**
     * Returns a managed object that is valid only while the passed Realm is open. A blank id or a
     * failed query gives null.
     */
    private ContactEntity findContact(final Realm realm, final String contactId) {
        try {
            if (StringUtils.isNotBlank(contactId))
                return realm.where(ContactEntity.class).equalTo(ContactEntity.CONTACT_ID, contactId)
                        .equalTo(ContactEntity.REPO_CUSTOMER_ID, getValidatedValue())
                        .findFirst();
        } catch (Exception exception) {
            Timber.d(exception.toString());
        }
        return null;
    }

    /**
     * Transform the ContactEntity to a Contact
     */
    private Contact toContact(final ContactEntity entity) {
        // Null input is rejected outright, while a builder failure is logged and turns into a null
        // result. Unlike ContactEntity.toContact, this mapping leaves title, fax number and gender
        // unset.
        if (entity == null) {
            throw new IllegalArgumentException();
        }

        try {
            return Contact.builder()
                    .setContactId(entity.getContactId())
                    .setEmailAddress(entity.getEmailAddress())
                    .setFirstName(entity.getFirstName())
                    .setLastName(entity.getLastName())
                    .setPhoneNumber(entity.getPhoneNumber())
                    .setMobileNumber(entity.getMobileNumber())
                    .setDesignatedQuotationReceiver(entity.isDesignatedQuotationReceiver())
                    .setLastSyncTime(entity.getLastSyncTime())
                    .setCurrentPage(entity.getCurrentPage())
                    .setTotalPages(entity.getTotalPages())
                    .setJobFunction(entity.getJobFunction())
                    .build();
        } catch (Exception exception) {
            Timber.d(exception.toString());
            return null;
        }

    }

    /**
     * @param contact The contact that gets added or updated
     * @return The saved/updated contact
     */
    @Override
    public Contact saveContact(Contact contact) {

        try (Realm realm = this.openRealm()) {


            // Finds the highest totalPages among this customer's stored contacts. max returns null
            // when there are none.
            final Number total = realm.where(ContactEntity.class)
                    .equalTo(ContactEntity.REPO_CUSTOMER_ID, getValidatedValue())
                    .max(ContactEntity.TOTAL_PAGES);
            // Example: no rows gives null and so 1, a stored maximum of 0 becomes 1, and a maximum
            // of 3 stays 3.
            int totalPages = total == null ? 1 : total.intValue();
            totalPages = totalPages > 0 ? totalPages : 1;

            // Copies the input with totalPages replaced by the value above, so the input contact's
            // own totalPages is not used.
            Contact newContact = Contact.builder()
                    .setContactId(contact.getContactId())
                    .setEmailAddress(contact.getEmailAddress())
                    .setFirstName(contact.getFirstName())
                    .setLastName(contact.getLastName())
                    .setDesignatedQuotationReceiver(contact.isDesignatedQuotationReceiver())
                    .setJobFunction(contact.getJobFunction())
                    .setMobileNumber(contact.getMobileNumber())
                    .setPhoneNumber(contact.getPhoneNumber())
                    .setCurrentPage(contact.getCurrentPage())
                    .setTotalPages(totalPages)
                    .setLastSyncTime(contact.getLastSyncTime())
                    .setTitle(contact.getTitle())
                    .setFaxNumber(contact.getFaxNumber())
                    .setGender(contact.getGender())
                    .build();

            List<Contact> list = new ArrayList<>();
            list.add(newContact);
            // Saved under page index 1, so the stored row's currentPage is 1 whatever
            // contact.getCurrentPage() holds, while the returned Contact still carries the input's
            // currentPage. A failed save returns null.
            if (saveContacts(list, 1)) {
                return newContact;
            }

        } catch (Exception exception) {
            Timber.w(exception.toString());
        }
        return null;
    }

    /**
     * Delete all contacts and recent contact lists from the Realm Database
     */
    @Override
    public boolean deleteAllContacts() {

        try (Realm realm = this.openRealm()) {
            // Removes every row of both types for all customer values, not just the current one,
            // in two separate transactions.
            realm.executeTransaction(ContactRealmRepository::deleteContactEntities);
            realm.executeTransaction(ContactRealmRepository::deleteRecentEntities);
        } catch (Exception e) {
            Timber.d(e.toString());
            return false;
        }
        return true;

    }

    private static void deleteContactEntities(Realm tx) {
        tx.delete(ContactEntity.class);
    }

    private static void deleteRecentEntities(Realm tx) {
        tx.delete(RecentContactsEntity.class);
    }

    /**
     * Delete all contacts, but not the recent contact lists
     */
    @Override
    public boolean clearContacts() {
        try (Realm realm = this.openRealm()) {
            // Empties ContactEntity for all customer values. Recent-contact lists keep their ids,
            // and getContactsByCategory skips ids that no longer resolve.
            realm.executeTransaction(ContactRealmRepository::clearContactEntities);
        } catch (Exception exception) {
            Timber.d(exception.toString());
            return false;
        }
        return true;
    }

    private static void clearContactEntities(Realm tx) {
        tx.delete(ContactEntity.class);
    }

    /**
     * @param contactId Id of the contact to retrieve
     * @return Contact or null in case the contactId couldn't be matched
     */
    @Override
    public Contact getContact(String contactId) {

        try (Realm realm = this.openRealm()) {
            // An unmatched id gives null from findFirst, and the resulting NullPointerException is
            // caught, so the method returns null. This uses ContactEntity.toContact, which
            // includes title, fax number and gender.
            ContactEntity entity = realm.where(ContactEntity.class)
                    .equalTo(ContactEntity.CONTACT_ID, contactId)
                    .equalTo(ContactEntity.REPO_CUSTOMER_ID, getValidatedValue())
                    .findFirst();
            return entity.toContact();
        } catch (Exception e) {
            Timber.d(e);
            return null;
        }
    }

    @Override
    public boolean clearCategory(int category) {
        try (Realm realm = openRealm()) {
            // The query runs outside the transaction and the results are deleted inside it.
            // Failures return false without logging.
            RealmResults<RecentContactsEntity> results = realm.where(RecentContactsEntity.class)
                    .equalTo(RecentContactsEntity.CATEGORY, category)
                    .equalTo(ContactEntity.REPO_CUSTOMER_ID, getValidatedValue())
                    .findAll();
            realm.executeTransaction(tx -> deleteResults(results, tx));
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    private static void deleteResults(RealmResults<RecentContactsEntity> results, Realm tx) {
        results.deleteAllFromRealm();
    }

    /**
     * Callers close what this returns through try-with-resources.
     */
    private Realm openRealm() {
        try {
            return Realm.getDefaultInstance();
        } catch (Exception e) {
            // the default instance couldn't be opened, fall back to RealmCache
            return new RealmCache().resetRealm(context);
        }
    }
}
