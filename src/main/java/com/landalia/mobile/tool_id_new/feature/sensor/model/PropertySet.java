package com.landalia.mobile.tool_id_new.feature.sensor.model;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A set of sensor properties kept in the cloud under "propertyPackage:psid" (e.g.
 * "measpr:prLogbookACAA"); each property pairs a resource hrid with its field name there.
 */
public final class PropertySet {

    private final String id;
    private final String psid;
    private final String propertyPackage;
    private final Property[] properties;

    public PropertySet(String id, String psid, String propertyPackage, Property[] properties) {
        this.id = id;
        this.psid = psid;
        this.propertyPackage = propertyPackage;
        this.properties = properties;
    }

    public String getId() {
        return id;
    }

    public String getPsid() {
        return psid;
    }

    public String getPropertyPackage() {
        return propertyPackage;
    }

    public Property[] getProperties() {
        return properties;
    }

    /** Field name to hrid, in the order of the properties. */
    public Map<String, String> toMap() {
        Map<String, String> map = new LinkedHashMap<>();
        for (Property property : properties) {
            map.put(property.getFieldName(), property.getHrid());
        }
        return map;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PropertySet)) {
            return false;
        }
        PropertySet other = (PropertySet) obj;
        return id.equals(other.id) && psid.equals(other.psid)
                && propertyPackage.equals(other.propertyPackage)
                && Arrays.equals(properties, other.properties);
    }

    @Override
    public int hashCode() {
        return ((id.hashCode() * 31 + psid.hashCode()) * 31 + propertyPackage.hashCode()) * 31
                + Arrays.hashCode(properties);
    }

    @Override
    public String toString() {
        return "PropertySet(id=" + id + ", psid=" + psid + ", propertyPackage=" + propertyPackage
                + ", properties=" + Arrays.toString(properties) + ")";
    }
}
