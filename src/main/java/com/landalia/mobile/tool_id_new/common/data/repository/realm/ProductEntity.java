package com.landalia.mobile.tool_id_new.common.data.repository.realm;

import io.realm.ac;
import io.realm.ag;
import io.realm.bo;
import io.realm.internal.n;

import java.util.Date;
import java.util.List;

/**
 * One stored material row. The public getters and setters go through the short-named accessors
 * below, which read and write the fields directly.
 */
public class ProductEntity extends ag implements bo {

    private String materialNo;
    private String countryCode;
    private String languageCode;
    private Date lastSyncDate;
    private ac<String> tags;
    private ac<String> families;
    private ac<String> series;
    private ac<String> keywords;
    private ac<String> attributes;
    private String productName;
    private String shortDescription;
    private String longDescription;
    private String imageUrl;
    private String thumbnailUrl;
    private boolean active;
    private float weight;
    private String hazardNote;
    private String updateNote;

    public ProductEntity() {
        if (this instanceof n) {
            ((n) this).al_();
        }
    }

    /**
     * materialNo has no public getter. It is read only through r().
     */
    public void setMaterialNo(String materialNo) {
        k(materialNo);
    }

    public String getCountryCode() {
        return s();
    }

    public void setCountryCode(String countryCode) {
        l(countryCode);
    }

    public String getLanguageCode() {
        return t();
    }

    public void setLanguageCode(String languageCode) {
        m(languageCode);
    }

    public Date getLastSyncDate() {
        return u();
    }

    public void setLastSyncDate(Date lastSync) {
        b(lastSync);
    }

    public ac<String> getTags() {
        return v();
    }

    /**
     * All five list setters pass through toRealmList. A null list throws IllegalArgumentException,
     * so give an empty list instead.
     */
    public void setTags(List<String> values) {
        a(toRealmList(values));
    }

    public ac<String> getFamilies() {
        return w();
    }

    public void setFamilies(List<String> values) {
        b(toRealmList(values));
    }

    public ac<String> getSeries() {
        return x();
    }

    public void setSeries(List<String> values) {
        c(toRealmList(values));
    }

    public ac<String> getKeywords() {
        return y();
    }

    public void setKeywords(List<String> values) {
        d(toRealmList(values));
    }

    public ac<String> getAttributes() {
        return z();
    }

    public void setAttributes(List<String> values) {
        e(toRealmList(values));
    }

    private ac<String> toRealmList(List<String> values) {
        if (values == null)
            throw new IllegalArgumentException();
        return new ac<>(values.toArray(new String[values.size()]));
    }

    public String getProductName() {
        return A();
    }

    public String getShortDescription() {
        return B();
    }

    public String getLongDescription() {
        return C();
    }

    public void setProductName(String stringExtra) {
        n(stringExtra);
    }

    public void setShortDescription(String stringExtra) {
        o(stringExtra);
    }

    public void setLongDescription(String stringExtra) {
        p(stringExtra);
    }

    public void setImageUrl(String imageUrl) { q(imageUrl); }

    public String getImageUrl() {return D(); }

    public String getThumbnailUrl() { return E(); }

    public void setThumbnailUrl(String thumbnailUrl) { r(thumbnailUrl); }

    public boolean isActive() { return F(); }

    /**
     * b is overloaded for Date, ac, boolean and float. The argument type alone decides which field
     * is written, so a cast changes the target.
     */
    public void setActive(boolean active) { b(active); }

    public float getWeight() { return G(); }

    public void setWeight(float weight) { b(weight); }

    public String getHazardNote() { return H(); }

    public void setHazardNote(String hazardNote) { s(hazardNote); }

    public String getUpdateNote() { return I(); }

    public void setUpdateNote(String updateNote) { t(updateNote); }

    /**
     * A() through I() are plain field reads that back the public getters above.
     */
    @Override
    public String A() {
        return productName;
    }

    @Override
    public String B() {
        return shortDescription;
    }

    @Override
    public String C() {
        return longDescription;
    }

    @Override
    public String D() {
        return imageUrl;
    }

    @Override
    public String E() {
        return thumbnailUrl;
    }

    @Override
    public boolean F() {
        return active;
    }

    @Override
    public float G() {
        return weight;
    }

    @Override
    public String H() {
        return hazardNote;
    }

    @Override
    public String I() {
        return updateNote;
    }

    @Override
    public void a(ac realmList) {
        tags = realmList;
    }

    @Override
    public void b(Date date) {
        lastSyncDate = date;
    }

    @Override
    public void b(ac realmList) {
        families = realmList;
    }

    @Override
    public void c(ac realmList) {
        series = realmList;
    }

    @Override
    public void d(ac realmList) {
        keywords = realmList;
    }

    @Override
    public void e(ac realmList) {
        attributes = realmList;
    }

    @Override
    public void k(String str) {
        materialNo = str;
    }

    @Override
    public void l(String str) {
        countryCode = str;
    }

    @Override
    public void m(String str) {
        languageCode = str;
    }

    @Override
    public void n(String str) {
        productName = str;
    }

    @Override
    public void o(String str) {
        shortDescription = str;
    }

    @Override
    public void p(String str) {
        longDescription = str;
    }

    @Override
    public void q(String imageUrl) { this.imageUrl = imageUrl; }

    /**
     * r() and r(String) touch different fields: r() reads materialNo, while r(String) writes
     * thumbnailUrl.
     */
    @Override
    public String r() {
        return materialNo;
    }

    @Override
    public void r(String thumbnailUrl) { this.thumbnailUrl = thumbnailUrl; }

    /**
     * s() reads countryCode, while s(String) writes hazardNote. t() and t(String) split the same
     * way, between languageCode and updateNote.
     */
    @Override
    public String s() {
        return countryCode;
    }

    @Override
    public void s(String hazardNote) { this.hazardNote = hazardNote; }

    @Override
    public String t() { return languageCode; }

    @Override
    public void t(String updateNote) { this.updateNote = updateNote; }

    @Override
    public Date u() {
        return lastSyncDate;
    }

    @Override
    public ac v() {
        return tags;
    }

    @Override
    public ac w() {
        return families;
    }

    @Override
    public ac x() {
        return series;
    }

    @Override
    public ac y() {
        return keywords;
    }

    @Override
    public ac z() {
        return attributes;
    }

    @Override
    public void b(boolean active) { this.active = active; }

    @Override
    public void b(float weight) { this.weight = weight; }
}
