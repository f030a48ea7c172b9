/*
 * Immutable value holding an integer BLE state and six strings that may each be null, created only
 * through the nested AutoValueBuilder, which requires just the state. equals and hashCode both
 * cover all seven fields, so instances with the same values compare equal and hash alike. equals
 * accepts any BleDevice and compares through its getters. toString prints the fields under their
 * own names rather than under the getter names.
 */
package com.landalia.mobile.tool_id_new.common.ui.ble;

final class AutoValueBleViewAttributes extends BleDevice {

  private final int bleState;
  private final String materialNo;
  private final String serialNo;
  private final String header;
  private final String bleOnText;
  private final String bleOffText;
  private final String instructionText;

  /**
   * Private, so only the builder creates instances; no argument is checked, and any string may be
   * null.
   */
  private AutoValueBleViewAttributes(
      int bleState,
      String materialNo,
      String serialNo,
      String header,
      String bleOnText,
      String bleOffText,
      String instructionText) {
      this.bleState = bleState;
    this.materialNo = materialNo;
    this.serialNo = serialNo;
    this.header = header;
    this.bleOnText = bleOnText;
    this.bleOffText = bleOffText;
    this.instructionText = instructionText;
  }

  @Override
  public int getType() {
    return bleState;
  }

  @Override
  public String getAddress() {
    return materialNo;
  }

  @Override
  public String getSerial() {
    return serialNo;
  }

  @Override
  public String getModel() {
    return header;
  }

  @Override
  public String getFirmware() {
    return bleOnText;
  }

  @Override
  public String getLabel() {
    return bleOffText;
  }

  @Override
  public String getTag() {
    return instructionText;
  }

  @Override
  public String toString() {
    return "BleViewAttributes{"
        + "bleState=" + bleState  + ", "
        + "materialNo=" + materialNo + ", "
        + "serialNo=" + serialNo + ", "
        + "header=" + header + ", "
        + "bleOnText=" + bleOnText + ", "
        + "bleOffText=" + bleOffText + ", "
        + "instructionText=" + instructionText
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Comparison goes through the BleDevice getters, so any other BleDevice whose getters return
    // matching values also counts as equal; a null string matches only null.
    if (o instanceof BleDevice) {
      BleDevice that = (BleDevice) o;
      return (this.bleState == that.getType())
           && ((this.materialNo == null) ? (that.getAddress() == null) : this.materialNo.equals(that.getAddress()))
           && ((this.serialNo == null) ? (that.getSerial() == null) : this.serialNo.equals(that.getSerial()))
           && ((this.header == null) ? (that.getModel() == null) : this.header.equals(that.getModel()))
           && ((this.bleOnText == null) ? (that.getFirmware() == null) : this.bleOnText.equals(that.getFirmware()))
           && ((this.bleOffText == null) ? (that.getLabel() == null) : this.bleOffText.equals(that.getLabel()))
           && ((this.instructionText == null) ? (that.getTag() == null) : this.instructionText.equals(that.getTag()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 1000003 and XORs in the next field's hash, using 0 for a null
    // string, so field order affects the result and int overflow simply wraps; after the first two
    // steps h is 1000003 ^ bleState.
    int h = 1;
    h *= 1000003;
    h ^= this.bleState;
    h *= 1000003;
    h ^= (materialNo == null) ? 0 : this.materialNo.hashCode();
    h *= 1000003;
    h ^= (serialNo == null) ? 0 : this.serialNo.hashCode();
    h *= 1000003;
    h ^= (header == null) ? 0 : this.header.hashCode();
    h *= 1000003;
    h ^= (bleOnText == null) ? 0 : this.bleOnText.hashCode();
    h *= 1000003;
    h ^= (bleOffText == null) ? 0 : this.bleOffText.hashCode();
    h *= 1000003;
    h ^= (instructionText == null) ? 0 : this.instructionText.hashCode();
    return h;
  }

  /**
   * Mutable builder; bleState is an Integer so an unset value can be told apart from 0. Each
   * setter fills the field that a differently named getter returns: setTag fills materialNo, read
   * back by getAddress, and setSerial fills header, read back by getModel.
   */
  static final class AutoValueBuilder extends BleDeviceBuilder {
    private Integer bleState;
    private String materialNo;
    private String serialNo;
    private String header;
    private String bleOnText;
    private String bleOffText;
    private String instructionText;
    @Override
    public BleDeviceBuilder setType(int bleState) {
      this.bleState = bleState;
      return this;
    }
    @Override
    public BleDeviceBuilder setTag(String materialNo) {
      this.materialNo = materialNo;
      return this;
    }
    @Override
    public BleDeviceBuilder setAddress(String serialNo) {
      this.serialNo = serialNo;
      return this;
    }
    @Override
    public BleDeviceBuilder setSerial(String header) {
      this.header = header;
      return this;
    }
    @Override
    public BleDeviceBuilder setModel(String bleOnText) {
      this.bleOnText = bleOnText;
      return this;
    }
    @Override
    public BleDeviceBuilder setFirmware(String bleOffText) {
      this.bleOffText = bleOffText;
      return this;
    }
    @Override
    public BleDeviceBuilder setLabel(String instructionText) {
      this.instructionText = instructionText;
      return this;
    }
    @Override
    public BleDevice build() {
      // Only bleState is required, and each missing name is appended with a leading space, giving
      // "Missing required properties: bleState"; calling build twice yields two separate but equal
      // instances.
      String missing = "";
      if (this.bleState == null) {
        missing += " bleState";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValueBleViewAttributes(
          this.bleState,
          this.materialNo,
          this.serialNo,
          this.header,
          this.bleOnText,
          this.bleOffText,
          this.instructionText);
    }
  }

}
