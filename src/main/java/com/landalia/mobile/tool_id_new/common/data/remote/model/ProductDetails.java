/*
 * Mutable holder of a product's descriptive fields, filled and read through plain setters and
 * getters with no validation; list setters keep the caller's list by reference. A second group of
 * accessors reuses some of the same fields under other names, so a write through one name shows up
 * through the other: setGroup changes getDxProdHierarchyIdentifier and getHierarchy,
 * setDescription changes getShortDescription, and setRequestAlert and setAlertInterval change the
 * proactive-service alert fields. That second group also adds fields of its own: a parent id, a
 * product code, a path and four code lists plus a values list.
 */
package com.landalia.mobile.tool_id_new.common.data.remote.model;

import java.util.List;

public class ProductDetails {
    /**
     * Independent of productCode and of the id returned by getId; setting one does not change the
     * others.
     */
    private String code;

    private String name;

    private List<String> categories;

    private List<String> families;

    private List<String> series;

    private List<String> keywords;

    private List<String> attributes;

    /**
     * Also read and written through getDescription and setDescription.
     */
    private String shortDescription;

    private String applicationDescription;

    /**
     * Shared by getGroup, setGroup and getHierarchy; there is no separate group or hierarchy
     * field.
     */
    private String dxProdHierarchyIdentifier;

    /**
     * Also returned by getId, so setRangeId is the only way to change that id.
     */
    private String rangeId;

    /**
     * Primitive, so it reads false until set; isRequestAlert and setRequestAlert use it too.
     */
    private boolean proactiveServiceAlertRequired;

    /**
     * Primitive, so it reads 0.0f until set; getAlertInterval and setAlertInterval use it too.
     */
    private float proactiveServiceAlertInterval;

    private String sapItemName;

    private String chapter;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getCategories() {
        return categories;
    }

    public void setCategories(List<String> categories) {
        this.categories = categories;
    }

    public List<String> getFamilies() {
        return families;
    }

    public void setFamilies(List<String> families) {
        this.families = families;
    }

    public List<String> getSeries() {
        return series;
    }

    public void setSeries(List<String> series) {
        this.series = series;
    }

    public List<String> getKeywords() {
        return keywords;
    }

    public void setKeywords(List<String> keywords) {
        this.keywords = keywords;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public String getApplicationDescription() {
        return applicationDescription;
    }

    public void setApplicationDescription(String applicationDescription) {
        this.applicationDescription = applicationDescription;
    }

    public String getDxProdHierarchyIdentifier() {
        return dxProdHierarchyIdentifier;
    }

    public void setDxProdHierarchyIdentifier(String dxProdHierarchyIdentifier) {
        this.dxProdHierarchyIdentifier = dxProdHierarchyIdentifier;
    }

    public String getRangeId() {
        return rangeId;
    }

    public void setRangeId(String rangeId) {
        this.rangeId = rangeId;
    }

    public boolean isProactiveServiceAlertRequired() {
        return proactiveServiceAlertRequired;
    }

    public void setProactiveServiceAlertRequired(boolean proactiveServiceAlertRequired) {
        this.proactiveServiceAlertRequired = proactiveServiceAlertRequired;
    }

    public float getProactiveServiceAlertInterval() {
        return proactiveServiceAlertInterval;
    }

    public void setProactiveServiceAlertInterval(float proactiveServiceAlertInterval) {
        this.proactiveServiceAlertInterval = proactiveServiceAlertInterval;
    }

    public String getSapItemName() {
        return sapItemName;
    }

    public void setSapItemName(String sapItemName) {
        this.sapItemName = sapItemName;
    }

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    // The names the product repository fills and reads a product with. The product id is kept as
    // rangeId; the group and the hierarchy are the same identifier; the description is the short
    // description; the alert members are the proactive-service alert.
    private String parentId;

    /**
     * Separate from code; setCode does not change it and getCode does not read it.
     */
    private String productCode;

    /**
     * The image path, "" until the assets are loaded; the material's image URL (subtitle).
     */
    private String path;

    /**
     * Each of these list fields is null until its setter runs, and the getter then returns the
     * caller's own list.
     */
    private List<String> codes;

    private List<String> relatedCodes;

    private List<String> countCodes;

    private List<String> headerCodes;

    private List<String> values;

    public String getId() {
        return rangeId;
    }

    /**
     * Held only here; no other accessor reads or writes parentId.
     */
    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    /**
     * The value stored here is read back only through getSubtitle; there is no getPath.
     */
    public void setPath(String path) {
        this.path = path;
    }

    /**
     * Returns exactly what setPath last stored, or null if it was never called.
     */
    public String getSubtitle() {
        return path;
    }

    public List<String> getCodes() {
        return codes;
    }

    public void setCodes(List<String> codes) {
        this.codes = codes;
    }

    public List<String> getRelatedCodes() {
        return relatedCodes;
    }

    public void setRelatedCodes(List<String> relatedCodes) {
        this.relatedCodes = relatedCodes;
    }

    public List<String> getCountCodes() {
        return countCodes;
    }

    public void setCountCodes(List<String> countCodes) {
        this.countCodes = countCodes;
    }

    public List<String> getHeaderCodes() {
        return headerCodes;
    }

    public void setHeaderCodes(List<String> headerCodes) {
        this.headerCodes = headerCodes;
    }

    /**
     * The application description lines.
     */
    public List<String> getValues() {
        return values;
    }

    public void setValues(List<String> values) {
        this.values = values;
    }

    /**
     * Returns the same field as getDxProdHierarchyIdentifier and getHierarchy.
     */
    public String getGroup() {
        return dxProdHierarchyIdentifier;
    }

    public void setGroup(String group) {
        this.dxProdHierarchyIdentifier = group;
    }

    /**
     * Has no matching setter; setGroup or setDxProdHierarchyIdentifier write the value it returns.
     */
    public String getHierarchy() {
        return dxProdHierarchyIdentifier;
    }

    public String getDescription() {
        return shortDescription;
    }

    public void setDescription(String description) {
        this.shortDescription = description;
    }

    /**
     * Reads the same flag as isProactiveServiceAlertRequired.
     */
    public boolean isRequestAlert() {
        return proactiveServiceAlertRequired;
    }

    public void setRequestAlert(boolean requestAlert) {
        this.proactiveServiceAlertRequired = requestAlert;
    }

    public float getAlertInterval() {
        return proactiveServiceAlertInterval;
    }

    /**
     * Writes the same float as setProactiveServiceAlertInterval.
     */
    public void setAlertInterval(float alertInterval) {
        this.proactiveServiceAlertInterval = alertInterval;
    }
}
