package com.landalia.mobile.tool_id_new.common.toolrepo.model;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_toolrepo_model_ToolAssignmentEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Links selected tool metadata with business card and contact details.
 */
public class ToolAssignmentEntity extends RealmObject implements com_landalia_mobile_tool_id_new_common_toolrepo_model_ToolAssignmentEntityRealmProxyInterface {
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
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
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
     * Reads the linked tool metadata.
     *
     * @return persisted tool metadata
     */
    public ToolMetaDataEntity readToolMetaData() {
        return realmGet$toolMetaData();
    }

    /**
     * Assigns tool metadata to the assignment.
     *
     * @param toolMetaData persisted tool metadata
     */
    public void assignToolMetaData(ToolMetaDataEntity toolMetaData) {
        realmSet$toolMetaData(toolMetaData);
    }

    /**
     * Reads the linked business card.
     *
     * @return persisted business card
     */
    public BusinessCardEntity readBusinessCard() {
        return realmGet$businessCard();
    }

    /**
     * Assigns a business card.
     *
     * @param businessCard persisted business card
     */
    public void assignBusinessCard(BusinessCardEntity businessCard) {
        realmSet$businessCard(businessCard);
    }

    /**
     * Reads the linked contact entry.
     *
     * @return persisted contact entry
     */
    public ContactEntity readContact() {
        return realmGet$contact();
    }

    /**
     * Assigns a contact entry.
     *
     * @param contact persisted contact entry
     */
    public void assignContact(ContactEntity contact) {
        realmSet$contact(contact);
    }

    /**
     * Sets the linked business card.
     *
     * @param businessCard persisted business card
     */
    @Override
    public void realmSet$businessCard(BusinessCardEntity businessCard) {
        this.businessCard = businessCard;
    }

    /**
     * Sets the linked contact entry.
     *
     * @param contact persisted contact entry
     */
    @Override
    public void realmSet$contact(ContactEntity contact) {
        this.contact = contact;
    }

    /**
     * Sets the linked tool metadata.
     *
     * @param toolMetaData persisted tool metadata
     */
    @Override
    public void realmSet$toolMetaData(ToolMetaDataEntity toolMetaData) {
        this.toolMetaData = toolMetaData;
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
     * Returns the owning customer id.
     *
     * @return customer id
     */
    @Override
    public String realmGet$customerId() {
        return customerId;
    }

    /**
     * Returns the linked tool metadata.
     *
     * @return persisted tool metadata
     */
    @Override
    public ToolMetaDataEntity realmGet$toolMetaData() {
        return toolMetaData;
    }

    /**
     * Returns the linked business card.
     *
     * @return persisted business card
     */
    @Override
    public BusinessCardEntity realmGet$businessCard() {
        return businessCard;
    }

    /**
     * Returns the linked contact entry.
     *
     * @return persisted contact entry
     */
    @Override
    public ContactEntity realmGet$contact() {
        return contact;
    }
}
