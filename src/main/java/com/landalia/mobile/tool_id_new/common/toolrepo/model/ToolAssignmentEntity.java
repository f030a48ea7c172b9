package com.landalia.mobile.tool_id_new.common.toolrepo.model;

import io.realm.ag;
import io.realm.bu;
import io.realm.internal.n;

/**
 * Links selected tool metadata with business card and contact details.
 */
public class ToolAssignmentEntity extends ag implements bu {
    /**
     * Filtered by this exact name in every ToolRepositoryImpl query, so renaming the field breaks
     * those string queries.
     */
    private String customerId;
    /**
     * Queries reach the tool id through the path "toolMetaData.tool.toolId", so this field name is
     * part of that path.
     */
    private ToolMetaDataEntity toolMetaData;
    /**
     * getTools converts this link without a null check, so each stored assignment is expected to
     * carry one.
     */
    private BusinessCardEntity businessCard;
    /**
     * getTools and applyToolDetails read this link without a null check, so each stored assignment
     * is expected to carry one.
     */
    private ContactEntity contact;

    public ToolAssignmentEntity() {
        // Realm proxies need their object context injected on construction.
        if (this instanceof n) {
            ((n) this).al_();
        }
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
     * Reads the linked tool metadata.
     *
     * @return persisted tool metadata
     */
    public ToolMetaDataEntity readToolMetaData() {
        return getToolMetaData();
    }

    /**
     * Assigns tool metadata to the assignment.
     *
     * @param toolMetaData persisted tool metadata
     */
    public void assignToolMetaData(ToolMetaDataEntity toolMetaData) {
        setToolMetaData(toolMetaData);
    }

    /**
     * Reads the linked business card.
     *
     * @return persisted business card
     */
    public BusinessCardEntity readBusinessCard() {
        return getBusinessCard();
    }

    /**
     * Assigns a business card.
     *
     * @param businessCard persisted business card
     */
    public void assignBusinessCard(BusinessCardEntity businessCard) {
        setBusinessCard(businessCard);
    }

    /**
     * Reads the linked contact entry.
     *
     * @return persisted contact entry
     */
    public ContactEntity readContact() {
        return getContact();
    }

    /**
     * Assigns a contact entry.
     *
     * @param contact persisted contact entry
     */
    public void assignContact(ContactEntity contact) {
        setContact(contact);
    }

    /**
     * Sets the linked business card.
     *
     * @param businessCard persisted business card
     */
    @Override
    public void setBusinessCard(BusinessCardEntity businessCard) {
        this.businessCard = businessCard;
    }

    /**
     * Sets the linked contact entry.
     *
     * @param contact persisted contact entry
     */
    @Override
    public void setContact(ContactEntity contact) {
        this.contact = contact;
    }

    /**
     * Sets the linked tool metadata.
     *
     * @param toolMetaData persisted tool metadata
     */
    @Override
    public void setToolMetaData(ToolMetaDataEntity toolMetaData) {
        this.toolMetaData = toolMetaData;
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
     * Returns the owning customer id.
     *
     * @return customer id
     */
    @Override
    public String getCustomerId() {
        return customerId;
    }

    /**
     * Returns the linked tool metadata.
     *
     * @return persisted tool metadata
     */
    @Override
    public ToolMetaDataEntity getToolMetaData() {
        return toolMetaData;
    }

    /**
     * Returns the linked business card.
     *
     * @return persisted business card
     */
    @Override
    public BusinessCardEntity getBusinessCard() {
        return businessCard;
    }

    /**
     * Returns the linked contact entry.
     *
     * @return persisted contact entry
     */
    @Override
    public ContactEntity getContact() {
        return contact;
    }
}
