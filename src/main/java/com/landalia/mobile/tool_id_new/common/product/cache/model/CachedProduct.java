/*
 * Realm entity for one cached tech-info entry, one row per range id, country, language and key.
 * Each public accessor delegates to a realmGet$ or realmSet$ method that reads or writes the plain
 * field, so a Realm proxy subclass can override those methods and back the object with database
 * storage. The field names also serve as string query keys: the repository filters on "rangeId",
 * "countryCode", "languageCode", "key" and "timestamp". Renaming any of these fields breaks those
 * queries without a compile error.
 */
package com.landalia.mobile.tool_id_new.common.product.cache.model;

import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_product_cache_model_CachedProductRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;

/**
 * CachedProduct is an model to store the fetched product info in Realm Database.
 */
public class CachedProduct extends RealmObject implements com_landalia_mobile_tool_id_new_common_product_cache_model_CachedProductRealmProxyInterface
{
    //region - variables

    private String id;
    /**
     * Holds the TechInfo name.
     */
    private String productName;
    /**
     * Holds the TechInfo value.
     */
    private String productCode;
    /**
     * Together with rangeId, countryCode and languageCode, identifies the row that saveProduct
     * replaces.
     */
    private String key;
    /**
     * Holds the TechInfo value type.
     */
    private int number;
    /**
     * Holds the TechInfo additional info, not its unit, which is kept in description.
     */
    private String unit;
    /**
     * Holds the TechInfo health-info flag.
     */
    private boolean flag;
    /**
     * Range id of the material; fetch returns every row whose range id and locale match.
     */
    private String rangeId;
    /**
     * Set to the save time; rows older than seven days are deleted at the start of the next fetch.
     */
    private Date timestamp;
    /**
     * Language mapped from the user's country when the row was saved; fetch only returns rows
     * matching the current mapping.
     */
    private String languageCode;
    /**
     * Country of the user current at save time.
     */
    private String countryCode;
    /**
     * Holds the TechInfo unit.
     */
    private String description;
    //endregion

    public CachedProduct()
    {
        // Lets a Realm proxy set up its object context.
        if (this instanceof RealmObjectProxy)
        {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    //region - Getters and Setters
    public String getId()
    {
        // Each public getter and setter goes through the realmGet$/realmSet$ accessor below instead
        // of the field, so an override of those accessors sees every read and write.
        return realmGet$id();
    }

    /**
     * The id stores the TechInfo image URL; nothing in this class marks it as a primary key.
     */
    public void setId(String id)
    {
        realmSet$id(id);
    }

    public String getProductName()
    {
        return realmGet$productName();
    }

    public void setProductName(String productName)
    {
        realmSet$productName(productName);
    }

    public String getProductCode()
    {
        return realmGet$productCode();
    }

    public void setProductCode(String productCode)
    {
        realmSet$productCode(productCode);
    }

    public String getKey()
    {
        return realmGet$key();
    }

    public void setKey(String key)
    {
        realmSet$key(key);
    }

    public int getNumber()
    {
        return realmGet$number();
    }

    public void setNumber(int number)
    {
        realmSet$number(number);
    }

    public String getUnit()
    {
        return realmGet$unit();
    }

    public void setUnit(String unit)
    {
        realmSet$unit(unit);
    }

    public boolean isFlag()
    {
        return realmGet$flag();
    }

    public void setFlag(boolean flag)
    {
        realmSet$flag(flag);
    }

    public String getRangeId()
    {
        return realmGet$rangeId();
    }

    public void setRangeId(String rangeId)
    {
        realmSet$rangeId(rangeId);
    }

    /**
     * Timestamp, language and country have setters only; they are read back solely through
     * realmGet$timestamp(), realmGet$languageCode() and realmGet$countryCode().
     */
    public void setTimestamp(Date timestamp)
    {
        realmSet$timestamp(timestamp);
    }

    public void setLanguageCode(String languageCode)
    {
        realmSet$languageCode(languageCode);
    }

    public void setCountryCode(String countryCode)
    {
        realmSet$countryCode(countryCode);
    }

    public String getDescription()
    {
        return realmGet$description();
    }

    public void setDescription(String description)
    {
        realmSet$description(description);
    }
    //endregion


    @Override
    public void realmSet$number(int number)
    {
        this.number = number;
    }

    @Override
    public void realmSet$timestamp(Date date)
    {
        this.timestamp = date;
    }

    @Override
    public void realmSet$flag(boolean flag)
    {
        this.flag = flag;
    }

    @Override
    public String realmGet$productName() {
        return this.productName;
    }

    @Override
    public void realmSet$productName(String productName) {
        this.productName = productName;
    }

    @Override
    public String realmGet$productCode() { return this.productCode;
    }

    @Override
    public void realmSet$productCode(String productCode) {
        this.productCode = productCode;
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public void realmSet$key(String key) { this.key = key;
    }

    @Override
    public int realmGet$number() {
        return this.number;
    }

    @Override
    public void realmSet$unit(String unit) {
        this.unit = unit;
    }

    @Override
    public String realmGet$unit() {
        return this.unit;
    }

    @Override
    public void realmSet$rangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    @Override
    public void realmSet$languageCode(String languageCode) {
        this.languageCode = languageCode;
    }

    @Override
    public boolean realmGet$flag() {
        return this.flag;
    }

    @Override
    public String realmGet$rangeId() {
        return this.rangeId;
    }

    @Override
    public void realmSet$countryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    @Override
    public Date realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$languageCode() {
        return this.languageCode;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public String realmGet$countryCode() {
        return this.countryCode;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }
}
