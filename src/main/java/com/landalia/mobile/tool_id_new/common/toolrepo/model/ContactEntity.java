package com.landalia.mobile.tool_id_new.common.toolrepo.model;

import com.landalia.mobile.tool_id_new.common.repairreturn.model.RepairReturnSelection;

import io.realm.ag;
import io.realm.bw;
import io.realm.internal.n;

/**
 * Stores selected quotation receiver and repair-return options.
 */
public class ContactEntity extends ag implements bw {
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
        if (this instanceof n) {
            ((n) this).al_();
        }
    }

    /**
     * Applies the free flag.
     *
     * @param free free flag
     */
    public void applyFree(boolean free) {
        setFree(free);
    }

    /**
     * Applies the locked flag.
     *
     * @param locked locked flag
     */
    public void applyLocked(boolean locked) {
        setLocked(locked);
    }

    /**
     * Applies the primary flag.
     *
     * @param primary primary flag
     */
    public void applyPrimary(boolean primary) {
        setPrimary(primary);
    }

    /**
     * Applies the hidden flag.
     *
     * @param hidden hidden flag
     */
    public void applyHidden(boolean hidden) {
        setHidden(hidden);
    }

    /**
     * Applies the description value.
     *
     * @param description description value
     */
    public void applyDescription(String description) {
        setDescription(description);
    }

    /**
     * Applies the linked contact details.
     *
     * @param contactDetails persisted contact details
     */
    public void applyContactDetails(com.landalia.mobile.tool_id_new.common.repository.contact.impl.model.ContactEntity contactDetails) {
        setContactDetails(contactDetails);
    }

    /**
     * Applies the cost option.
     *
     * @param costOption cost option
     */
    public void applyCostOption(int costOption) {
        setCostOption(costOption);
    }

    /**
     * Applies the usage count.
     *
     * @param usageCount usage count
     */
    public void applyUsageCount(int usageCount) {
        setUsageCount(usageCount);
    }

    /**
     * Applies the notes value.
     *
     * @param notes notes value
     */
    public void applyNotes(String notes) {
        setNotes(notes);
    }

    /**
     * Applies the synced flag.
     *
     * @param synced synced flag
     */
    public void applySynced(boolean synced) {
        setSynced(synced);
    }

    /**
     * Applies the owning customer id.
     *
     * @param customerId customer id
     */
    public void applyCustomerId(String customerId) {
        setCustomerId(customerId);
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
            .costOption(getCostOption())
            .serviceType(getUsageCount())
            .toolCase(isPrimary())
            .quotationReceiver(getContactDetails() != null ? getContactDetails().toContact() : null)
            .charger(isFree())
            .batteries(isLocked())
            .loanTool(isHidden())
            .userSelectedCost(getNotes())
            .requestPackagingMaterial(isSynced())
            .faultDesc(getDescription())
            .build();
    }

    /**
     * Returns the owning customer id.
     *
     * @return customer id
     */
    @Override
    public String getCustomerId() {
        return customerId;
    }

    /**
     * Sets the linked contact details.
     *
     * @param contactDetails persisted contact details
     */
    @Override
    public void setContactDetails(com.landalia.mobile.tool_id_new.common.repository.contact.impl.model.ContactEntity contactDetails) {
        this.contactDetails = contactDetails;
    }

    /**
     * Returns the cost option.
     *
     * @return cost option
     */
    @Override
    public int getCostOption() {
        return costOption;
    }

    /**
     * Sets the cost option.
     *
     * @param costOption cost option
     */
    @Override
    public void setCostOption(int costOption) {
        this.costOption = costOption;
    }

    /**
     * Returns the usage count.
     *
     * @return usage count
     */
    @Override
    public int getUsageCount() {
        return usageCount;
    }

    /**
     * Sets the usage count.
     *
     * @param usageCount usage count
     */
    @Override
    public void setUsageCount(int usageCount) {
        this.usageCount = usageCount;
    }

    /**
     * Sets the owning customer id.
     *
     * @param customerId customer id
     */
    @Override
    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    /**
     * Sets the description value.
     *
     * @param description description value
     */
    @Override
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Returns the free flag.
     *
     * @return {@code true} when the option is free
     */
    @Override
    public boolean isFree() {
        return free;
    }

    /**
     * Sets the notes value.
     *
     * @param notes notes value
     */
    @Override
    public void setNotes(String notes) {
        this.notes = notes;
    }

    /**
     * Sets the free flag.
     *
     * @param free free flag
     */
    @Override
    public void setFree(boolean free) {
        this.free = free;
    }

    /**
     * Returns the locked flag.
     *
     * @return {@code true} when the option is locked
     */
    @Override
    public boolean isLocked() {
        return locked;
    }

    /**
     * Sets the locked flag.
     *
     * @param locked locked flag
     */
    @Override
    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /**
     * Returns the primary flag.
     *
     * @return {@code true} when the selection is primary
     */
    @Override
    public boolean isPrimary() {
        return primary;
    }

    /**
     * Sets the primary flag.
     *
     * @param primary primary flag
     */
    @Override
    public void setPrimary(boolean primary) {
        this.primary = primary;
    }

    /**
     * Returns the hidden flag.
     *
     * @return {@code true} when the selection is hidden
     */
    @Override
    public boolean isHidden() {
        return hidden;
    }

    /**
     * Sets the hidden flag.
     *
     * @param hidden hidden flag
     */
    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    /**
     * Returns the synced flag.
     *
     * @return {@code true} when synced
     */
    @Override
    public boolean isSynced() {
        return synced;
    }

    /**
     * Returns the description value.
     *
     * @return description value
     */
    @Override
    public String getDescription() {
        return description;
    }

    /**
     * Sets the synced flag.
     *
     * @param synced synced flag
     */
    @Override
    public void setSynced(boolean synced) {
        this.synced = synced;
    }

    /**
     * Returns the linked contact details.
     *
     * @return persisted contact details
     */
    @Override
    public com.landalia.mobile.tool_id_new.common.repository.contact.impl.model.ContactEntity getContactDetails() {
        return contactDetails;
    }

    /**
     * Returns the notes value.
     *
     * @return notes value
     */
    @Override
    public String getNotes() {
        return notes;
    }
}
