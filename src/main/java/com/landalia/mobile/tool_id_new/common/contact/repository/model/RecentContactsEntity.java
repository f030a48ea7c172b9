/*
 * Realm model holding an ordered list of contact ids, oldest first, for each category and customer
 * value. It has no primary key, so the repository replaces a list by deleting the stored row and
 * creating a new one.
 */
package com.landalia.mobile.tool_id_new.common.contact.repository.model;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * Entity to handle persistance on recent contacts by category.
 */
public class RecentContactsEntity extends RealmObject {

    public static final String CATEGORY = "category";

    /**
     * Queried through ContactEntity.REPO_CUSTOMER_ID, whose string value equals this field's name.
     */
    private String customerId;

    private RealmList<String> contactIds;

    private int category;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public RealmList<String> getContactIdList() {
        return contactIds;
    }

    public void setContactIdList(RealmList<String> listOfContactId) {
        this.contactIds = listOfContactId;
    }

    public void setCategory(int category) {
        this.category = category;
    }
}
