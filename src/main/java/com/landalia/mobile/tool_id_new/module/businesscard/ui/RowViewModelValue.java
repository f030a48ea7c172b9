/*
 * Immutable row value exposed through the abstract BusinessCardRow type, holding an icon resource,
 * three texts, a row type and two flags. Its Builder keeps the required properties in boxed fields
 * so build() can tell unset from set. equals and hashCode cover all seven values, so two rows with
 * equal contents are interchangeable in collections.
 */
package com.landalia.mobile.tool_id_new.module.businesscard.ui;

final class RowViewModelValue extends BusinessCardRow {

  private final int iconResourceId;//Icon Resource Id
  private final String title;      //Header
  private final String subtitle;
  private final String message;    //Description text
  private final int rowType;       //Row type
  private final boolean navigatable;  //Row can be clicked
  private final boolean loading;   //Show loader

  /**
   * Private, so instances come only from the nested Builder.
   */
  private RowViewModelValue(
      int iconResourceId,
      String title,
      String subtitle,
      String message,
      int rowType,
      boolean navigatable,
      boolean loading) {
    this.iconResourceId = iconResourceId;
    this.title = title;
    this.subtitle = subtitle;
    this.message = message;
    this.rowType = rowType;
    this.navigatable = navigatable;
    this.loading = loading;
  }

  @Override
  public int getImageResId() {
    return iconResourceId;
  }

  @Override
  public String getTitle() {
    return title;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  @Override
  public String getMessage() {
    return message;
  }

  @Override
  public int getType() {
    return rowType;
  }

  @Override
  public boolean isClickable() {
    return navigatable;
  }

  @Override
  public boolean isLoading() {
    return loading;
  }

  @Override
  public String toString() {
    return "RowViewModel{"
        + "iconResourceId=" + iconResourceId + ", "
        + "title=" + title + ", "
        + "subtitle=" + subtitle + ", "
        + "message=" + message + ", "
        + "rowType=" + rowType + ", "
        + "isNavigatable=" + navigatable + ", "
        + "isLoading=" + loading
        + "}";
  }

  /**
   * Compares with any BusinessCardRow through its getters, not only this class, and treats two
   * null texts as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BusinessCardRow) {
      BusinessCardRow that = (BusinessCardRow) o;
      return (this.iconResourceId == that.getImageResId())
          && ((this.title == null) ? (that.getTitle() == null) : this.title.equals(that.getTitle()))
          && ((this.subtitle == null) ? (that.getSubtitle() == null) : this.subtitle.equals(
          that.getSubtitle()))
          && ((this.message == null) ? (that.getMessage() == null) : this.message.equals(
          that.getMessage()))
          && (this.rowType == that.getType())
          && (this.navigatable == that.isClickable())
          && (this.loading == that.isLoading());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 and XORs in each field in order; booleans add 1231 or 1237, the values
    // Boolean.hashCode uses, and null texts add 0, matching equals.
    int h = 1;
    h *= 1000003;
    h ^= this.iconResourceId;
    h *= 1000003;
    h ^= (this.title == null) ? 0 : this.title.hashCode();
    h *= 1000003;
    h ^= (this.subtitle == null) ? 0 : this.subtitle.hashCode();
    h *= 1000003;
    h ^= (this.message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= this.rowType;
    h *= 1000003;
    h ^= this.navigatable ? 1231 : 1237;
    h *= 1000003;
    h ^= this.loading ? 1231 : 1237;
    return h;
  }

  /**
   * Required fields are boxed and start null so build() can list those never set; title, subtitle
   * and message may stay null.
   */
  static final class Builder extends BusinessCardRow.Builder {
    private Integer iconResourceId;
    private String title;
    private String subtitle;
    private String message;
    private Integer rowType;
    private Boolean navigatable;
    private Boolean loading;

    Builder() {
    }

    @Override
    public BusinessCardRow.Builder setType(int type) {
      this.iconResourceId = type;
      return this;
    }

    @Override
    public BusinessCardRow.Builder setTitle(String title) {
      this.title = title;
      return this;
    }

    @Override
    public BusinessCardRow.Builder setSubtitle(String subtitle) {
      this.subtitle = subtitle;
      return this;
    }

    @Override
    public BusinessCardRow.Builder setMessage(String message) {
      this.message = message;
      return this;
    }

    @Override
    public BusinessCardRow.Builder setImageResId(int imageResId) {
      this.rowType = imageResId;
      return this;
    }

    @Override
    public BusinessCardRow.Builder setClickable(boolean navigatable) {
      this.navigatable = navigatable;
      return this;
    }

    @Override
    public BusinessCardRow.Builder setLoading(boolean loading) {
      this.loading = loading;
      return this;
    }

    @Override
    public BusinessCardRow build() {
      // Collects every missing name before failing. Example: a builder with only a title set
      // throws IllegalStateException with "Missing required properties: iconResourceId rowType
      // isNavigatable isLoading".
      String missing = "";
      if (this.iconResourceId == null) {
        missing += " iconResourceId";
      }
      if (this.rowType == null) {
        missing += " rowType";
      }
      if (this.navigatable == null) {
        missing += " isNavigatable";
      }
      if (this.loading == null) {
        missing += " isLoading";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new RowViewModelValue(
          this.iconResourceId,
          this.title,
          this.subtitle,
          this.message,
          this.rowType,
          this.navigatable,
          this.loading);
    }
  }

}
