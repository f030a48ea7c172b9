// Stand-in for the Didomi consent SDK (io.didomi.sdk:android 1.x), not served: a vendor (partner) that asks for consent.
package io.didomi.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * A vendor with its purpose id lists; the constructor keeps the given list itself, or an empty one
 * for null. Equality and hash go by id alone.
 */
public class Vendor {
    private String id;
    private String name;
    private String privacyPolicyUrl;
    private String namespace;
    private String description;
    private List<String> purposeIds = new ArrayList<>();
    private List<String> legIntPurposeIds = new ArrayList<>();

    public Vendor(String id, String name, String privacyPolicyUrl, List<String> purposeIds) {
        this.id = id;
        this.name = name;
        this.privacyPolicyUrl = privacyPolicyUrl;
        if (purposeIds != null) {
            this.purposeIds = purposeIds;
        }
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }

    public String getNamespace() {
        return namespace;
    }

    public void setNamespace(String namespace) {
        this.namespace = namespace;
    }

    public List<String> getPurposeIds() {
        return purposeIds;
    }

    public void setPurposeIds(List<String> purposeIds) {
        this.purposeIds = purposeIds;
    }

    public List<String> getLegIntPurposeIds() {
        return legIntPurposeIds;
    }

    public void setLegIntPurposeIds(List<String> legIntPurposeIds) {
        this.legIntPurposeIds = legIntPurposeIds;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Vendor && id != null && id.equals(((Vendor) o).id);
    }

    @Override
    public int hashCode() {
        return id == null ? 0 : id.hashCode();
    }
}
