/*
 * Value object pairing a measurement value with its unit, both non-null strings checked at
 * construction; equality and hashing compare both fields, so instances compare by content.
 */
package com.landalia.mobile.tool_id_new.feature.status.model;

import kotlin.jvm.internal.Intrinsics;

public final class LiveDataModel {

    private final String value;
    private final String unit;

    public LiveDataModel(String value, String unit) {
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(unit, "unit");
        this.value = value;
        this.unit = unit;
    }

    public final String getValue() {
        return this.value;
    }

    public final String getUnit() {
        return this.unit;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LiveDataModel)) {
            return false;
        }

        // Intrinsics.areEqual is a null-tolerant equals; both fields are non-null here, so it
        // reduces to String.equals.
        if (!Intrinsics.areEqual(this.value, ((LiveDataModel) other).value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.unit, ((LiveDataModel) other).unit)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two hashes with the 31 multiplier, e.g. value "5" (hash 53) and unit "V"
        // (hash 86) gives 53*31+86 = 1729.
        return this.value.hashCode() * 31 + this.unit.hashCode();
    }

    public String toString() {
        return "LiveDataModel(value=" + this.value + ", unit=" + this.unit + ')';
    }
}
