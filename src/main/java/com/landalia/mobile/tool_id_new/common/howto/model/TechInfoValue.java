/*
 * Concrete TechInfo and its builder. The builder rejects null for the range id, name, value and
 * key in their setters, and accepts null for the additional info, image URL and unit. It stores
 * the value type and health flag boxed so that build() can tell whether they were ever set.
 * build() names every missing required property in one exception, then passes all nine fields to
 * the private constructor. equals and hashCode treat the four required strings as non-null and the
 * three optional ones as nullable, which matches what the builder allows.
 */
package com.landalia.mobile.tool_id_new.common.howto.model;

final class TechInfoValue extends TechInfo {
  private final String rangeId;
  private final String name;
  private final String value;
  private final String key;
  private final int valueType;
  private final String additionalInfo;
  private final String imageUrl;
  private final boolean healthInfo;
  private final String unit;

  /**
   * Private, so instances are created only by TechInfoBuilder.build() within this file.
   */
  private TechInfoValue(
      String rangeId,
      String name,
      String value,
      String key,
      int valueType,
      String additionalInfo,
      String imageUrl,
      boolean healthInfo,
      String unit) {
    this.rangeId = rangeId;
    this.name = name;
    this.value = value;
    this.key = key;
    this.valueType = valueType;
    this.additionalInfo = additionalInfo;
    this.imageUrl = imageUrl;
    this.healthInfo = healthInfo;
    this.unit = unit;
  }

  @Override
  public String getRangeId() {
    return rangeId;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getValue() {
    return value;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public int getValueType() {
    return valueType;
  }

  @Override
  public String getAdditionalInfo() {
    return additionalInfo;
  }

  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public boolean isHealthInfo() {
    return healthInfo;
  }

  @Override
  public String getUnit() {
    return unit;
  }

  @Override
  public String toString() {
    return "TechInfo{"
        + "rangeId=" + rangeId + ", "
        + "name=" + name + ", "
        + "value=" + value + ", "
        + "key=" + key + ", "
        + "valueType=" + valueType + ", "
        + "additionalInfo=" + additionalInfo + ", "
        + "imageUrl=" + imageUrl + ", "
        + "isHealthInfo=" + healthInfo + ", "
        + "unit=" + unit
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any TechInfo implementation can compare equal, not only this class.
    if (o instanceof TechInfo) {
      TechInfo that = (TechInfo) o;
      // The required strings are compared directly because build() guarantees they are non-null.
      return (this.rangeId.equals(that.getRangeId()))
           && (this.name.equals(that.getName()))
           && (this.value.equals(that.getValue()))
           && (this.key.equals(that.getKey()))
           && (this.valueType == that.getValueType())
           && ((this.additionalInfo == null) ? (that.getAdditionalInfo() == null) : this.additionalInfo.equals(that.getAdditionalInfo()))
           && ((this.imageUrl == null) ? (that.getImageUrl() == null) : this.imageUrl.equals(that.getImageUrl()))
           && (this.healthInfo == that.isHealthInfo())
           && ((this.unit == null) ? (that.getUnit() == null) : this.unit.equals(that.getUnit()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The same multiply-by-1000003-then-XOR fold is applied over all nine fields in a fixed order.
    // A null optional field adds 0, so hashCode stays consistent with the null handling in equals.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= rangeId.hashCode();
    h$ *= 1000003;
    h$ ^= name.hashCode();
    h$ *= 1000003;
    h$ ^= value.hashCode();
    h$ *= 1000003;
    h$ ^= key.hashCode();
    h$ *= 1000003;
    // The int is XORed in directly, since an int is its own hash.
    h$ ^= valueType;
    h$ *= 1000003;
    h$ ^= (additionalInfo == null) ? 0 : additionalInfo.hashCode();
    h$ *= 1000003;
    h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h$ *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this equals
    // Boolean.valueOf(healthInfo).hashCode().
    h$ ^= healthInfo ? 1231 : 1237;
    h$ *= 1000003;
    h$ ^= (unit == null) ? 0 : unit.hashCode();
    return h$;
  }

  static final class TechInfoBuilder extends TechInfo.TechInfoBuilderBase {
    private String rangeId;
    private String name;
    private String value;
    private String key;
    /**
     * Boxed so that null means not yet set. setValueType(0) still counts as set.
     */
    private Integer valueType;
    private String additionalInfo;
    private String imageUrl;
    /**
     * Boxed for the same reason: a flag set to false has to be told apart from one never set.
     */
    private Boolean healthInfo;
    private String unit;

    TechInfoBuilder() {
    }

    @Override
    public TechInfo.TechInfoBuilderBase setRangeId(String rangeId) {
      // Null is rejected at the setter, so the check in build() only catches setters that were
      // never called.
      if (rangeId == null) {
        throw new NullPointerException("Null rangeId");
      }
      this.rangeId = rangeId;
      return this;
    }

    @Override
    public TechInfo.TechInfoBuilderBase setName(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public TechInfo.TechInfoBuilderBase setValue(String value) {
      if (value == null) {
        throw new NullPointerException("Null value");
      }
      this.value = value;
      return this;
    }

    @Override
    public TechInfo.TechInfoBuilderBase setKey(String key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }

    /**
     * The argument is a primitive, so there is no null check and any int is accepted, including 0
     * and negative values.
     */
    @Override
    public TechInfo.TechInfoBuilderBase setValueType(int valueType) {
      this.valueType = valueType;
      return this;
    }

    /**
     * Optional: null is stored as given, and build() does not require this field; the same holds
     * for the image URL and unit.
     */
    @Override
    public TechInfo.TechInfoBuilderBase setAdditionalInfo(String additionalInfo) {
      this.additionalInfo = additionalInfo;
      return this;
    }

    @Override
    public TechInfo.TechInfoBuilderBase setImageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }

    @Override
    public TechInfo.TechInfoBuilderBase setHealthInfo(boolean isHealthInfo) {
      this.healthInfo = isHealthInfo;
      return this;
    }

    @Override
    public TechInfo.TechInfoBuilderBase setUnit(String unit) {
      this.unit = unit;
      return this;
    }

    @Override
    public TechInfo build() {
      // Collects the name of every unset required property; the optional fields are not checked.
      // For example, with only name and key set, the message ends " rangeId value valueType
      // isHealthInfo".
      String missing = "";
      if (this.rangeId == null) {
        missing += " rangeId";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.value == null) {
        missing += " value";
      }
      if (this.key == null) {
        missing += " key";
      }
      if (this.valueType == null) {
        missing += " valueType";
      }
      // The message uses isHealthInfo, the getter's name, rather than the field name healthInfo.
      if (this.healthInfo == null) {
        missing += " isHealthInfo";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // valueType and healthInfo are unboxed here, which is safe from null because of the checks
      // above.
      return new TechInfoValue(
          this.rangeId,
          this.name,
          this.value,
          this.key,
          this.valueType,
          this.additionalInfo,
          this.imageUrl,
          this.healthInfo,
          this.unit);
    }
  }

}
