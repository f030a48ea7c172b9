package com.landalia.mobile.tool_id_new.common.toolrepo.model;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.RepairReturnSelection;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_toolrepo_model_ContactEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Stores selected quotation receiver and repair-return options.
 */
public class ContactEntity extends RealmObject implements com_landalia_mobile_tool_id_new_common_toolrepo_model_ContactEntityRealmProxyInterface {
    /**
     * Field names here do not describe their content; each holds the RepairReturnSelection value
     * named on it. This one holds charger.
     */
    private boolean free;
    /**
     * Holds toolCase.
     */
    private boolean primary;
    /**
     * Holds batteries.
     */
    private boolean locked;
    /**
     * Holds requestPackagingMaterial.
     */
    private boolean synced;
    /**
     * Holds loanTool.
     */
    private boolean hidden;
    /**
     * Not part of the selection payload. The repository sets it, and the cost relink uses it to
     * pick this account's selections.
     */
    private String customerId;
    /**
     * Queried by the name "costOption"; the value 2 marks the selections that get relinked to the
     * quotation receiver.
     */
    private int costOption;
    /**
     * Holds serviceType.
     */
    private int usageCount;
    /**
     * Holds userSelectedCost.
     */
    private String notes;
    /**
     * Holds faultDesc.
     */
    private String description;
    /**
     * Stands for quotationReceiver. fromContactDto never sets it; the repository links it
     * separately.
     */
    private com.landalia.mobile.tool_id_new.common.repository.contact.impl.model.ContactEntity contactDetails;

    public ContactEntity() {
        // Realm proxies need their object context injected on construction.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Applies the free flag.
     *
     * @param free free flag
     */
    public void applyFree(boolean free) {
        realmSet$free(free);
    }

    /**
     * Applies the locked flag.
     *
     * @param locked locked flag
     */
    public void applyLocked(boolean locked) {
        realmSet$locked(locked);
    }

    /**
     * Applies the primary flag.
     *
     * @param primary primary flag
     */
    public void applyPrimary(boolean primary) {
        realmSet$primary(primary);
    }

    /**
     * Applies the hidden flag.
     *
     * @param hidden hidden flag
     */
    public void applyHidden(boolean hidden) {
        realmSet$hidden(hidden);
    }

    /**
     * Applies the description value.
     *
     * @param description description value
     */
    public void applyDescription(String description) {
        realmSet$description(description);
    }

    /**
     * Applies the linked contact details.
     *
     * @param contactDetails persisted contact details
     */
    public void applyContactDetails(com.landalia.mobile.tool_id_new.common.repository.contact.impl.model.ContactEntity contactDetails) {
        realmSet$contactDetails(contactDetails);
    }

    /**
     * Applies the cost option.
     *
     * @param costOption cost option
     */
    public void applyCostOption(int costOption) {
        realmSet$costOption(costOption);
    }

    /**
     * Applies the usage count.
     *
     * @param usageCount usage count
     */
    public void applyUsageCount(int usageCount) {
        realmSet$usageCount(usageCount);
    }

    /**
     * Applies the notes value.
     *
     * @param notes notes value
     */
    public void applyNotes(String notes) {
        realmSet$notes(notes);
    }

    /**
     * Applies the synced flag.
     *
     * @param synced synced flag
     */
    public void applySynced(boolean synced) {
        realmSet$synced(synced);
    }

    /**
     * Applies the owning customer id.
     *
     * @param customerId customer id
     */
    public void applyCustomerId(String customerId) {
        realmSet$customerId(customerId);
    }

    /**
     * Applies values from the selection transfer object.
     *
     * @param selection repair return selection
     */
    public void fromContactDto(RepairReturnSelection selection) {
        // A null selection leaves every field unchanged. The quotation receiver is not copied
        // here.
        if (selection != null) {
            applyCostOption(selection.getCostOption());
            applyUsageCount(selection.getServiceType());
            applyPrimary(selection.getToolCase());
            applyFree(selection.getCharger());
            applyLocked(selection.getBatteries());
            applyHidden(selection.getLoanTool());
            applyDescription(selection.getFaultDesc());
            applySynced(selection.getRequestPackagingMaterial());
            applyNotes(selection.getUserSelectedCost());
        }
    }

    /**
     * Converts the persisted entity to the repository transfer object.
     *
     * @return repair return selection payload
     */
    public RepairReturnSelection toContactDto() {
        // Must pair fields the same way as fromContactDto. The receiver comes back null when no
        // contact details are linked.
        return RepairReturnSelection.builder()
            .setCostOption(realmGet$costOption())
            .setServiceType(realmGet$usageCount())
            .setToolCase(realmGet$primary())
            .setQuotationReceiver(realmGet$contactDetails() != null ? realmGet$contactDetails().toContact() : null)
            .setCharger(realmGet$free())
            .setBatteries(realmGet$locked())
            .setLoanTool(realmGet$hidden())
            .setUserSelectedCost(realmGet$notes())
            .setRequestPackagingMaterial(realmGet$synced())
            .setFaultDesc(realmGet$description())
            .build();
    }

    /**
     * Returns the owning customer id.
     *
     * @return customer id
     */
    @Override
    public String realmGet$customerId() {
        return customerId;
    }

    /**
     * Sets the linked contact details.
     *
     * @param contactDetails persisted contact details
     */
    @Override
    public void realmSet$contactDetails(com.landalia.mobile.tool_id_new.common.repository.contact.impl.model.ContactEntity contactDetails) {
        this.contactDetails = contactDetails;
    }

    /**
     * Returns the cost option.
     *
     * @return cost option
     */
    @Override
    public int realmGet$costOption() {
        return costOption;
    }

    /**
     * Sets the cost option.
     *
     * @param costOption cost option
     */
    @Override
    public void realmSet$costOption(int costOption) {
        this.costOption = costOption;
    }

    /**
     * Returns the usage count.
     *
     * @return usage count
     */
    @Override
    public int realmGet$usageCount() {
        return usageCount;
    }

    /**
     * Sets the usage count.
     *
     * @param usageCount usage count
     */
    @Override
    public void realmSet$usageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    /**
     * Sets the owning customer id.
     *
     * @param customerId customer id
     */
    @Override
    public void realmSet$customerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Sets the description value.
     *
     * @param description description value
     */
    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    /**
     * Returns the free flag.
     *
     * @return {@code true} when the option is free
     */
    @Override
    public boolean realmGet$free() {
        return free;
    }

    /**
     * Sets the notes value.
     *
     * @param notes notes value
     */
    @Override
    public void realmSet$notes(String notes) {
        this.notes = notes;
    }

    /**
     * Sets the free flag.
     *
     * @param free free flag
     */
    @Override
    public void realmSet$free(boolean free) {
        this.free = free;
    }

    /**
     * Returns the locked flag.
     *
     * @return {@code true} when the option is locked
     */
    @Override
    public boolean realmGet$locked() {
        return locked;
    }

    /**
     * Sets the locked flag.
     *
     * @param locked locked flag
     */
    @Override
    public void realmSet$locked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Returns the primary flag.
     *
     * @return {@code true} when the selection is primary
     */
    @Override
    public boolean realmGet$primary() {
        return primary;
    }

    /**
     * Sets the primary flag.
     *
     * @param primary primary flag
     */
    @Override
    public void realmSet$primary(boolean primary) {
        this.primary = primary;
    }

    /**
     * Returns the hidden flag.
     *
     * @return {@code true} when the selection is hidden
     */
    @Override
    public boolean realmGet$hidden() {
        return hidden;
    }

    /**
     * Sets the hidden flag.
     *
     * @param hidden hidden flag
     */
    @Override
    public void realmSet$hidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Returns the synced flag.
     *
     * @return {@code true} when synced
     */
    @Override
    public boolean realmGet$synced() {
        return synced;
    }

    /**
     * Returns the description value.
     *
     * @return description value
     */
    @Override
    public String realmGet$description() {
        return description;
    }

    /**
     * Sets the synced flag.
     *
     * @param synced synced flag
     */
    @Override
    public void realmSet$synced(boolean synced) {
        this.synced = synced;
    }

    /**
     * Returns the linked contact details.
     *
     * @return persisted contact details
     */
    @Override
    public com.landalia.mobile.tool_id_new.common.repository.contact.impl.model.ContactEntity realmGet$contactDetails() {
        return contactDetails;
    }

    /**
     * Returns the notes value.
     *
     * @return notes value
     */
    @Override
    public String realmGet$notes() {
        return notes;
    }
}
