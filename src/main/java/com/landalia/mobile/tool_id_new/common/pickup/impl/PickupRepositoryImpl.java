/*
 * Keeps one pickup-and-delivery record per customer in Realm, keyed by the value
 * getValidatedValue() returns from the base repository. save looks up the current customer's
 * entity with findEntity and then either inserts a new one or overwrites the found one. Each path
 * runs in its own Realm transaction and copies the DTO's flat fields plus the ids of its nested
 * contacts and addresses. getPickupDelivery maps the same entity back into an immutable
 * PickupDelivery, and clearPickup deletes every entity carrying that customer key. save and
 * clearPickup log failures with Timber and report them as false, and lookups report them as null;
 * a null DTO is thrown instead.
 */
package com.landalia.mobile.tool_id_new.common.pickup.impl;

import com.landalia.mobile.tool_id_new.common.persistence.BaseRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.pickup.PickupRepository;
import com.landalia.mobile.tool_id_new.common.pickup.model.PickupDelivery;
import com.landalia.mobile.tool_id_new.common.pickup.model.PickupDeliveryEntity;

import io.realm.Realm;
import timber.log.Timber;

/**
 * Pickup Repository Impl
 */

public class PickupRepositoryImpl extends BaseRepository implements PickupRepository {

    /**
     * Both collaborators go to BaseRepository, which supplies the realm field and the
     * getValidatedValue() key used by every query and write below.
     */
    public PickupRepositoryImpl(Realm realm, AuthService authService) {
        super(realm, authService);
    }

    @Override
    public PickupDelivery getPickupDelivery() {
        PickupDeliveryEntity entity = findEntity();
        // Returns null when no entity exists for this customer or the lookup failed. The builder
        // rejects a null pickUpDate, so an entity stored with a null date makes setPickUpDate
        // throw NullPointerException, which is not caught here; noOfPackages and poRequired are
        // always passed, so build() never reports them missing.
        return entity != null ? PickupDelivery.builder()
                .setPickUpContactId(entity.getPickUpContactId())
                .setPickUpAddressId(entity.getPickUpAddressId())
                .setPickUpInstruction(entity.getPickUpInstruction())
                .setDeliveryAddressId(entity.getDeliveryAddressId())
                .setDeliveryContactId(entity.getDeliveryContactId())
                .setDeliveryInstruction(entity.getDeliveryInstruction())
                .setBillToAddressId(entity.getBillToAddressId())
                .setPoRequired(entity.isPoRequired())
                .setPoNumber(entity.getPoNumber())
                .setPickUpDate(entity.getPickUpDate())
                .setNoOfPackages(entity.getNoOfPackages())
                .build() : null;
    }

    @Override
    public boolean save(com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery dto) {
        // A null DTO is thrown before the try block, so it reaches the caller as an exception
        // rather than a false return.
        if (dto == null) {
            throw new IllegalArgumentException();
        }
        if (realm == null) {
            return false;
        }
        try {
            // A lookup that threw also yields null, so in that case the DTO is inserted as a new
            // entity.
            PickupDeliveryEntity entity = findEntity();
            if (entity == null) {
                insert(dto);
            } else {
                modification(dto, entity);
            }
            return true;
        } catch (Exception e) {
            // Any exception from the transaction ends here, such as a null nested contact or
            // address dereferenced in copyFields. Realm's executeTransaction cancels the
            // transaction before rethrowing, so nothing partial is kept.
            Timber.d(e.toString());
            return false;
        }
    }

    private void insert(com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery dto) {
        if (dto == null) {
            throw new IllegalArgumentException();
        }
        if (realm != null) {
            realm.executeTransaction(realm -> insertInRealm(dto, realm));
        }
    }

    private void insertInRealm(com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery dto, Realm realm) {
        // createObject adds the entity to Realm at once, so it must run inside the transaction
        // opened by insert, and its fields are filled before that transaction commits.
        PickupDeliveryEntity newEntity = this.realm.createObject(PickupDeliveryEntity.class);
        copyFields(dto, newEntity);
    }

    private void modification(com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery dto,
            PickupDeliveryEntity entity) {
        if (dto == null || entity == null) {
            throw new IllegalArgumentException();
        }
        if (realm != null) {
            realm.executeTransaction(realm -> updateInRealm(dto, entity, realm));
        }
    }

    private void updateInRealm(com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery dto,
            PickupDeliveryEntity entity, Realm realm) {
        copyFields(dto, entity);
    }

    private void copyFields(com.landalia.mobile.tool_id_new.common.remote.sync.dto.PickupDelivery dto,
            PickupDeliveryEntity entity) {
        if (dto == null || entity == null) {
            throw new IllegalArgumentException();
        }
        // The customer key is written on both insert and update, which is what lets findEntity and
        // deleteAll find this entity again. Of each nested contact only getContactId() is kept,
        // and of each address only getAddressCustomerId().
        entity.setCustomerId(getValidatedValue());
        entity.setPickUpDate(dto.getPickUpDate());
        entity.setPickUpInstruction(dto.getPickUpInstruction());
        entity.setPickUpContactId(dto.getPickUpContact().getContactId());
        entity.setPickUpAddressId(dto.getPickUpAddress().getAddressCustomerId());
        entity.setDeliveryInstruction(dto.getDeliveryInstruction());
        entity.setDeliveryContactId(dto.getDeliveryContact().getContactId());
        entity.setDeliveryAddressId(dto.getDeliveryAddress().getAddressCustomerId());
        entity.setBillToAddressId(dto.getBillToAddress().getAddressCustomerId());
        entity.setNoOfPackages(dto.getNoOfPackages());
        entity.setPoRequired(dto.isPoRequired());
        entity.setPoNumber(dto.getPoNumber());
    }

    @Override
    public boolean clearPickup() {
        try {
            // A null realm makes this call throw inside the try, which the catch turns into false.
            realm.executeTransaction(this::deleteAll);
            return true;
        } catch (Exception e) {
            Timber.d(e.toString());
            return false;
        }
    }

    private void deleteAll(Realm realm) {
        // Removes every entity with the current customer key, not only the first one findEntity
        // would return.
        this.realm.where(PickupDeliveryEntity.class)
                .equalTo("customerId", getValidatedValue())
                .findAll()
                .deleteAllFromRealm();
    }

    /**
     * findFirst gives null when no entity matches. A null realm also gives null, and so does a
     * query exception, which is logged at error level.
     */
    private PickupDeliveryEntity findEntity() {
        if (realm != null) {
            try {
                return realm.where(PickupDeliveryEntity.class)
                        .equalTo("customerId", getValidatedValue())
                        .findFirst();
            } catch (Exception e) {
                Timber.e(e.toString());
                return null;
            }
        }
        return null;
    }
}
