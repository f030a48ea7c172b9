/*
 * A feature entry, holding a name and a BLE flag, made through create or the builder. builder
 * always returns a FeatureValue.Builder, so instances made here are immutable FeatureValue
 * objects.
 */
package com.landalia.mobile.tool_id_new.common.domain.feature.model;

public abstract class FeatureSet {
    public abstract String getFeature();

    public abstract boolean isBleFeature();

    public static FeatureSet create(String feature, boolean isBleFeature) {
        return builder().setFeature(feature).setBleFeature(isBleFeature).build();
    }

    public static Builder builder() {
        return new FeatureValue.Builder();
    }

    public static abstract class Builder {
        public abstract Builder setFeature(String feature);

        public abstract Builder setBleFeature(boolean isBleFeature);

        public abstract FeatureSet build();
    }

}
