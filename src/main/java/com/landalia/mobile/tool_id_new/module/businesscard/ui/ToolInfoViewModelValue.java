/*
 * Immutable BusinessCardInfo2 value that exposes material number as title, serial number as
 * description, tool type as url and the warranty flag as visible. The Builder rejects null strings
 * at each setter and reports unset fields at build. Every string field is therefore non-null, and
 * equals and hashCode use them without null checks.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

final class ToolInfoViewModelValue extends BusinessCardInfo2 {

  private final String materialNo;
  private final String serialNo;
  private final String toolType;
  private final boolean warrantyActive;

  /**
   * Private, so instances come only from the nested Builder.
   */
  private ToolInfoViewModelValue(
      String materialNo,
      String serialNo,
      String toolType,
      boolean warrantyActive) {
    this.materialNo = materialNo;
    this.serialNo = serialNo;
    this.toolType = toolType;
    this.warrantyActive = warrantyActive;
  }

  @Override
  public String getTitle() { return materialNo; }

  @Override
  public String getDescription() { return serialNo; }

  @Override
  public String getUrl() { return toolType; }

  @Override
  public boolean isVisible() { return warrantyActive; }


  @Override
  public String toString() {
    return "ToolInfoViewModel{"
        + "materialNo=" + materialNo + ", "
        + "serialNo=" + serialNo + ", "
        + "toolType=" + toolType + ", "
        + "isWarrantyActive=" + warrantyActive
        + "}";
  }

  /**
   * Accepts any BusinessCardInfo2 and compares through its getters, so a null title, description
   * or url on the other object makes the result false.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BusinessCardInfo2) {
      BusinessCardInfo2 that = (BusinessCardInfo2) o;
      return (this.materialNo.equals(that.getTitle()))
          && (this.serialNo.equals(that.getDescription()))
          && (this.toolType.equals(that.getUrl()))
          && (this.warrantyActive == that.isVisible());
    }
    return false;
  }

  /**
   * Same multiply-by-1000003 and XOR scheme as the row value, with 1231 or 1237 for the flag.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.materialNo.hashCode();
    h *= 1000003;
    h ^= this.serialNo.hashCode();
    h *= 1000003;
    h ^= this.toolType.hashCode();
    h *= 1000003;
    h ^= this.warrantyActive ? 1231 : 1237;
    return h;
  }

  static final class Builder extends BusinessCardInfo2.Builder {
    private String materialNo;
    private String serialNo;
    private String toolType;
    private Boolean warrantyActive;
    Builder() {
    }

    /**
     * Each string setter throws NullPointerException named after the stored field, so a null is
     * caught where it is passed rather than at build.
     */
    @Override
    public BusinessCardInfo2.Builder setTitle(String title) {
      if (title == null) {
        throw new NullPointerException("Null materialNo");
      }
      this.materialNo = title;
      return this;
    }

    @Override
    public BusinessCardInfo2.Builder setDescription(String description) {
      if (description == null) {
        throw new NullPointerException("Null serialNo");
      }
      this.serialNo = description;
      return this;
    }

    @Override
    public BusinessCardInfo2.Builder setUrl(String url) {
      if (url == null) {
        throw new NullPointerException("Null toolType");
      }
      this.toolType = url;
      return this;
    }

    @Override
    public BusinessCardInfo2.Builder setVisible(boolean visible) {
      this.warrantyActive = visible;
      return this;
    }

    /**
     * Reports only properties never set; warrantyActive is boxed so an unset flag is caught too.
     * Example: setting only title and url fails with "Missing required properties: serialNo
     * isWarrantyActive".
     */
    @Override
    public BusinessCardInfo2 build() {
      String missing = "";
      if (this.materialNo == null) {
        missing += " materialNo";
      }
      if (this.serialNo == null) {
        missing += " serialNo";
      }
      if (this.toolType == null) {
        missing += " toolType";
      }
      if (this.warrantyActive == null) {
        missing += " isWarrantyActive";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new ToolInfoViewModelValue(
          this.materialNo,
          this.serialNo,
          this.toolType,
          this.warrantyActive);
    }
  }

}
