/*
 * Value object pairing an HRID with a field name. Equality, hash and text form all use both
 * fields, so two instances with the same pair are interchangeable in sets or as map keys.
 */
package com.landalia.mobile.tool_id_new.feature.sensor.model;

import kotlin.jvm.internal.Intrinsics;

public final class Property {

    private final String hrid;

    private final String fieldName;

    public Property(String hrid, String fieldName) {
        this.hrid = hrid;
        this.fieldName = fieldName;
    }

    public final String getHrid() {
        return hrid;
    }

    public final String getFieldName() {
        return fieldName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof Property)) {
            return false;
        } else {
            Property other = (Property) obj;
            // The fields are compared with null-safe equality, hrid first. A mismatch there
            // returns false without checking fieldName.
            if (!Intrinsics.areEqual(this.hrid, other.hrid)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.fieldName, other.fieldName);
            }
        }
    }

    @Override
    public int hashCode() {
        // Computed as hrid hash times 31 plus fieldName hash, over the same fields equals
        // compares. Both fields must be non-null here.
        return this.hrid.hashCode() * 31 + this.fieldName.hashCode();
    }

    @Override
    public String toString() {
        // For example, this produces "Property(hrid=423, fieldName=time)".
        StringBuilder builder = (new StringBuilder()).append("Property(hrid=");
        return builder.append(this.hrid).append(", fieldName=").append(this.fieldName).append(")").toString();
    }
}
