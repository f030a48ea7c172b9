/*
 * Holds one immutable scan-list row: an optional image URL, a tool name, a serial number and the
 * tool status object, with value-based equality and hashing. Instances are made only through the
 * nested Builder. Its setters reject null for every property except the image URL, and its build()
 * refuses to construct a row until the three required properties are set.
 */
package com.landalia.mobile.tool_id_new.module.landing.ui.scan;

import com.landalia.mobile.tool_id_new.common.toolstatus.AbstractToolStatus;

final class AutoValue_BLEItemViewModel extends BLEItemViewModel {

  private final String imageUrl;
  private final String toolName;
  private final String toolSerialNumber;
  private final AbstractToolStatus bleDevice;

  /**
   * Private, so the Builder is the only way in. By the time this runs, build() has already checked
   * that the three required fields are non-null.
   */
  private AutoValue_BLEItemViewModel(
      String imageUrl,
      String toolName,
      String toolSerialNumber,
      AbstractToolStatus bleDevice) {
    this.imageUrl = imageUrl;
    this.toolName = toolName;
    this.toolSerialNumber = toolSerialNumber;
    this.bleDevice = bleDevice;
  }

  @Override
  public String getImageUrl() {
    return imageUrl;
  }

  @Override
  public String getToolName() {
    return toolName;
  }

  @Override
  public String getToolSerialNumber() {
    return toolSerialNumber;
  }

  @Override
  public AbstractToolStatus getBleDevice() {
    return bleDevice;
  }

  @Override
  public String toString() {
    return "BLEItemViewModel{"
        + "imageUrl=" + imageUrl + ", "
        + "toolName=" + toolName + ", "
        + "toolSerialNumber=" + toolSerialNumber + ", "
        + "bleDevice=" + bleDevice
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any BLEItemViewModel through its getters, not only this class, so another
    // subclass holding equal values counts as equal.
    if (o instanceof BLEItemViewModel) {
      BLEItemViewModel that = (BLEItemViewModel) o;
      // Only imageUrl may be null, so only it gets a null-aware comparison. The other three are
      // dereferenced directly, which the builder's null checks allow.
      return (this.imageUrl == null ? that.getImageUrl() == null : this.imageUrl.equals(that.getImageUrl()))
          && this.toolName.equals(that.getToolName())
          && this.toolSerialNumber.equals(that.getToolSerialNumber())
          && this.bleDevice.equals(that.getBleDevice());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes each field into a running hash in declaration order by multiplying by 1000003 and
    // XORing in the field's hash; a null imageUrl contributes 0. This must stay consistent with
    // equals, so a field added to one needs adding to the other.
    int h = 1;
    h *= 1000003;
    h ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h *= 1000003;
    h ^= toolName.hashCode();
    h *= 1000003;
    h ^= toolSerialNumber.hashCode();
    h *= 1000003;
    h ^= bleDevice.hashCode();
    return h;
  }

  static final class Builder extends BLEItemViewModel.Builder {
    private String imageUrl;
    private String toolName;
    private String toolSerialNumber;
    private AbstractToolStatus bleDevice;

    @Override
    public BLEItemViewModel.Builder setImageUrl(String imageUrl) {
      // No null check here, because the image URL is the one optional property.
      this.imageUrl = imageUrl;
      return this;
    }

    @Override
    public BLEItemViewModel.Builder setToolName(String toolName) {
      if (toolName == null) {
        throw new NullPointerException("Null toolName");
      }
      this.toolName = toolName;
      return this;
    }

    @Override
    public BLEItemViewModel.Builder setToolSerialNumber(String toolSerialNumber) {
      if (toolSerialNumber == null) {
        throw new NullPointerException("Null toolSerialNumber");
      }
      this.toolSerialNumber = toolSerialNumber;
      return this;
    }

    @Override
    public BLEItemViewModel.Builder setBleDevice(AbstractToolStatus bleDevice) {
      if (bleDevice == null) {
        throw new NullPointerException("Null bleDevice");
      }
      this.bleDevice = bleDevice;
      return this;
    }

    @Override
    public BLEItemViewModel build() {
      // Collects the name of every unset required property so that one exception reports all of
      // them. For example, setting only the serial number yields "Missing required properties:
      // toolName bleDevice".
      String missing = "";
      if (this.toolName == null) {
        missing += " toolName";
      }
      if (this.toolSerialNumber == null) {
        missing += " toolSerialNumber";
      }
      if (this.bleDevice == null) {
        missing += " bleDevice";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_BLEItemViewModel(
          this.imageUrl,
          this.toolName,
          this.toolSerialNumber,
          this.bleDevice);
    }
  }

}
