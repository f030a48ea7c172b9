/*
 * Top-level Realm record for one tool, keyed by a string primary key and linking to a
 * ContactEntity and a ToolDetailsEntity. RealmToolRepository builds it in toToolEntity and finds
 * it by its key and customerId fields. The repository deletes it once lastSyncDate is more than a
 * day old, and turns it back into a ToolInfo in toToolDto. Many fields hold ToolInfo values
 * unrelated to their names, so the repository mapping, not the field name, tells what each column
 * contains. Public getters and setters route through realmGet$/realmSet$ so a managed proxy can
 * back them.
 */
package com.landalia.mobile.tool_id_new.common.data.repository.realm.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.com_landalia_mobile_tool_id_new_common_data_repository_realm_entity_ToolEntityRealmProxyInterface;

import java.util.Date;

public class ToolEntity extends RealmObject implements com_landalia_mobile_tool_id_new_common_data_repository_realm_entity_ToolEntityRealmProxyInterface {
    /**
     * Link to the contact record; toToolDto dereferences it, so a record saved without one cannot
     * be converted back.
     */
    private ContactEntity contact;
    /**
     * Compared against the current time minus 24 hours by deleteStaleTools; the repository queries
     * it by the field name, so renaming it breaks that query.
     */
    private Date lastSyncDate;
    /**
     * Holds the ToolInfo tool type.
     */
    private String category;
    /**
     * Holds the ToolInfo tool warranty.
     */
    private String productName;
    /**
     * Holds the ToolInfo tool sales date, not the tool's article number, which lives in the key
     * and in the contact record.
     */
    private String articleNumber;
    /**
     * Holds the ToolInfo total number of repairs.
     */
    private String version;
    /**
     * Holds the ToolInfo customer serial number.
     */
    private String status;
    /**
     * Holds the ToolInfo repair cost.
     */
    private String location;
    /**
     * Holds the ToolInfo tool group.
     */
    private String manufacturer;
    /**
     * Link to the purchase details; toToolDto dereferences it just as it does contact.
     */
    private ToolDetailsEntity info;
    /**
     * Holds the ToolInfo tool generation.
     */
    private String thingId;
    /**
     * Holds the ToolInfo tool status.
     */
    private String roToolId;
    /**
     * Holds the ToolInfo tool type id.
     */
    private String description;
    /**
     * Holds the ToolInfo FM contract start date.
     */
    private String serialNumber;
    /**
     * Holds the ToolInfo last service date.
     */
    private String model;
    /**
     * Owner's customer id. It has a setter but no plain getter; repository queries filter on it by
     * the name "customerId", so that name must not change.
     */
    private String customerId;
    /**
     * The repository sets it to article number, a hyphen and serial number (for example "A1-S9"),
     * and copyToRealmOrUpdate matches on it to replace an existing row with the same key.
     */
    @PrimaryKey
    private String key;

    public ToolEntity() {
    }

    public ContactEntity getContact() {
        return realmGet$contact();
    }

    public String getArticleNumber() {
        return realmGet$articleNumber();
    }

    public void setLastSyncDate(Date date) {
        realmSet$lastSyncDate(date);
    }

    public void setArticleNumber(String articleNumber) {
        realmSet$articleNumber(articleNumber);
    }

    public void setContact(ContactEntity contactEntity) {
        realmSet$contact(contactEntity);
    }

    public void setInfo(ToolDetailsEntity toolDetailsEntity) {
        realmSet$info(toolDetailsEntity);
    }

    public String getCategory() {
        return realmGet$category();
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public String getProductName() {
        return realmGet$productName();
    }

    public void setProductName(String productName) {
        realmSet$productName(productName);
    }

    public String getManufacturer() {
        return realmGet$manufacturer();
    }

    public void setManufacturer(String manufacturer) {
        realmSet$manufacturer(manufacturer);
    }

    public String getVersion() {
        return realmGet$version();
    }

    public void setVersion(String version) {
        realmSet$version(version);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public Date getLastSyncDate() {
        return realmGet$lastSyncDate();
    }

    public void setCustomerId(String customerId) {
        realmSet$customerId(customerId);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
    }

    public ToolDetailsEntity getInfo() {
        return realmGet$info();
    }

    public String getSerialNumber() {
        return realmGet$serialNumber();
    }

    public void setSerialNumber(String serialNumber) {
        realmSet$serialNumber(serialNumber);
    }

    public String getModel() {
        return realmGet$model();
    }

    public void setModel(String model) {
        realmSet$model(model);
    }

    /**
     * Must be set before the object is copied into Realm, because the upsert identifies the row by
     * this value.
     */
    public void setKey(String key) {
        realmSet$key(key);
    }

    public String getThingId() {
        return realmGet$thingId();
    }

    public void setThingId(String thingId) {
        realmSet$thingId(thingId);
    }

    public String getRoToolId() {
        return realmGet$roToolId();
    }

    public void setRoToolId(String roToolId) {
        realmSet$roToolId(roToolId);
    }

    /**
     * Proxy accessors: on an unmanaged instance these are plain field reads and writes.
     */
    @Override
    public ContactEntity realmGet$contact() {
        return this.contact;
    }

    @Override
    public void realmSet$contact(ContactEntity contactEntity) {
        this.contact = contactEntity;
    }

    @Override
    public void realmSet$info(ToolDetailsEntity toolDetailsEntity) {
        this.info = toolDetailsEntity;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public void realmSet$customerId(String customerId) {
        this.customerId = customerId;
    }

    @Override
    public String realmGet$customerId() {
        return this.customerId;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public void realmSet$productName(String productName) {
        this.productName = productName;
    }

    @Override
    public String realmGet$category() {
        return this.category;
    }

    @Override
    public void realmSet$manufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    @Override
    public String realmGet$productName() {
        return this.productName;
    }

    @Override
    public void realmSet$articleNumber(String articleNumber) {
        this.articleNumber = articleNumber;
    }

    @Override
    public String realmGet$manufacturer() {
        return this.manufacturer;
    }

    @Override
    public void realmSet$serialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    @Override
    public String realmGet$articleNumber() {
        return this.articleNumber;
    }

    @Override
    public void realmSet$model(String model) {
        this.model = model;
    }

    @Override
    public String realmGet$serialNumber() {
        return this.serialNumber;
    }

    @Override
    public void realmSet$version(String version) {
        this.version = version;
    }

    @Override
    public String realmGet$model() {
        return this.model;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public String realmGet$version() {
        return this.version;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$location() {
        return this.location;
    }

    @Override
    public void realmSet$thingId(String thingId) {
        this.thingId = thingId;
    }

    @Override
    public String realmGet$status() {
        return this.status;
    }

    @Override
    public void realmSet$roToolId(String roToolId) {
        this.roToolId = roToolId;
    }

    @Override
    public Date realmGet$lastSyncDate() {
        return this.lastSyncDate;
    }

    @Override
    public void realmSet$lastSyncDate(Date date) {
        this.lastSyncDate = date;
    }

    @Override
    public String realmGet$thingId() {
        return this.thingId;
    }

    @Override
    public String realmGet$roToolId() {
        return this.roToolId;
    }

    @Override
    public ToolDetailsEntity realmGet$info() {
        return this.info;
    }
}
