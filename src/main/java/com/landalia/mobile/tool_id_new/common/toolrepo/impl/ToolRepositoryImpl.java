/*
 * Keeps repair and return service requests as Realm object graphs, scoped to the customer id that
 * getValidatedValue returns. Each stored request is one ToolAssignmentEntity. It links a
 * ToolMetaDataEntity, which points at a shared tool entry keyed by thingId, plus a
 * BusinessCardEntity and a selection ContactEntity. addTool either inserts a new graph or rewrites
 * the selection of an existing one. With cost option 2 it then relinks the stored selections to
 * the quotation receiver. removeTool and clearTools delete an assignment together with its three
 * children. getTools rebuilds ServiceRequest objects from those same links. All methods share the
 * inherited realm, and each write runs in its own executeTransaction.
 */
package com.landalia.mobile.tool_id_new.common.toolrepo.impl;

import com.landalia.mobile.tool_id_new.common.contact.repository.model3.Contact;
import com.landalia.mobile.tool_id_new.common.repairreturn.model.ServiceRequest;
import com.landalia.mobile.tool_id_new.common.toolinfo.model.Tool;
import com.landalia.mobile.tool_id_new.common.persistence.BaseRepository;
import com.landalia.mobile.tool_id_new.common.auth.AuthService;
import com.landalia.mobile.tool_id_new.common.toolrepo.ToolRepository;
import com.landalia.mobile.tool_id_new.common.toolrepo.model.BusinessCardEntity;
import com.landalia.mobile.tool_id_new.common.toolrepo.model.ContactEntity;
import com.landalia.mobile.tool_id_new.common.toolrepo.model.ToolAssignmentEntity;
import com.landalia.mobile.tool_id_new.common.toolrepo.model.ToolMetaDataEntity;
import com.landalia.mobile.tool_id_new.common.util.StringUtils;

import timber.log.Timber;

import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

/**
 * Stores repair and return tool graphs inside Realm.
 */
public class ToolRepositoryImpl extends BaseRepository implements ToolRepository {

    /**
     * Creates the Realm-backed repository implementation.
     *
     * @param realm Realm instance
     * @param authService auth service
     */
    public ToolRepositoryImpl(Realm realm, AuthService authService) {
        super(realm, authService);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean addTool(ServiceRequest service) {
        // A null request returns false before any Realm access.
        if (service == null) {
            return false;
        }
        try {
            // A null getToolMetaData() throws here and is caught below, so the call returns false.
            // A null tool makes hasTool false, and writeToolGraph then rejects the request inside
            // the transaction.
            if (hasTool(service.getToolMetaData().getTool())) {
                // This runs outside a transaction because updateTool opens its own.
                updateTool(realm, service);
            } else {
                // executeTransaction commits on success; on an exception it cancels the write and
                // rethrows, so no half-built graph is kept.
                realm.executeTransaction(tx -> addToolInTransaction(service, tx));
            }
            // This runs after the insert or update, so the new selection is among those relinked.
            // For example, with three stored selections at cost option 2 and one at 1, the three
            // are pointed at this receiver.
            if (service.getSelection() != null && service.getSelection().getCostOption() == 2 && service.getSelection().getQuotationReceiver() != null) {
                updateContactCosts(realm, service.getSelection().getQuotationReceiver());
            }
            return true;
        } catch (Exception e) {
            // Any failure, including a rejected argument or a rolled-back transaction, is logged
            // and yields false.
            Timber.w(e.toString());
        }
        return false;
    }

    /**
     * Runs the tool graph insert inside a transaction.
     *
     * @param service service request payload
     * @param tx Realm transaction
     */
    private void addToolInTransaction(ServiceRequest service, Realm tx) {
        writeToolGraph(tx, service);
    }

    /**
     * Writes the assignment graph for a new tool entry.
     *
     * @param tx Realm transaction
     * @param service service request payload
     */
    private void writeToolGraph(Realm tx, ServiceRequest service) {
        // Throwing inside the transaction cancels it, so nothing from this call is written.
        if (service == null || service.getToolMetaData() == null || service.getToolMetaData().getTool() == null || tx == null || service.getSelection() == null) {
            throw new IllegalArgumentException();
        }
        ToolAssignmentEntity assignment = tx.createObject(ToolAssignmentEntity.class);
        if (assignment != null) {
            // The customer id tag is what every later query in this class filters on.
            assignment.applyCustomerId(getValidatedValue());
            Tool tool = service.getToolMetaData().getTool();
            // The tool entry is looked up by customer id and a thingId built as prefix, hyphen,
            // suffix; prefix "AB" and suffix "12" give "AB-12". A new entry is created, keyed by
            // that string, only when none is found.
            com.landalia.mobile.tool_id_new.common.repository.tool.impl.model.ContactEntity contact = tx.where(com.landalia.mobile.tool_id_new.common.repository.tool.impl.model.ContactEntity.class).equalTo("customerId", getValidatedValue()).equalTo("thingId", (tool.getThingIdPrefix() + "-" + tool.getThingIdSuffix())).findFirst();
            if (contact == null) {
                String prefix = tool.getThingIdPrefix();
                String suffix = tool.getThingIdSuffix();
                contact = tx.createObject(com.landalia.mobile.tool_id_new.common.repository.tool.impl.model.ContactEntity.class, prefix + "-" + suffix);
                contact.copyDetailsFrom(
                        tool);
            }
            // The metadata points at the shared tool entry, so several assignments can reference
            // the same one.
            ToolMetaDataEntity t_inventory = tx.createObject(ToolMetaDataEntity.class);
            if (t_inventory != null) {
                t_inventory.loadFromToolDto(service.getToolMetaData());
                t_inventory.assignTool(contact);
                assignment.assignToolMetaData(t_inventory);
            }
            BusinessCardEntity businessCardEntity = tx.createObject(BusinessCardEntity.class);
            if (businessCardEntity != null) {
                // fromBusinessCard ignores a null payload, leaving the card's fields at their
                // defaults.
                businessCardEntity.fromBusinessCard(service.getRepairOrderSupport());
                assignment.assignBusinessCard(businessCardEntity);
            }
            ContactEntity contactEntity = tx.createObject(ContactEntity.class);
            if (contactEntity != null) {
                // The customer id here lets applyContactCost find this selection later.
                contactEntity.applyCustomerId(getValidatedValue());
                contactEntity.fromContactDto(service.getSelection());
                if (service.getSelection().getQuotationReceiver() != null) {
                    // The contact record is matched by contactId alone, with no customer filter.
                    // If none exists, one is created and copied from the receiver.
                    com.landalia.mobile.tool_id_new.common.contact.repository.model.ContactEntity applyContact = tx.where(com.landalia.mobile.tool_id_new.common.contact.repository.model.ContactEntity.class).equalTo("contactId", service.getSelection().getQuotationReceiver().getContactId()).findFirst();
                    if (applyContact != null) {
                        contactEntity.applyContactDetails(applyContact);
                    } else {
                        applyContact = tx.createObject(com.landalia.mobile.tool_id_new.common.contact.repository.model.ContactEntity.class);
                        if (applyContact != null && service.getSelection() != null) {
                            applyContact.copyFrom(service.getSelection().getQuotationReceiver());
                            contactEntity.applyContactDetails(applyContact);
                        }
                    }
                }
                assignment.assignContact(contactEntity);
            }
        }
    }

    /**
     * Updates an existing tool assignment.
     *
     * @param tx Realm transaction
     * @param service service request payload
     */
    private void updateTool(Realm tx, ServiceRequest service) {
        if (service == null || service.getToolMetaData() == null || service.getToolMetaData().getTool() == null || tx == null || service.getSelection() == null) {
            throw new IllegalArgumentException();
        }
        // This uses the same criteria as findToolAssignment, so it finds the assignment that made
        // hasTool true.
        ToolAssignmentEntity entity = tx.where(ToolAssignmentEntity.class).equalTo("toolMetaData.tool.toolId", service.getToolMetaData().getTool().getToolId()).equalTo("customerId", getValidatedValue()).findFirst();
        if (entity != null) {
            // If no assignment is found, nothing is changed.
            realm.executeTransaction(transaction -> applyToolDetails(entity, service, transaction));
        }
    }

    /**
     * Applies updated selection details to an existing assignment.
     *
     * @param entity tool assignment entity
     * @param service service request payload
     * @param tx Realm transaction
     */
    private static void applyToolDetails(ToolAssignmentEntity entity, ServiceRequest service, Realm tx) {
        // Only the selection fields are overwritten. fromContactDto does not touch the contact
        // details link, and the metadata and business card stay as first written.
        entity.readContact().fromContactDto(service.getSelection());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean removeTool(Tool tool) {
        // A missing or blank tool id throws instead of returning false, unlike hasTool.
        if (tool == null || !StringUtils.isNotBlank(tool.getToolId())) {
            throw new NullPointerException("No tool ID found");
        }
        // An unknown tool leaves the entity null, so the method returns false without opening a
        // transaction.
        ToolAssignmentEntity entity = findToolAssignment(realm, tool);
        if (entity != null) {
            try {
                realm.executeTransaction(tx -> deleteToolEntries(entity, tx));
                return true;
            } catch (Exception e) {
                Timber.w(e.toString());
            }
        }
        return false;
    }

    /**
     * Deletes related repository objects for a tool assignment.
     *
     * @param entity tool assignment entity
     * @param tx Realm transaction
     */
    private static void deleteToolEntries(ToolAssignmentEntity entity, Realm tx) {
        // The children are deleted while the assignment can still reach them. The shared tool
        // entry and the contact details record are left in place.
        if (entity.readToolMetaData() != null) {
            entity.readToolMetaData().deleteFromRealm();
        }
        if (entity.readBusinessCard() != null) {
            entity.readBusinessCard().deleteFromRealm();
        }
        if (entity.readContact() != null) {
            entity.readContact().deleteFromRealm();
        }
        entity.deleteFromRealm();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasTool(Tool tool) {
        // This is false for a null tool, a blank id or a failed query, since findToolAssignment
        // returns null in each case.
        ToolAssignmentEntity entity = findToolAssignment(realm, tool);
        return entity != null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<ServiceRequest> getTools() {
        final List<ServiceRequest> services = new ArrayList<>();
        try {
            final RealmResults<ToolAssignmentEntity> toolDTOS = realm.where(ToolAssignmentEntity.class).equalTo(
                "customerId", getValidatedValue()).findAll();
            if (toolDTOS != null && !toolDTOS.isEmpty()) {
                for (ToolAssignmentEntity entity : toolDTOS) {
                    // Each request is rebuilt from the three links. A missing link throws, and the
                    // catch returns whatever was added before that row.
                    services.add(ServiceRequest.builder()
                        .setRepairOrderSupport(entity.readBusinessCard().toBusinessCard())
                        .setSelection(entity.readContact().toContactDto())
                        .setToolMetaData(entity.readToolMetaData().toToolDto()).build());
                }
            }
        } catch (Exception e) {
            Timber.w(e.toString());
        }
        // The list is never null. It is empty when the customer has no rows or the first row
        // fails.
        return services;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean clearTools() {
        try {
            // Either every assignment for this customer is deleted or, on error, the transaction
            // is cancelled and the method returns false.
            realm.executeTransaction(tx -> deleteAllTools(tx));
            return true;
        } catch (Exception e) {
            Timber.d(e.toString());
        }
        return false;
    }

    /**
     * Deletes every tool assignment for the active account.
     *
     * @param tx Realm transaction
     */
    private void deleteAllTools(Realm tx) {
        // This queries through the inherited realm, which is the same instance running the
        // transaction in clearTools.
        RealmResults<ToolAssignmentEntity> entities = realm.where(ToolAssignmentEntity.class).equalTo("customerId", getValidatedValue()).findAll();
        // The live results are copied into a list first, so the deletions do not change the
        // collection being looped over.
        for (ToolAssignmentEntity entity : new ArrayList<>(entities)) {
            deleteToolEntries(entity, tx);
        }
    }

    /**
     * Loads the repository object backing a selected tool.
     *
     * @param database Realm database
     * @param tool selected tool
     * @return persisted tool assignment or {@code null}
     */
    private ToolAssignmentEntity findToolAssignment(Realm database, Tool tool) {
        // The result is null unless the database, tool and tool id are all present and the query
        // succeeds.
        ToolAssignmentEntity results;
        if (database != null && tool != null && StringUtils.isNotBlank(tool.getToolId())) {
            try {
                if (database.where(ToolAssignmentEntity.class) != null) {
                    results = database.where(ToolAssignmentEntity.class).equalTo("toolMetaData.tool.toolId", tool.getToolId()).equalTo("customerId", getValidatedValue()).findFirst();
                    return results;
                }
            } catch (Exception e) {
                Timber.d(e.toString());
            }
        }
        results = null;
        return results;
    }

    /**
     * Links the chosen quotation receiver to every stored selection with cost option 2.
     *
     * @param database Realm database
     * @param receiver quotation receiver
     */
    private void updateContactCosts(Realm database, Contact receiver) {
        // A null receiver is a no-op, with no transaction opened.
        if (receiver != null) {
            database.executeTransaction(tx -> applyContactCost(receiver, tx));
        }
    }

    /**
     * Applies the quotation receiver's persisted contact to stored selections.
     *
     * @param contact quotation receiver
     * @param tx Realm transaction
     */
    private void applyContactCost(Contact contact, Realm tx) {
        // All of this customer's selections with cost option 2 are matched. If no contact record
        // matches this customer and contactId, the entity is null and each link is cleared.
        RealmResults<ContactEntity> entities = tx.where(ContactEntity.class).equalTo("customerId", getValidatedValue()).equalTo("costOption", 2).findAll();
        com.landalia.mobile.tool_id_new.common.contact.repository.model.ContactEntity entity = tx.where(com.landalia.mobile.tool_id_new.common.contact.repository.model.ContactEntity.class).equalTo("customerId", getValidatedValue()).equalTo("contactId", contact.getContactId()).findFirst();
        for (ContactEntity i_inventories : entities) {
            i_inventories.applyContactDetails(entity);
        }
    }
}
