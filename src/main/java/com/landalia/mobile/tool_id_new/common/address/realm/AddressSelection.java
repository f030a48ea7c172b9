/*
 * Keeps one PartnerRecord for the customer given by getValidatedValue, using the Realm held by
 * BaseRepository rather than opening its own. storeCustomerAddress replaces any stored records for
 * that customer with a single new one, and getCustomerRecord reads it back.
 */
package com.landalia.mobile.tool_id_new.common.address.realm;

import com.landalia.mobile.tool_id_new.common.persistence.BaseRepository;
import com.landalia.mobile.tool_id_new.common.address.realm2.PartnerRecord;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.util.CollectionUtils;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.realm.Realm;
import io.realm.RealmResults;

public class AddressSelection extends BaseRepository {
    public AddressSelection(Realm realm, AuthService authService) {
        super(realm, authService);
    }

    /**
     * Returns the live managed object, not a copy, so it is usable only while the base class's
     * Realm stays open and on that Realm's thread. Any exception yields null.
     */
    public PartnerRecord getCustomerRecord() {
        try {
            String customerId = getValidatedValue();
            return realm.where(PartnerRecord.class)
                    .equalTo("customerId", customerId)
                    .findFirst();

        } catch (Exception exception) {
            timber.log.Timber.d(exception);
        }

        return null;
    }

    public void storeCustomerAddress(String customerName, String customerId) {
        // Either blank argument makes this a no-op, leaving the stored record unchanged.
        if (!StringUtils.isNotBlank(customerName) || !StringUtils.isNotBlank(customerId))
            return;

        String id = getValidatedValue();

        try {
            RealmResults records = realm.where(PartnerRecord.class)
                    .equalTo("customerId", id)
                    .findAll();

            // Deleting and creating in one transaction leaves at most one PartnerRecord for the
            // customer. If anything throws, Realm cancels the whole transaction and the old record
            // stays.
            realm.executeTransaction(transaction -> {
                // Stored results may only be deleted inside a write transaction
                if (CollectionUtils.isNotEmpty(records)) {
                    records.deleteAllFromRealm();
                }

                PartnerRecord record = realm.createObject(PartnerRecord.class);
                record.setName(customerName);
                record.setCustomerNumber(customerId);
                record.setCustomerId(id);
            });

        } catch (Exception exception) {
            timber.log.Timber.d(exception);
        }
    }
}
