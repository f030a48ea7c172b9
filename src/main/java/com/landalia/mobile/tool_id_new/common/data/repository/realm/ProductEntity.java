/*
 * Realm model for one cached material row, written by RealmProductRepository.toEntity and read
 * back by toProduct. Each public getter or setter forwards to a realmGet$ or realmSet$ method of
 * the proxy interface, which in this class reads or writes the field declared here. List setters
 * copy a java.util.List into a new RealmList and refuse null, while the string, date, boolean and
 * float setters store whatever they get. The column names describe the data only loosely: the
 * repository keeps the material number in countryCode, the user's country in shortDescription and
 * the language in productName.
 */
package com.landalia.mobile.tool_id_new.common.data.repository.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_landalia_mobile_tool_id_new_common_data_repository_realm_ProductEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.Date;
import java.util.List;

/**
 * One stored material row. The public getters and setters go through the realmGet$/realmSet$
 * accessors below, which read and write the fields directly.
 */
public class ProductEntity extends RealmObject implements com_landalia_mobile_tool_id_new_common_data_repository_realm_ProductEntityRealmProxyInterface {

    /**
     * A composite value built by the repository as country, language and material number joined
     * with "-", for example "DE-de-12345".
     */
    private String materialNo;
    /**
     * Holds the material number; the repository matches it with equalTo and in().
     */
    private String countryCode;
    /**
     * Holds the material's image URL.
     */
    private String languageCode;
    /**
     * Compared against now minus one week when stale rows are purged.
     */
    private Date lastSyncDate;
    /**
     * Holds the documents target ids.
     */
    private RealmList<String> tags;
    /**
     * Holds the related-products target ids.
     */
    private RealmList<String> families;
    /**
     * Holds the video-support target ids.
     */
    private RealmList<String> series;
    /**
     * Holds the video-application target ids.
     */
    private RealmList<String> keywords;
    /**
     * Holds the application description.
     */
    private RealmList<String> attributes;
    /**
     * Holds the language the locale provider gives for the user's country; part of every lookup
     * filter.
     */
    private String productName;
    /**
     * Holds the current user's country code; part of every lookup filter.
     */
    private String shortDescription;
    /**
     * Holds the range id.
     */
    private String longDescription;
    /**
     * Holds the product hierarchy identifier.
     */
    private String imageUrl;
    /**
     * Holds the material's short description.
     */
    private String thumbnailUrl;
    /**
     * Holds whether a proactive-service alert is required.
     */
    private boolean active;
    /**
     * Holds the proactive-service alert interval.
     */
    private float weight;
    /**
     * Holds the SAP item name.
     */
    private String hazardNote;
    /**
     * Holds the chapter.
     */
    private String updateNote;

    /**
     * When the instance is a RealmObjectProxy subclass, its object context is injected here; a
     * plain new ProductEntity() skips this step.
     */
    public ProductEntity() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * materialNo has no public getter. It is read only through realmGet$materialNo().
     */
    public void setMaterialNo(String materialNo) {
        realmSet$materialNo(materialNo);
    }

    public String getCountryCode() {
        return realmGet$countryCode();
    }

    public void setCountryCode(String countryCode) {
        realmSet$countryCode(countryCode);
    }

    public String getLanguageCode() {
        return realmGet$languageCode();
    }

    public void setLanguageCode(String languageCode) {
        realmSet$languageCode(languageCode);
    }

    public Date getLastSyncDate() {
        return realmGet$lastSyncDate();
    }

    public void setLastSyncDate(Date lastSync) {
        realmSet$lastSyncDate(lastSync);
    }

    /**
     * Returns the held RealmList itself rather than a copy.
     */
    public RealmList<String> getTags() {
        return realmGet$tags();
    }

    public void setTags(List<String> values) {
        realmSet$tags(toRealmList(values));
    }

    public RealmList<String> getFamilies() {
        return realmGet$families();
    }

    public void setFamilies(List<String> values) {
        realmSet$families(toRealmList(values));
    }

    public RealmList<String> getSeries() {
        return realmGet$series();
    }

    public void setSeries(List<String> values) {
        realmSet$series(toRealmList(values));
    }

    public RealmList<String> getKeywords() {
        return realmGet$keywords();
    }

    public void setKeywords(List<String> values) {
        realmSet$keywords(toRealmList(values));
    }

    public RealmList<String> getAttributes() {
        return realmGet$attributes();
    }

    public void setAttributes(List<String> values) {
        realmSet$attributes(toRealmList(values));
    }

    /**
     * Copies the elements through an array into a new RealmList, so later changes to the caller's
     * list do not reach the row. A null list throws IllegalArgumentException; an empty list gives
     * an empty RealmList.
     */
    private RealmList<String> toRealmList(List<String> values) {
        if (values == null)
            throw new IllegalArgumentException();
        return new RealmList<>(values.toArray(new String[values.size()]));
    }

    public String getProductName() {
        return realmGet$productName();
    }

    public String getShortDescription() {
        return realmGet$shortDescription();
    }

    public String getLongDescription() {
        return realmGet$longDescription();
    }

    public void setProductName(String stringExtra) {
        realmSet$productName(stringExtra);
    }

    public void setShortDescription(String stringExtra) {
        realmSet$shortDescription(stringExtra);
    }

    public void setLongDescription(String stringExtra) {
        realmSet$longDescription(stringExtra);
    }

    public void setImageUrl(String imageUrl) { realmSet$imageUrl(imageUrl); }

    public String getImageUrl() {return realmGet$imageUrl(); }

    public String getThumbnailUrl() { return realmGet$thumbnailUrl(); }

    public void setThumbnailUrl(String thumbnailUrl) { realmSet$thumbnailUrl(thumbnailUrl); }

    public boolean isActive() { return realmGet$active(); }

    public void setActive(boolean active) { realmSet$active(active); }

    public float getWeight() { return realmGet$weight(); }

    public void setWeight(float weight) { realmSet$weight(weight); }

    public String getHazardNote() { return realmGet$hazardNote(); }

    public void setHazardNote(String hazardNote) { realmSet$hazardNote(hazardNote); }

    public String getUpdateNote() { return realmGet$updateNote(); }

    public void setUpdateNote(String updateNote) { realmSet$updateNote(updateNote); }

    /**
     * The realmGet$ accessors are plain field reads that back the public getters above.
     */
    @Override
    public String realmGet$productName() {
        return productName;
    }

    @Override
    public String realmGet$shortDescription() {
        return shortDescription;
    }

    @Override
    public String realmGet$longDescription() {
        return longDescription;
    }

    @Override
    public String realmGet$imageUrl() {
        return imageUrl;
    }

    @Override
    public String realmGet$thumbnailUrl() {
        return thumbnailUrl;
    }

    @Override
    public boolean realmGet$active() {
        return active;
    }

    @Override
    public float realmGet$weight() {
        return weight;
    }

    @Override
    public String realmGet$hazardNote() {
        return hazardNote;
    }

    @Override
    public String realmGet$updateNote() {
        return updateNote;
    }

    /**
     * The realmSet$ methods assign their argument with no checks, so null is stored as given; the
     * only null check on lists is in toRealmList, reached through the public setters.
     */
    @Override
    public void realmSet$tags(RealmList<String> realmList) {
        tags = realmList;
    }

    @Override
    public void realmSet$lastSyncDate(Date date) {
        lastSyncDate = date;
    }

    @Override
    public void realmSet$families(RealmList<String> realmList) {
        families = realmList;
    }

    @Override
    public void realmSet$series(RealmList<String> realmList) {
        series = realmList;
    }

    @Override
    public void realmSet$keywords(RealmList<String> realmList) {
        keywords = realmList;
    }

    @Override
    public void realmSet$attributes(RealmList<String> realmList) {
        attributes = realmList;
    }

    @Override
    public void realmSet$materialNo(String str) {
        materialNo = str;
    }

    @Override
    public void realmSet$countryCode(String str) {
        countryCode = str;
    }

    @Override
    public void realmSet$languageCode(String str) {
        languageCode = str;
    }

    @Override
    public void realmSet$productName(String str) {
        productName = str;
    }

    @Override
    public void realmSet$shortDescription(String str) {
        shortDescription = str;
    }

    @Override
    public void realmSet$longDescription(String str) {
        longDescription = str;
    }

    @Override
    public void realmSet$imageUrl(String imageUrl) { this.imageUrl = imageUrl; }

    /**
     * The only reader of materialNo in this class.
     */
    @Override
    public String realmGet$materialNo() {
        return materialNo;
    }

    @Override
    public void realmSet$thumbnailUrl(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }

    @Override
    public String realmGet$countryCode() {
        return countryCode;
    }

    @Override
    public void realmSet$hazardNote(String hazardNote) { this.hazardNote = hazardNote; }

    @Override
    public String realmGet$languageCode() { return languageCode; }

    @Override
    public void realmSet$updateNote(String updateNote) { this.updateNote = updateNote; }

    @Override
    public Date realmGet$lastSyncDate() {
        return lastSyncDate;
    }

    @Override
    public RealmList<String> realmGet$tags() {
        return tags;
    }

    @Override
    public RealmList<String> realmGet$families() {
        return families;
    }

    @Override
    public RealmList<String> realmGet$series() {
        return series;
    }

    @Override
    public RealmList<String> realmGet$keywords() {
        return keywords;
    }

    @Override
    public RealmList<String> realmGet$attributes() {
        return attributes;
    }

    /**
     * active and weight are primitives, so a row whose setters were never called reads false and
     * 0.0f.
     */
    @Override
    public void realmSet$active(boolean active) { this.active = active; }

    @Override
    public void realmSet$weight(float weight) { this.weight = weight; }
}
