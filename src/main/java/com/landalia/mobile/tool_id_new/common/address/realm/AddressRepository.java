/*
 * Caches addresses in Realm for the customer given by getValidatedValue, and keeps a short list of
 * recently chosen address ids per category. Page type 3 reads and writes AddressRecord objects,
 * and every other page type uses AddressRecordAlt; getAddress uses the same split by passing the
 * category as the page type. isCacheable writes a page in one transaction, getAddressList reads it
 * back as detached copies, and updateAddress reuses isCacheable for a single edited address. Each
 * public method opens its own Realm through openRealm and closes it when done, turning failures
 * into false, null or an error Observable.
 */
package com.landalia.mobile.tool_id_new.common.address.realm;

import android.content.Context;

import com.landalia.mobile.tool_id_new.common.cache.RealmCache;
import com.landalia.mobile.tool_id_new.common.error.DataNotFoundException;
import com.landalia.mobile.tool_id_new.common.persistence.BaseRepository;
import com.landalia.mobile.tool_id_new.common.persistence.address.AddressDataSource;
import com.landalia.mobile.tool_id_new.common.address.realm2.AddressRecord;
import com.landalia.mobile.tool_id_new.common.address.realm2.AddressRecordAlt;
import com.landalia.mobile.tool_id_new.common.address.realm2.TagRecord;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.repository.address.Address;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import io.reactivex.Observable;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AddressRepository extends BaseRepository implements AddressDataSource {

    /**
     * Only read by openRealm, to build a Realm when no default instance can be obtained.
     */
    private Context context;

    public AddressRepository(Context context, Realm realm, AuthService authService) {
        super(realm, authService);
        this.context = context;
    }

    @Override
    public Observable<Address> getAddress(int addressCategory) {
        // The category doubles as the page type for toAddress, so category 3 resolves the id
        // against AddressRecord and any other category against AddressRecordAlt.
        try (Realm realm = openRealm()) {
            TagRecord address = realm.where(TagRecord.class)
                    .equalTo("customerId", getValidatedValue())
                    .equalTo("addressCategory", addressCategory)
                    .findFirst();

            if (address != null) {
                // isAvailable moves the chosen id to the end of the list, so the last id is the
                // current choice.
                Address response = toAddress(address.getTags().last(), addressCategory);

                // toAddress returns null when the id has no stored address, which falls through to
                // the DataNotFoundException below.
                if (response != null) {
                    return Observable.just(response);
                }
            }

        } catch (Exception e) {
            timber.log.Timber.d(e);
        }

        // Reached when no TagRecord matches, when the id does not resolve, or when any step above
        // throws.
        return Observable.error(new DataNotFoundException());
    }

    @Override
    public boolean isAvailable(String addressCustomerId, int addressCategory) {
        try (Realm realm = openRealm()) {
            TagRecord record = realm.where(TagRecord.class)
                    .equalTo("addressCategory", addressCategory)
                    .equalTo("customerId", getValidatedValue())
                    .findFirst();

            RealmList<String> list = new RealmList<>();

            if (record != null) {
                RealmList<String> ids = record.getTags();

                // Moves the id to the end; once five ids are stored the oldest one is dropped
                for (String id : ids) {
                    // Blank ids are dropped and an earlier copy of the new id is skipped, so the
                    // id appears once, at the end. Example: [a, b, c] plus b gives [a, c, b].
                    if (StringUtils.isNotBlank(id) && !id.equals(addressCustomerId)) {
                        list.add(id);
                    }
                }
                list.add(addressCustomerId);
                // The check uses the size before filtering. Five stored ids a to e plus a new f
                // give six entries, and removing index 0 leaves [b, c, d, e, f].
                if (ids.size() >= 5) {
                    list.remove(0);
                }
                // The record is replaced rather than edited: it is deleted here, and a fresh one
                // holding the rebuilt list is written below.
                realm.executeTransaction(transaction -> {
                    deleteRecord(record, transaction);
                });
            } else {
                list.add(addressCustomerId);
            }

            realm.executeTransaction(transaction -> {
                storeAddressIds(list, addressCategory, transaction);
            });
        } catch (Exception e) {
            timber.log.Timber.d(e);

            return false;
        }

        return true;
    }

    private static void deleteRecord(TagRecord record, Realm transaction) {
        record.deleteFromRealm();
    }

    /**
     * Runs inside the transaction opened by isAvailable. createObject without a key adds a new
     * TagRecord on every call, so the caller deletes the old one first.
     */
    private void storeAddressIds(RealmList<String> ids, int addressCategory, Realm transaction) {
        TagRecord trackerRecord = transaction.createObject(TagRecord.class);
        trackerRecord.setLabel(getValidatedValue());
        trackerRecord.setTags(ids);
        trackerRecord.setCount(addressCategory);
    }

    @Override
    public Observable<List<Address>> getAddressList(int currentPage, int pageType) {

        // Page type 3 maps to AddressRecord and every other value to AddressRecordAlt, matching
        // writeAddresses and clearCache.
        if (pageType == 3) {
            return loadAlternatePage(currentPage);
        }

        return loadDefaultPage(currentPage);
    }

    private Observable<List<Address>> loadDefaultPage(int currentPage) {
        try (Realm realm = openRealm()) {
            // copyFromRealm detaches the results, so they stay readable after the try block closes
            // the Realm.
            List<AddressRecordAlt> addressRecords = realm.copyFromRealm(realm.where(AddressRecordAlt.class)
                    .equalTo("currentPage", currentPage)
                    .equalTo("customerId", getValidatedValue())
                    .findAll()
            );
            List<Address> addressList = new ArrayList<>();
            for (AddressRecordAlt record : addressRecords) {
                addressList.add(record.toAddress());
            }

            return Observable.just(addressList);
        } catch (Exception e) {
            timber.log.Timber.d(e);
            // Unlike getAddress, the original exception is passed on instead of
            // DataNotFoundException. A page with no records succeeds with an empty list.
            return Observable.error(e);
        }
    }

    private Observable<List<Address>> loadAlternatePage(int currentPage) {
        try (Realm realm = openRealm()) {
            // Same query and conversion as loadDefaultPage, but over AddressRecord.
            List<AddressRecord> addressRecords = realm.copyFromRealm(realm.where(AddressRecord.class)
                    .equalTo("currentPage", currentPage)
                    .equalTo("customerId", getValidatedValue())
                    .findAll()
            );
            List<Address> addressList = new ArrayList<>();
            for (AddressRecord record : addressRecords) {
                addressList.add(record.toAddress());
            }

            return Observable.just(addressList);
        } catch (Exception e) {
            timber.log.Timber.d(e);
            return Observable.error(e);
        }
    }

    @Override
    public boolean isCacheable(List<Address> addressList, int pageIndex, int pageType) {
        // One timestamp is taken before the loop, so every address in this batch gets the same
        // value.
        long timeStamp = (new Date()).getTime();

        try (Realm realm = openRealm()) {
            // The whole batch goes in one transaction. If any write throws, Realm cancels the
            // transaction, none of the batch is kept, and the method returns false.
            realm.executeTransaction(transaction -> {
                writeAddresses(addressList, pageType, pageIndex, timeStamp, transaction);
            });
        } catch (Exception e) {
            timber.log.Timber.d(e);
            return false;
        }

        return true;
    }

    private void writeAddresses(List addressList, int pageType, int pageIndex, long timeStamp, Realm transaction) {
        // The raw list is cast without a check, so a non-Address element throws ClassCastException
        // inside the transaction.
        for (final Address item : (List<Address>) addressList) {
            if (pageType == 3) {
                writeCustomerAddress(transaction, pageIndex, item, timeStamp);
            } else {
                writeAddress(transaction, pageIndex, item, timeStamp);
            }
        }
    }

    private void writeAddress(Realm realm, int pageIndex, Address address, long timeStamp) {
        // The lookup matches the address id and the current customer. An existing match is deleted
        // so that createObject below can reuse the same primary key, which moves a re-cached
        // address to the new page and timestamp.
        AddressRecordAlt addressRecord = realm.where(AddressRecordAlt.class)
                .equalTo("addressCustomerId", address.getAddressCustomerId())
                .equalTo("customerId", getValidatedValue())
                .findFirst();

        if (addressRecord != null) {
            addressRecord.deleteFromRealm();
        }

        // createObject with a key value needs an open write transaction, which isCacheable
        // supplies.
        addressRecord = realm.createObject(AddressRecordAlt.class, address.getAddressCustomerId());

        addressRecord.setCustomerId(getValidatedValue());
        addressRecord.setStreet(address.getStreet());
        addressRecord.setPostalCode(address.getPostalCode());
        addressRecord.setCity(address.getCity());
        addressRecord.setCountry(address.getCountry());
        addressRecord.setRegion(address.getRegion());
        addressRecord.setName(address.getName());
        addressRecord.setTimestamp(timeStamp);
        addressRecord.setCurrentPage(pageIndex);
        // totalPages comes from the incoming address, while currentPage comes from the pageIndex
        // argument.
        addressRecord.setTotalPages(address.getTotalPages());
        addressRecord.setPhoneNumber(address.getPhoneNumber());
        addressRecord.setEmail(address.getEmail());
        addressRecord.setAddressType(address.getAddressType());

        realm.insert(addressRecord);
    }

    private void writeCustomerAddress(Realm realm, int pageIndex, Address address, long timeStamp) {
        // Mirrors writeAddress, but for AddressRecord.
        AddressRecord addressRecord = realm.where(AddressRecord.class)
                .equalTo("addressCustomerId", address.getAddressCustomerId())
                .equalTo("customerId", getValidatedValue())
                .findFirst();

        if (addressRecord != null) {
            addressRecord.deleteFromRealm();
        }

        addressRecord = realm.createObject(AddressRecord.class, address.getAddressCustomerId());

        addressRecord.setCustomerId(getValidatedValue());
        addressRecord.setStreet(address.getStreet());
        addressRecord.setPostalCode(address.getPostalCode());
        addressRecord.setCity(address.getCity());
        addressRecord.setCountry(address.getCountry());
        addressRecord.setRegion(address.getRegion());
        addressRecord.setName(address.getName());
        addressRecord.setTimestamp(timeStamp);
        addressRecord.setCurrentPage(pageIndex);
        addressRecord.setTotalPages(address.getTotalPages());
        addressRecord.setPhoneNumber(address.getPhoneNumber());
        addressRecord.setEmail(address.getEmail());
        addressRecord.setAddressType(address.getAddressType());

        realm.insert(addressRecord);
    }

    @Override
    public boolean clearCache(int pageType) {
        try (Realm realm = openRealm()) {
            // Only the current customer's records of the chosen type are removed. Other customers'
            // caches and the TagRecord id lists stay.
            if (pageType == 3) {
                RealmResults result = realm.where(AddressRecord.class)
                        .equalTo("customerId", getValidatedValue())
                        .findAll();

                // A write transaction is opened only when there is something to delete; an empty
                // cache still returns true.
                if (result != null && !result.isEmpty()) {
                    realm.executeTransaction(transaction -> {
                                removeAllCustomerAddresses(result, transaction);
                            }
                    );
                }
            } else {
                RealmResults result = realm.where(AddressRecordAlt.class)
                        .equalTo("customerId", getValidatedValue())
                        .findAll();

                if (result != null && !result.isEmpty()) {
                    realm.executeTransaction(transaction -> {

                        removeAllAddresses(result, transaction);
                    });
                }
            }
        } catch (Exception e) {
            timber.log.Timber.d(e);
            return false;
        }

        return true;
    }

    private static void removeAllCustomerAddresses(RealmResults result, Realm transaction) {
        result.deleteAllFromRealm();
    }

    private static void removeAllAddresses(RealmResults result, Realm transaction) {
        result.deleteAllFromRealm();
    }

    @Override
    public boolean isValid(int addressCategory) {
        try (Realm realm = openRealm()) {
            RealmResults result = realm.where(TagRecord.class)
                    .equalTo("customerId", getValidatedValue())
                    .equalTo("addressCategory", addressCategory)
                    .findAll();

            if (result != null && !result.isEmpty()) {
                realm.executeTransaction(transaction -> {
                    removeCategoryRecords(result, transaction);
                });
            }
        } catch (Exception e) {
            timber.log.Timber.d(e);
            return false;
        }
        return true;
    }

    private static void removeCategoryRecords(RealmResults result, Realm transaction) {
        result.deleteAllFromRealm();
    }

    @Override
    public Observable<Address> updateAddress(Address edited) {
        // A BehaviorSubject keeps its last event, so subscribers that arrive after the onNext or
        // onError below still receive it.
        io.reactivex.subjects.BehaviorSubject subject = io.reactivex.subjects.BehaviorSubject.create();

        int total = 0;

        try (Realm realm = openRealm()) {
            // The largest totalPages among the customer's AddressRecordAlt records becomes the
            // page count of the edited entry. max returns null when there are no records.
            Number max = realm.where(AddressRecordAlt.class)
                    .equalTo("customerId", getValidatedValue())
                    .max("totalPages");

            if (max != null) {
                total = max.intValue();
            }
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }

        // Example: with no cached records, or only records with 0, total becomes 1, so the entry
        // reports one page.
        if (total == 0) {
            total = 1;
        }

        Address address = Address.builder()
                .setAddressCustomerId(edited.getAddressCustomerId())
                .setName(edited.getName())
                .street(edited.getStreet())
                .postalCode(edited.getPostalCode())
                .city(edited.getCity())
                .country(edited.getCountry())
                .region(edited.getRegion())
                .email(edited.getEmail())
                .currentPage(1)
                .totalPages(total)
                .phoneNumber(edited.getPhoneNumber())
                .addressType(edited.getAddressType())
                .build();

        List<Address> list = new ArrayList<>();
        list.add(address);

        // Page index 1 and page type 2 send the address through writeAddress into
        // AddressRecordAlt, replacing any record with the same address id.
        if (isCacheable(list, 1, 2)) {
            subject.onNext(address);
        } else {
            subject.onError(new Exception());
        }

        return subject;
    }

    /**
     * Each call returns an instance that the caller must close; the try-with-resources blocks in
     * this class do that.
     */
    private Realm openRealm() {
        try {
            // getDefaultInstance throws when no default configuration is set, and the fallback
            // builds a Realm from context through RealmCache.
            return Realm.getDefaultInstance();

        } catch (Exception ex) {

            // No default instance available, build one from the context
            RealmCache cache = new RealmCache();
            return cache.resetRealm(context);
        }
    }

    @Override
    public Observable<Address> getCurrentAddress() {
        return null;
    }

    /**
     * Converts the record before its Realm closes. When no record matches, calling toAddress on
     * null throws, which is logged here and yields null.
     */
    public Address toAddress(String customerId, int pageType) {
        try (Realm realm = openRealm()) {
            if (pageType == 3) {
                AddressRecord addressRecord = realm.where(AddressRecord.class)
                        .equalTo("addressCustomerId", customerId)
                        .equalTo("customerId", getValidatedValue())
                        .findFirst();

                return addressRecord.toAddress();
            } else {
                AddressRecordAlt addressRecord = realm.where(AddressRecordAlt.class)
                        .equalTo("addressCustomerId", customerId)
                        .equalTo("customerId", getValidatedValue())
                        .findFirst();

                return addressRecord.toAddress();
            }
        } catch (Exception e) {
            timber.log.Timber.d(e);
        }

        return null;
    }
}
