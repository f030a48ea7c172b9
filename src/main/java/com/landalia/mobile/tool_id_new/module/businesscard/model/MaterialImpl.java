/*
 * Holds the concrete immutable Material and the builder that produces it. The builder keeps every
 * property in a nullable field and rejects null in the setters of required properties. autoBuild
 * refuses to construct while any required field is still null; the four optional strings pass
 * through unchecked. Because of that split, equals and hashCode call methods directly on required
 * fields but guard the optional ones. Lists and the Date are stored as passed in, so later changes
 * a caller makes to them show through the getters and alter equality and hash.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.model;

import java.util.Date;
import java.util.List;

final class MaterialImpl extends Material {

  /**
   * Required, like every field down to applicationDescription; never null once built.
   */
  private final String materialNo;
  private final String rangeId;
  private final String imageUrl;
  private final Date lastSyncDate;
  private final List<String> documentsTargetId;
  private final List<String> relatedProductsTargetId;
  private final List<String> videoSupportTargetId;
  private final List<String> videoApplicationTargetId;
  private final List<String> applicationDescription;
  /**
   * This field, shortDescription, sapItemName and chapter are the only fields that may be null.
   */
  private final String dxProdHierarchyIdentifier;
  private final String shortDescription;
  /**
   * The setter and getter drop the is prefix, but the missing-property message uses this field
   * name.
   */
  private final boolean isProactiveServiceAlertRequired;
  private final float proactiveServiceAlertInterval;
  private final String sapItemName;
  private final String chapter;

  /**
   * Private, so only the nested builder's autoBuild creates instances; it assigns without checks
   * and relies on autoBuild having validated the required fields.
   */
  private MaterialImpl(
      String materialNo,
      String rangeId,
      String imageUrl,
      Date lastSyncDate,
      List<String> documentsTargetId,
      List<String> relatedProductsTargetId,
      List<String> videoSupportTargetId,
      List<String> videoApplicationTargetId,
      List<String> applicationDescription,
      String dxProdHierarchyIdentifier,
      String shortDescription,
      boolean isProactiveServiceAlertRequired,
      float proactiveServiceAlertInterval,
      String sapItemName,
      String chapter) {
    // autoBuild passes arguments by position, so its argument order must match this parameter
    // list.
    this.materialNo = materialNo;
    this.rangeId = rangeId;
    this.imageUrl = imageUrl;
    this.lastSyncDate = lastSyncDate;
    this.documentsTargetId = documentsTargetId;
    this.relatedProductsTargetId = relatedProductsTargetId;
    this.videoSupportTargetId = videoSupportTargetId;
    this.videoApplicationTargetId = videoApplicationTargetId;
    this.applicationDescription = applicationDescription;
    this.dxProdHierarchyIdentifier = dxProdHierarchyIdentifier;
    this.shortDescription = shortDescription;
    this.isProactiveServiceAlertRequired = isProactiveServiceAlertRequired;
    this.proactiveServiceAlertInterval = proactiveServiceAlertInterval;
    this.sapItemName = sapItemName;
    this.chapter = chapter;
  }

  @Override
  public String getMaterialNo() {
    return materialNo;
  }

  @Override
  public String getRangeId() {
    return rangeId;
  }

  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public Date getLastSyncDate() {
    return lastSyncDate;
  }

  @Override
  public List<String> getDocumentsTargetId() {
    return documentsTargetId;
  }

  @Override
  public List<String> getRelatedProductsTargetId() {
    return relatedProductsTargetId;
  }

  @Override
  public List<String> getVideoSupportTargetId() {
    return videoSupportTargetId;
  }

  @Override
  public List<String> getVideoApplicationTargetId() {
    return videoApplicationTargetId;
  }

  @Override
  public List<String> getApplicationDescription() {
    return applicationDescription;
  }

  @Override
  public String getDxProdHierarchyIdentifier() {
    return dxProdHierarchyIdentifier;
  }

  @Override
  public String getShortDescription() {
    return shortDescription;
  }

  @Override
  public boolean isProactiveServiceAlertRequired() {
    return isProactiveServiceAlertRequired;
  }

  @Override
  public float getProactiveServiceAlertInterval() {
    return proactiveServiceAlertInterval;
  }

  @Override
  public String getSapItemName() {
    return sapItemName;
  }

  @Override
  public String getChapter() {
    return chapter;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order, with null optional strings shown as "null".
    return "Material{"
        + "materialNo=" + materialNo + ", "
        + "rangeId=" + rangeId + ", "
        + "imageUrl=" + imageUrl + ", "
        + "lastSyncDate=" + lastSyncDate + ", "
        + "documentsTargetId=" + documentsTargetId + ", "
        + "relatedProductsTargetId=" + relatedProductsTargetId + ", "
        + "videoSupportTargetId=" + videoSupportTargetId + ", "
        + "videoApplicationTargetId=" + videoApplicationTargetId + ", "
        + "applicationDescription=" + applicationDescription + ", "
        + "dxProdHierarchyIdentifier=" + dxProdHierarchyIdentifier + ", "
        + "shortDescription=" + shortDescription + ", "
        + "isProactiveServiceAlertRequired=" + isProactiveServiceAlertRequired + ", "
        + "proactiveServiceAlertInterval=" + proactiveServiceAlertInterval + ", "
        + "sapItemName=" + sapItemName + ", "
        + "chapter=" + chapter
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut; the field comparisons below would give the same answer.
    if (o == this) {
      return true;
    }
    // Accepts any Material, not only MaterialImpl, and reads the other side through its getters.
    if (o instanceof Material) {
      Material that = (Material) o;
      // The ternaries on optional strings treat two nulls as equal and a null against a value as
      // unequal.
      return (this.materialNo.equals(that.getMaterialNo()))
          && (this.rangeId.equals(that.getRangeId()))
          && (this.imageUrl.equals(that.getImageUrl()))
          && (this.lastSyncDate.equals(that.getLastSyncDate()))
          && (this.documentsTargetId.equals(that.getDocumentsTargetId()))
          && (this.relatedProductsTargetId.equals(that.getRelatedProductsTargetId()))
          && (this.videoSupportTargetId.equals(that.getVideoSupportTargetId()))
          && (this.videoApplicationTargetId.equals(that.getVideoApplicationTargetId()))
          && (this.applicationDescription.equals(that.getApplicationDescription()))
          && ((this.dxProdHierarchyIdentifier == null) ? (that.getDxProdHierarchyIdentifier() == null) : this.dxProdHierarchyIdentifier.equals(that.getDxProdHierarchyIdentifier()))
          && ((this.shortDescription == null) ? (that.getShortDescription() == null) : this.shortDescription.equals(that.getShortDescription()))
          && (this.isProactiveServiceAlertRequired == that.isProactiveServiceAlertRequired())
          && (Float.floatToIntBits(this.proactiveServiceAlertInterval) == Float.floatToIntBits(that.getProactiveServiceAlertInterval()))
          && ((this.sapItemName == null) ? (that.getSapItemName() == null) : this.sapItemName.equals(that.getSapItemName()))
          && ((this.chapter == null) ? (that.getChapter() == null) : this.chapter.equals(that.getChapter()));
    }
    // Null and anything that is not a Material are unequal, since instanceof is false for null.
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each property in declaration order by multiplying the running value by 1000003 and
    // XORing in its hash; int overflow wraps silently, and null optional strings contribute 0.
    int h = 1;
    h *= 1000003;
    // No null guard is needed because autoBuild rejects a null material number.
    h ^= this.materialNo.hashCode();
    h *= 1000003;
    h ^= this.rangeId.hashCode();
    h *= 1000003;
    h ^= this.imageUrl.hashCode();
    h *= 1000003;
    h ^= this.lastSyncDate.hashCode();
    h *= 1000003;
    // List.hashCode depends on the elements and their order, so the same items in a different
    // order hash differently and are also unequal.
    h ^= this.documentsTargetId.hashCode();
    h *= 1000003;
    h ^= this.relatedProductsTargetId.hashCode();
    h *= 1000003;
    h ^= this.videoSupportTargetId.hashCode();
    h *= 1000003;
    h ^= this.videoApplicationTargetId.hashCode();
    h *= 1000003;
    h ^= this.applicationDescription.hashCode();
    h *= 1000003;
    h ^= (this.dxProdHierarchyIdentifier == null) ? 0 : this.dxProdHierarchyIdentifier.hashCode();
    h *= 1000003;
    h ^= (this.shortDescription == null) ? 0 : this.shortDescription.hashCode();
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
    h ^= isProactiveServiceAlertRequired ? 1231 : 1237;
    h *= 1000003;
    // Uses the same bit pattern as equals, so values equal there hash alike.
    h ^= Float.floatToIntBits(this.proactiveServiceAlertInterval);
    h *= 1000003;
    h ^= (this.sapItemName == null) ? 0 : this.sapItemName.hashCode();
    h *= 1000003;
    h ^= (this.chapter == null) ? 0 : this.chapter.hashCode();
    return h;
  }

  /**
   * Boxed Boolean and Float fields let autoBuild tell a flag or interval that was never set (null)
   * from one set to false or 0.
   */
  static final class MaterialImplBuilder extends Material.MaterialBuilder {
    private String materialNo;
    private String rangeId;
    private String imageUrl;
    private Date lastSyncDate;
    private List<String> documentsTargetId;
    private List<String> relatedProductsTargetId;
    private List<String> videoSupportTargetId;
    private List<String> videoApplicationTargetId;
    private List<String> applicationDescription;
    private String dxProdHierarchyIdentifier;
    private String shortDescription;
    private Boolean isProactiveServiceAlertRequired;
    private Float proactiveServiceAlertInterval;
    private String sapItemName;
    private String chapter;

    /**
     * Required setters throw NullPointerException naming the property as soon as null is passed,
     * not later at build time.
     */
    @Override
    public Material.MaterialBuilder setMaterialNo(String materialNo) {
      if (materialNo == null) {
        throw new NullPointerException("Null materialNo");
      }
      this.materialNo = materialNo;
      return this;
    }

    @Override
    public Material.MaterialBuilder setRangeId(String rangeId) {
      if (rangeId == null) {
        throw new NullPointerException("Null rangeId");
      }
      this.rangeId = rangeId;
      return this;
    }

    @Override
    public Material.MaterialBuilder setImageUrl(String imageUrl) {
      if (imageUrl == null) {
        throw new NullPointerException("Null imageUrl");
      }
      this.imageUrl = imageUrl;
      return this;
    }

    @Override
    public Material.MaterialBuilder setLastSyncDate(Date lastSyncDate) {
      if (lastSyncDate == null) {
        throw new NullPointerException("Null lastSyncDate");
      }
      this.lastSyncDate = lastSyncDate;
      return this;
    }

    /**
     * Stores the list reference as given, so the built material sees later changes to it.
     */
    @Override
    public Material.MaterialBuilder setDocumentsTargetId(List<String> documentsTargetId) {
      if (documentsTargetId == null) {
        throw new NullPointerException("Null documentsTargetId");
      }
      this.documentsTargetId = documentsTargetId;
      return this;
    }

    @Override
    public Material.MaterialBuilder setRelatedProductsTargetId(List<String> relatedProductsTargetId) {
      if (relatedProductsTargetId == null) {
        throw new NullPointerException("Null relatedProductsTargetId");
      }
      this.relatedProductsTargetId = relatedProductsTargetId;
      return this;
    }

    @Override
    public Material.MaterialBuilder setVideoSupportTargetId(List<String> videoSupportTargetId) {
      if (videoSupportTargetId == null) {
        throw new NullPointerException("Null videoSupportTargetId");
      }
      this.videoSupportTargetId = videoSupportTargetId;
      return this;
    }

    @Override
    public Material.MaterialBuilder setVideoApplicationTargetId(List<String> videoApplicationTargetId) {
      if (videoApplicationTargetId == null) {
        throw new NullPointerException("Null videoApplicationTargetId");
      }
      this.videoApplicationTargetId = videoApplicationTargetId;
      return this;
    }

    @Override
    public Material.MaterialBuilder setApplicationDescription(List<String> applicationDescription) {
      if (applicationDescription == null) {
        throw new NullPointerException("Null applicationDescription");
      }
      this.applicationDescription = applicationDescription;
      return this;
    }

    /**
     * The four optional setters accept null, and calling one again overwrites the earlier value.
     */
    @Override
    public Material.MaterialBuilder setDxProdHierarchyIdentifier(String dxProdHierarchyIdentifier) {
      this.dxProdHierarchyIdentifier = dxProdHierarchyIdentifier;
      return this;
    }

    @Override
    public Material.MaterialBuilder setShortDescription(String shortDescription) {
      this.shortDescription = shortDescription;
      return this;
    }

    /**
     * Autoboxes the primitive, so after any call this field is non-null and passes autoBuild's
     * check.
     */
    @Override
    public Material.MaterialBuilder setProactiveServiceAlertRequired(boolean isProactiveServiceAlertRequired) {
      this.isProactiveServiceAlertRequired = isProactiveServiceAlertRequired;
      return this;
    }

    @Override
    public Material.MaterialBuilder setProactiveServiceAlertInterval(float proactiveServiceAlertInterval) {
      this.proactiveServiceAlertInterval = proactiveServiceAlertInterval;
      return this;
    }

    @Override
    public Material.MaterialBuilder setSapItemName(String sapItemName) {
      this.sapItemName = sapItemName;
      return this;
    }

    @Override
    public Material.MaterialBuilder setChapter(String chapter) {
      this.chapter = chapter;
      return this;
    }

    /**
     * Appends the name of every unset required property, then throws once. With everything set
     * except the image URL and sync date, the message is "Missing required properties: imageUrl
     * lastSyncDate". The optional strings are not checked.
     */
    @Override
    Material autoBuild() {
      String missing = "";
      if (this.materialNo == null) {
        missing += " materialNo";
      }
      if (this.rangeId == null) {
        missing += " rangeId";
      }
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (this.lastSyncDate == null) {
        missing += " lastSyncDate";
      }
      if (this.documentsTargetId == null) {
        missing += " documentsTargetId";
      }
      if (this.relatedProductsTargetId == null) {
        missing += " relatedProductsTargetId";
      }
      if (this.videoSupportTargetId == null) {
        missing += " videoSupportTargetId";
      }
      if (this.videoApplicationTargetId == null) {
        missing += " videoApplicationTargetId";
      }
      if (this.applicationDescription == null) {
        missing += " applicationDescription";
      }
      // These two are null only when their setters were never called, since the setters take
      // primitives.
      if (this.isProactiveServiceAlertRequired == null) {
        missing += " isProactiveServiceAlertRequired";
      }
      if (this.proactiveServiceAlertInterval == null) {
        missing += " proactiveServiceAlertInterval";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxes the Boolean and Float, which the checks above guarantee are non-null. Building
      // again from the same builder gives another instance sharing the same list and Date
      // references.
      return new MaterialImpl(
          this.materialNo,
          this.rangeId,
          this.imageUrl,
          this.lastSyncDate,
          this.documentsTargetId,
          this.relatedProductsTargetId,
          this.videoSupportTargetId,
          this.videoApplicationTargetId,
          this.applicationDescription,
          this.dxProdHierarchyIdentifier,
          this.shortDescription,
          this.isProactiveServiceAlertRequired,
          this.proactiveServiceAlertInterval,
          this.sapItemName,
          this.chapter);
    }
  }

}
