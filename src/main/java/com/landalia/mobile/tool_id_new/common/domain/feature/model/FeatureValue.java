/*
 * Value implementation of FeatureSet, made only through its nested Builder. The builder collects a
 * name and a BLE flag, checks that both were set, and calls the private constructor. equals and
 * hashCode use the same two fields, so equal entries behave alike in sets and as map keys.
 */
package com.landalia.mobile.tool_id_new.common.domain.feature.model;

final class FeatureValue extends FeatureSet {
    private final String feature;
    private final boolean isBleFeature;

    private FeatureValue(String feature, boolean isBleFeature) {
        this.feature = feature;
        this.isBleFeature = isBleFeature;
    }

    @Override
    public String getFeature() {
        return feature;
    }

    @Override
    public boolean isBleFeature() {
        return isBleFeature;
    }

    @Override
    public String toString() {
        return "ToolFeature{"
                + "feature=" + feature + ", "
                + "isBLEFeature=" + isBleFeature
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        // Accepts any FeatureSet and compares through its getters, so entries from another
        // implementation with the same name and flag are equal.
        if (o instanceof FeatureSet) {
            FeatureSet that = (FeatureSet) o;
            return (this.feature.equals(that.getFeature()))
                    && (this.isBleFeature == that.isBleFeature());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field's hash, in the same field order that
        // equals uses; 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= feature.hashCode();
        h$ *= 1000003;
        h$ ^= isBleFeature ? 1231 : 1237;
        return h$;
    }

    static final class Builder extends FeatureSet.Builder {
        private String feature;
        /**
         * Boxed so that null marks a flag that was never set; build reports it as missing even
         * though false is a valid value.
         */
        private Boolean isBleFeature;

        Builder() {
        }

        @Override
        public FeatureSet.Builder setFeature(String feature) {
            if (feature == null) {
                throw new NullPointerException("Null feature");
            }
            this.feature = feature;
            return this;
        }

        @Override
        public FeatureSet.Builder setBleFeature(boolean isBleFeature) {
            this.isBleFeature = isBleFeature;
            return this;
        }

        @Override
        public FeatureSet build() {
            String missing = "";
            // feature can be null here only if setFeature was never called, since setFeature
            // rejects null at once; with both properties unset, the message ends " feature
            // isBLEFeature".
            if (this.feature == null) {
                missing += " feature";
            }
            if (this.isBleFeature == null) {
                missing += " isBLEFeature";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            return new FeatureValue(
                    this.feature,
                    this.isBleFeature);
        }
    }
}
