/*
 * Abstract value type for one technical-info entry: a range id, name, value and key, an int value
 * type, optional additional info, image URL and unit, and a health-info flag. Instances come from
 * the builder returned by builder(), which is implemented in TechInfoValue. Its build() requires
 * the range id, name, value, key, value type and health flag, and leaves the other three optional.
 */
package com.landalia.mobile.tool_id_new.common.howto.model;

public abstract class TechInfo {

    /**
     * Returns a new, empty builder on each call.
     */
    public static TechInfoBuilderBase builder() {
        return new com.landalia.mobile.tool_id_new.common.howto.model.TechInfoValue.TechInfoBuilder();
    }

    public static abstract class TechInfoBuilderBase {
        public abstract TechInfoBuilderBase setRangeId(String rangeId);
        public abstract TechInfoBuilderBase setName(String name);
        public abstract TechInfoBuilderBase setValue(String value);
        public abstract TechInfoBuilderBase setKey(String key);
        public abstract TechInfoBuilderBase setValueType(int valueType);
        public abstract TechInfoBuilderBase setAdditionalInfo(String additionalInfo);
        public abstract TechInfoBuilderBase setImageUrl(String imageUrl);
        public abstract TechInfoBuilderBase setHealthInfo(boolean isHealthInfo);
        public abstract TechInfoBuilderBase setUnit(String unit);

        public abstract TechInfo build();
    }

    public abstract String getRangeId();
    public abstract String getName();
    public abstract String getValue();
    public abstract String getKey();
    public abstract int getValueType();
    public abstract String getAdditionalInfo();
    public abstract String getImageUrl();
    public abstract boolean isHealthInfo();
    public abstract String getUnit();
}
