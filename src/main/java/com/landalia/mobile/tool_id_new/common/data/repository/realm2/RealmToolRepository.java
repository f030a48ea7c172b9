/*
 * Stores, looks up and deletes tools in the default Realm, converting between ToolInfo objects and
 * ToolEntity records with linked contact and details records. Single-tool lookups are scoped to
 * the validated customer id and to a key made of article number, hyphen and serial number.
 * fetchTool and saveTool first purge records whose last sync is over a day old, so expired tools
 * are never returned. A single save removes any existing record and then upserts in a separate
 * transaction. A list save runs one asynchronous transaction, and a list read streams results
 * through an Observable in batches.
 */
package com.landalia.mobile.tool_id_new.common.data.repository.realm2;

import com.landalia.mobile.tool_id_new.common.persistence.BaseRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.tool.list.ToolListApi;
import com.landalia.mobile.tool_id_new.common.data.repository.realm.entity.ContactEntity;
import com.landalia.mobile.tool_id_new.common.data.repository.realm.entity.ToolDetailsEntity;
import com.landalia.mobile.tool_id_new.common.data.repository.realm.entity.ToolEntity;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.ToolInfo;
import com.landalia.mobile.tool_id_new.common.error.ToolNotOwnedException;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import timber.log.Timber;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.realm.RealmResults;
import io.realm.ImportFlag;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class RealmToolRepository extends BaseRepository implements ToolListApi {
    
    public RealmToolRepository(Realm realm, AuthService settings) {
        super(realm, settings);
    }

    /**
     * Blank arguments throw at once rather than producing an error Observable. A signed-in user
     * with a blank validated value gets ToolNotOwnedException. With no signed-in user the lookup
     * still runs, but findToolEntity returns null for a blank value, so the result is a
     * NullPointerException error. A record found with a null contact or details link also ends as
     * that error, through the catch.
     */
    @Override
    public Observable<ToolInfo> fetchTool(String articleNumber, String serialNumber) {
        if (!StringUtils.isNotBlank(articleNumber) || !StringUtils.isNotBlank(serialNumber)) {
            throw new IllegalArgumentException("Invalid Argument");
        } else if (settings.getCurrentUser() != null && !StringUtils.isNotBlank(getValidatedValue())) {
            return Observable.error(new ToolNotOwnedException());
        } else {
            try {
                // Purges before the lookup so a record older than a day is not returned.
                deleteStaleTools();

                ToolEntity toolEntity = findToolEntity(articleNumber, serialNumber);
                if (toolEntity != null) {
                    return Observable.just(toToolDto(toolEntity));
                } else {
                    return Observable.error(new NullPointerException());
                }
            } catch (NullPointerException t) {
                return Observable.error(t);
            }
        }
    }

    /**
     * Returns true only when a matching record for the current customer was found and its delete
     * transaction committed; a missing record or a failed transaction gives false.
     */
    public boolean deleteTool(String articleNumber, String serialNumber) {
        if (!StringUtils.isNotBlank(articleNumber) || !StringUtils.isNotBlank(serialNumber)) {
            throw new IllegalArgumentException("Invalid Argument");
        } else {
            ToolEntity toolEntity = findToolEntity(articleNumber, serialNumber);
            if (toolEntity != null) {
                try (Realm opened = Realm.getDefaultInstance()) {
                    opened.executeTransaction(realm -> removeToolEntity(toolEntity, realm));
                }catch (Exception e){
                    Timber.w(e.toString());
                    return false;
                }

                return true;
            } else {
                return false;
            }
        }
    }
    
    private static void removeToolEntity(ToolEntity toolEntity, Realm realm) {
        toolEntity.deleteFromRealm();
    }

    /**
     * A null argument gives false without touching the database.
     */
    public boolean saveTool(ToolInfo tool) {
        if (tool == null) {
            return false;
        }
        deleteStaleTools();
        return persistTool(tool);
    }
    
    /**
     * replaceTool commits its delete in its own transaction before the upsert transaction starts,
     * so the two steps do not commit together.
     */
    private boolean persistTool(ToolInfo tool){

        try (Realm opened = Realm.getDefaultInstance()) {
            replaceTool(tool);
            opened.executeTransaction(realm -> insertTool(tool, realm));
        }catch (Exception e){
            Timber.w(e.toString());
            return false;
        }
        return true;
    }
    
    private void insertTool(ToolInfo tool, Realm realm){
        // Upserts by the primary key; the empty flag array passes no import options.
        realm.copyToRealmOrUpdate(toToolEntity(realm, tool), new ImportFlag[0]);
    }
    
    private void replaceTool(ToolInfo tool) {
        // Requires tool.getTool() to be non-null, since it is dereferenced here.
        ToolEntity existing = findToolEntity(tool.getTool().getArticleNumber(), tool.getTool().getSerialNumber());
        if(existing != null){
            deleteTool(tool.getTool().getArticleNumber(), tool.getTool().getSerialNumber());
        }
    }

    /**
     * Copies ToolInfo values into ToolEntity fields whose names do not match their contents, for
     * example repair cost into location and sales date into articleNumber.
     */
    private ToolEntity toToolEntity(Realm realm, ToolInfo model) {
        Objects.requireNonNull(realm);
        // Article "A1" and serial "S9" give the key "A1-S9", the same form findToolEntity queries.
        String uniqueIdentifier = model.getTool().getArticleNumber() + "-" + model.getTool().getSerialNumber();

        ToolEntity data = new ToolEntity();
        data.setKey(uniqueIdentifier);
        data.setCustomerId(model.getTool().getCustomerId());
        data.setLocation(model.getRepairCost());
        data.setLastSyncDate(model.getLastSyncDate());
        data.setManufacturer(model.getToolGroup());
        data.setCategory(model.getToolType());
        data.setProductName(model.getToolWarranty());
        data.setVersion(model.getTotalNoOfRepairs());
        data.setStatus(model.getCustomerSerialNo());
        data.setArticleNumber(model.getToolSalesDate());
        data.setSerialNumber(model.getFmContractStartDate());
        data.setModel(model.getLastServiceDate());
        data.setDescription(model.getToolTypeId());
        data.setThingId(model.getToolGeneration());
        data.setRoToolId(model.getToolStatus());
        // Each linked record is written in the caller's transaction. If that write throws, the
        // failure is only logged and the link stays null, which later makes toToolDto fail for
        // this tool.
        if (model.getTool() != null) {
            try {
                ContactEntity contactEntity = new ContactEntity(model.getTool());
                realm.insertOrUpdate(contactEntity);
                data.setContact(contactEntity);
            } catch (Exception e) {
                Timber.d(e.toString());
            }
        }
        if (model.getPurchaseInfo() != null) {
            try {
                ToolDetailsEntity details = new ToolDetailsEntity();
                details.updateFrom(model.getPurchaseInfo());
                realm.insertOrUpdate(details);
                data.setInfo(details);
            } catch (Exception e) {
                Timber.d(e.toString());
            }
        }
        return data;
    }

    /**
     * Returns null for blank arguments, a blank validated customer id, no match or any exception.
     * Matching on both customerId and key means another customer's tool with the same key is not
     * found.
     */
    private ToolEntity findToolEntity(String articleNumber, String serialNumber) {
        if (StringUtils.isNotBlank(articleNumber) && StringUtils.isNotBlank(serialNumber)) {
            try {
                String customerId = getValidatedValue();
                Realm realm = Realm.getDefaultInstance();
                if (realm.where(ToolEntity.class) != null && StringUtils.isNotBlank(customerId)) {
                    return realm.where(ToolEntity.class).equalTo("customerId", customerId).equalTo("key", articleNumber + "-" + serialNumber).findFirst();
                }
            } catch (Exception e) {
                Timber.d(e.toString());
            }
        }
        return null;
    }

    /**
     * Needs both the contact and the info links to be non-null; either one missing throws
     * NullPointerException.
     */
    private ToolInfo toToolDto(ToolEntity data) {
        Objects.requireNonNull(data);
        return ToolInfo.create(data.getContact().toContactDto(), data.getCategory(), data.getProductName(), data.getArticleNumber(), data.getVersion(), data.getStatus(), data.getLocation(), data.getLastSyncDate(), data.getManufacturer(), data.getInfo().toToolInfoDto(), data.getDescription(), data.getSerialNumber(), data.getModel(), data.getThingId(), data.getRoToolId());
    }

    private void queryToolsForCustomer(ObservableEmitter<List<ToolInfo>> emitter, String validatedValue) {
        Realm realm = Realm.getDefaultInstance();
        try {
            List<ToolInfo> tools = new ArrayList<>();
            if (realm.where(ToolEntity.class) != null) {
                List<ToolEntity> list = realm.where(ToolEntity.class).equalTo("customerId", validatedValue).findAll();
                for (ToolEntity toolEntity : list) {
                    // copyFromRealm detaches each record, so the emitted lists stay usable after
                    // the Realm is closed in finally.
                    tools.add(toToolDto(realm.copyFromRealm(toolEntity)));
                    // Emit the tools in chunks of 10000
                    if (tools.size() == 10000) {
                        // 25,000 matches are emitted as lists of 10,000 and 10,000, then 5,000
                        // after the loop; with no matches only onComplete is sent.
                        emitter.onNext(tools);
                        // A fresh list is started so the list already emitted is not modified
                        // afterwards.
                        tools = new ArrayList<>();
                    }
                }
                if (!tools.isEmpty()) {
                    emitter.onNext(tools);
                }
                emitter.onComplete();
            }
        } catch (Exception e) {
            Timber.e(e);
            emitter.onError(e);
        } finally {
            realm.close();
        }
    }

    @Override
    public Observable<List<ToolInfo>> fetchToolList(String customerId) {
        if (!StringUtils.isNotBlank(customerId)) {
            return Observable.error(new IllegalArgumentException());
        }
        try {
            return Observable.create(emitter -> RealmToolRepository.this.fetchTools(customerId, emitter));
        } catch (Exception e) {
            Timber.d(e);
            return Observable.error(e);
        }
    }

    private void fetchTools(String customerId, ObservableEmitter emitter) {
        queryToolsForCustomer(emitter, customerId);
    }

    /**
     * Returns true once the asynchronous transaction is submitted, without waiting for the write,
     * so a failure inside the transaction is not reflected in the result. Null gives false, and an
     * empty list gives true.
     */
    public boolean saveTools (List<ToolInfo> tools) {
        if (tools == null) {
            return false;
        }
        try (Realm opened = Realm.getDefaultInstance()) {
            opened.executeTransactionAsync(realm -> insertToolBatch(tools, realm));
        }catch (Exception e){
            Timber.d(e);
            return false;
        }
        return true;
    }

    private void insertToolBatch (List tools, Realm realm) {
        realm.insertOrUpdate(toToolEntities(realm, tools));
    }

    /**
     * A tool whose conversion throws is logged and skipped, so three tools where the second one
     * fails produce two entities.
     */
    private List<ToolEntity> toToolEntities(Realm realm, List<ToolInfo> toolDtos) {
        ArrayList<ToolEntity> realmObjects = new ArrayList<>();
        for (ToolInfo toolDto : toolDtos) {
            try {
                realmObjects.add(toToolEntity(realm, toolDto));
            } catch (Exception e) {
                Timber.w(e.toString());
            }
        }

        return realmObjects;
    }

    /**
     * Returns false for a blank id or when the customer has no records, and true after all of them
     * are deleted; the Realm is closed in both branches.
     */
    public boolean deleteToolsForCustomer (String customerId) {
        if (!StringUtils.isNotBlank(customerId)) {
            return false;
        }
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ToolEntity> entities = realm.where(ToolEntity.class).equalTo("customerId", customerId).findAll();
        if (entities != null && !entities.isEmpty()) {
            try{
                realm.executeTransaction(transaction -> {
                    clearResults(entities, transaction);
                });
            }catch (Exception e){
                Timber.w(e.toString());
                return false;
            } finally {
                realm.close();
            }
            return true;
        } else {
            realm.close();
            return false;
        }
    }

    private static void clearResults(RealmResults<ToolEntity> entities, Realm realm) {
        entities.deleteAllFromRealm();
    }

    private void deleteStaleTools() {
        Realm realm = Realm.getDefaultInstance();
        // 86400000 ms is 24 hours: records synced before the current time minus one day are
        // deleted for all customers, not just the current one.
        RealmResults<ToolEntity> entities = realm.where(ToolEntity.class).lessThan("lastSyncDate", new Date(System.currentTimeMillis() - 86400000)).findAll();
        realm.executeTransaction(transaction -> deleteIfNotEmpty(entities, transaction));
        realm.close();
    }

    /**
     * Skips the delete when nothing matched, so a purge that finds nothing only commits an empty
     * transaction.
     */
    private static void deleteIfNotEmpty(RealmResults entities, Realm realm) {
        if (entities != null) {
            if (!entities.isEmpty()) {
                entities.deleteAllFromRealm();
            }
        }
    }
}
