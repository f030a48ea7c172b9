/*
 * Realm model for one stored contact, keyed by contactId and tagged with a customerId that the
 * repository queries filter on. The string constants name fields for those queries, so they must
 * match the field names exactly. toContact converts a row to a Contact with every mapped field,
 * and copyFrom fills an entity from a Contact and does nothing when given null.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository.model;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class ContactEntity extends RealmObject {

    /**
     * Field names used in Realm queries. Renaming a field without updating its constant breaks
     * those queries at run time.
     */
    public static final String REPO_CUSTOMER_ID = "customerId";
    public static final String CONTACT_ID = "contactId";
    public static final String TOTAL_PAGES = "totalPages";
    public static final String CURRENT_PAGE = "currentPage";

    /**
     * Set by the repository to the value of getValidatedValue(). Its lookups all match on this
     * field, so rows with another value are invisible to them.
     */
    private String customerId;

    /**
     * Primary key: there is at most one row per contactId across all customer values, which is why
     * the repository deletes before calling createObject.
     */
    @PrimaryKey
    private String contactId;

    private String firstName;

    private String lastName;

    private String emailAddress;

    private String phoneNumber;

    private String mobileNumber;

    private String jobFunction;

    private boolean designatedQuotationReceiver;

    /**
     * The page index the row was saved under. loadPage selects rows by it.
     */
    private int currentPage;

    /**
     * saveContact in the repository uses the maximum of this field over the customer's rows.
     */
    private int totalPages;

    /**
     * Epoch milliseconds, with one value per saveContacts batch.
     */
    private long lastSyncTime;

    private String title;

    private String faxNumber;

    private String gender;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getJobFunction() {
        return jobFunction;
    }

    public void setJobFunction(String jobFunction) {
        this.jobFunction = jobFunction;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public String getContactId() {
        return contactId;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public boolean isDesignatedQuotationReceiver() {
        return designatedQuotationReceiver;
    }

    public void setDesignatedQuotationReceiver(boolean designatedQuotationReceiver) {
        this.designatedQuotationReceiver = designatedQuotationReceiver;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public long getLastSyncTime() {
        return lastSyncTime;
    }

    public void setLastSyncTime(long lastSyncTime) {
        this.lastSyncTime = lastSyncTime;
    }

    public void setTitle(String title){ this.title = title;}

    public void setFaxNumber(String faxNumber){ this.faxNumber = faxNumber;}

    public void setGender(String gender){ this.gender = gender;}

    /**
     * The only mapping that carries title, fax number and gender, which have setters but no
     * getters here.
     */
    public Contact toContact() {
        return Contact.builder()
                .setContactId(this.getContactId())
                .setEmailAddress(this.getEmailAddress())
                .setFirstName(this.getFirstName())
                .setLastName(this.getLastName())
                .setJobFunction(this.getJobFunction())
                .setDesignatedQuotationReceiver(this.isDesignatedQuotationReceiver())
                .setMobileNumber(this.getMobileNumber())
                .setPhoneNumber(this.getPhoneNumber())
                .setLastSyncTime(this.getLastSyncTime())
                .setCurrentPage(this.getCurrentPage())
                .setTotalPages(this.getTotalPages())
                    .setTitle(this.title)
                    .setFaxNumber(this.faxNumber)
                    .setGender(this.gender)
                .build();
    }

    /**
     * Leaves customerId and totalPages as they were. Only the fields below are overwritten from
     * the Contact.
     */
    public void copyFrom(Contact contact){
        if (contact != null) {
            setContactId(contact.getContactId());
            setFirstName(contact.getFirstName());
            setLastName(contact.getLastName());
            setEmailAddress(contact.getEmailAddress());
            setPhoneNumber(contact.getPhoneNumber());
            setJobFunction(contact.getJobFunction());
            setMobileNumber(contact.getMobileNumber());
            setDesignatedQuotationReceiver(contact.isDesignatedQuotationReceiver());
            setCurrentPage(contact.getCurrentPage());
            setLastSyncTime(contact.getLastSyncTime());
            setTitle(contact.getTitle());
            setFaxNumber(contact.getFaxNumber());
            setGender(contact.getGender());
        }
    }
}
